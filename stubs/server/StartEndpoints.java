// Stands in for the back end's start-up calls: forced update, splash banners and page icons.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** The calls the app makes while it starts. */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on("/cust-gateway/un/appVersion/forceUpdateApp", r -> forceUpdate(st, r));
        server.on("/cust-gateway/un/appBanner/findStartAp", r -> startBanners(st, r));
        server.on("/agent-gateway/uk/appPageIcon/find", r -> st.pageIcons);
    }

    /** {"UP_APP": {...}} when the data offers a version newer than the caller's appVersion header; else {}. */
    private static Object forceUpdate(State st, Request r) {
        JsonObject reply = new JsonObject();
        JsonObject up = st.appUpdate;
        if (up != null && up.has("version")
                && compareVersions(up.get("version").getAsString(), State.text(r.header("appVersion"))) > 0) {
            JsonObject app = new JsonObject();
            for (String k : new String[] {"UP_URL", "MARKET_NAME", "CONTENT"}) {
                app.add(k, up.get(k));
            }
            absolute(app, "UP_URL", r);
            reply.add("UP_APP", app);
        }
        return reply;
    }

    /** Compares dotted versions number by number ("2.10" > "2.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Turns a path of the files folder ("/x/y.png") into a full URL of this server. */
    private static void absolute(JsonObject o, String key, Request r) {
        JsonElement v = o.get(key);
        if (v != null && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
            o.addProperty(key, r.baseUrl() + v.getAsString());
        }
    }

    /** The splash banners; an image path of the files folder becomes a full URL of this server. */
    private static Object startBanners(State st, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.page(st.startBanners)) {
            JsonObject c = b.deepCopy();
            absolute(c, "imgUrl", r);
            out.add(c);
        }
        return out;
    }
}
