// Stands in for the back end's merchant-app calls of the settings, notices and function-grid features.
package server;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import server.State.Kind;
import server.State.Merchant;

import static server.State.text;

/** The merchant gateway's calls of the screens opened from the profile tab and the home grid. */
final class MerchantFeatureEndpoints {
    private static final String P = SignInEndpoints.MERCHANT;

    private MerchantFeatureEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        // settings: account deletion is booked for review, once per merchant
        server.on(P + "operator/cancel", r -> {
            Merchant m = merchant(st, r);
            JsonObject c = find(st.merchantCancels, "userNo", m.userNo);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("userNo", m.userNo);
                c.addProperty("status", "AUDITING");
                c.addProperty("time", State.now());
                st.merchantCancels.add(c);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", text(c, "status"));
            out.put("msg", "注销申请已提交（" + text(c, "time") + "）\n我们会在15个工作日内完成核查和处理");
            return out;
        });
    }

    private static Merchant merchant(State st, Request r) {
        return (Merchant) st.byToken(Kind.MERCHANT, r.token());
    }

    private static JsonObject find(Iterable<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }
}
