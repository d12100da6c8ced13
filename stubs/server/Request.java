// Stands in for the request side of the app's back end: one parsed HTTP call (form, JSON or query fields, headers).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: method, path, headers and the fields of its body (form or JSON) or query. */
public final class Request {
    public final String method;
    public final String path;
    private final HttpExchange exchange;
    private final Map<String, String> fields = new LinkedHashMap<>();
    /** The body as sent (a PUT's object). */
    final byte[] body;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query);
        }
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        if (type != null && type.toLowerCase().contains("json")) {
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonNull() ? null
                            : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!text.isEmpty() && !"PUT".equals(method)) {
            parseForm(text);
        }
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A header, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** All headers. */
    Headers headers() {
        return exchange.getRequestHeaders();
    }

    /** The session token header ("token"), or "" when absent. */
    public String token() {
        String t = header("token");
        return t == null ? "" : t.trim();
    }

    /** A field, or null when absent. */
    public String get(String name) {
        return fields.get(name);
    }

    /** A field that must be present and not blank; otherwise the call fails. */
    public String require(String name) {
        String v = fields.get(name);
        if (v == null || v.isBlank()) {
            throw Failure.of("缺少参数: " + name);
        }
        return v.trim();
    }

    /** A whole-number field; the call fails when it is absent or not a number. */
    public int number(String name) {
        String v = require(name);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw Failure.of("参数格式错误: " + name);
        }
    }

    /** The base URL the client used to reach this server, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        String host = header("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    /** The page of a list asked for by pageNum (from 1) and pageSize; the whole list when not asked. */
    public <T> List<T> page(List<T> list) {
        String num = get("pageNum");
        String size = get("pageSize");
        if (num == null || size == null || num.isBlank() || size.isBlank()) {
            return list;
        }
        int n = Math.max(1, number("pageNum"));
        int s = Math.max(1, number("pageSize"));
        int from = (int) Math.min((long) (n - 1) * s, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + s, list.size())));
    }
}
