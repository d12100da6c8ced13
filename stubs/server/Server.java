// Stands in for the app's back end: a small HTTP server answering the app's gateway calls from in-memory state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers POST (form or JSON body), GET and PUT calls. A path with a handler gets the JSON envelope
 * {"code", "message", "failCode", "object"}; a PUT uploads an object (ObjectStore); any other GET
 * downloads a file from the data's files folder; everything else is 404.
 */
public final class Server {

    /** Envelope code of a successful call. */
    public static final String SUCCESS = "00";

    /** One endpoint: returns the envelope's object, or throws Failure. */
    public interface Handler {
        Object handle(Request request);
    }

    private final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> rawHandlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private ExecutorService executor;

    private Server(State state) {
        this.state = state;
        StartEndpoints.register(this);
        SignInEndpoints.register(this);
        MerchantEndpoints.register(this);
        MerchantMoneyEndpoints.register(this);
        MerchantFeatureEndpoints.register(this);
        MerchantGridEndpoints.register(this);
        MerchantIdentityEndpoints.register(this);
        AgentEndpoints.register(this);
        AgentMoneyEndpoints.register(this);
        AgentProfileEndpoints.register(this);
        AgentSettingsEndpoints.register(this);
        CollegeEndpoints.register(this);
        WebFaceEndpoints.register(this);
    }

    /** Loads the data file and listens on 127.0.0.1 at this port (0: any free port). */
    public static Server start(int port, Path dataFile) throws IOException {
        Server s = new Server(State.load(dataFile));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** Adds the handler of one path; a path has one handler. */
    void on(String path, Handler handler) {
        if (handlers.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Adds the handler of a path whose result is sent as it is, without the envelope (another service's reply). */
    void onRaw(String path, Handler handler) {
        rawHandlers.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            System.out.flush();
            Request req = new Request(ex);
            Handler h = handlers.get(req.path);
            Handler raw = rawHandlers.get(req.path);
            if (raw != null) {
                Object result;
                synchronized (state) {
                    result = raw.handle(req);
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            } else if (h != null && ("POST".equals(req.method) || "GET".equals(req.method))) {
                JsonObject env = new JsonObject();
                try {
                    Object result;
                    synchronized (state) {
                        result = h.handle(req);
                    }
                    env.addProperty("code", SUCCESS);
                    env.addProperty("message", "成功");
                    env.add("failCode", null);
                    env.add("object", gson.toJsonTree(result));
                } catch (Failure f) {
                    env.addProperty("code", f.code);
                    env.addProperty("message", f.getMessage());
                    env.addProperty("failCode", f.failCode);
                    env.add("object", f.data == null ? null : gson.toJsonTree(f.data));
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(req.method)) {
                try {
                    synchronized (state) {
                        ex.getResponseHeaders().set("ETag", "\"" + ObjectStore.put(state, req) + "\"");
                    }
                    ex.getResponseHeaders().set("x-oss-request-id", State.hex(12));
                    send(ex, 200, "text/plain;charset=UTF-8", new byte[0]);
                } catch (Failure f) {
                    send(ex, 403, "application/xml", ObjectStore.error(f).getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(req.method)) {
                download(ex, req.path);
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Sends a file of the files folder, or 404 when there is none (or the path leaves the folder). */
    private void download(HttpExchange ex, String path) throws IOException {
        Path root = state.files();
        Path file = root == null ? null : root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the data file, then optionally the port (default 8080). */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: server.Server <data.json> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        Server s = start(port, Paths.get(args[0]));
        System.out.println("Listening on http://127.0.0.1:" + s.port() + "/");
        System.out.flush();
    }
}
