// Stands in for the back end's face and willingness calls (person verify, image uploads, willingness tickets and results) and for the face service's faceId request.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import server.State.Kind;

import static server.State.hex;

/**
 * Face photos and images are stored (path to bytes) and their path handed back. A willingness
 * check takes a SIGN ticket (order, nonce and a sign over them with the data's secret), a faceId
 * from the face service for that signed order, then a NONCE ticket for the SDK; its result is
 * booked under the order. The data key "webFace" holds {appId, version, secret, subjects
 * [{ownerNo, name, idNo}]}.
 */
public final class WebFaceEndpoints {
    private static final String AGENT = SignInEndpoints.AGENT;
    private static final String MERCHANT = SignInEndpoints.MERCHANT;

    /** Stored uploads: path to image bytes. */
    public static final Map<String, byte[]> UPLOADS = new LinkedHashMap<>();

    private WebFaceEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on(AGENT + "operator/personVerify", r -> {
            State.Agent a = (State.Agent) st.byToken(Kind.AGENT, r.token());
            Map<String, String> out = new LinkedHashMap<>();
            out.put("path", store("face/" + a.agentNo, r.require("image")));
            return out;
        });
        server.on(AGENT + "sl/findTicket", r -> {
            st.byToken(Kind.AGENT, r.token());
            return ticket(st, r);
        });
        server.on(MERCHANT + "sl/findTicket", r -> {
            State.Merchant m = (State.Merchant) st.byToken(Kind.MERCHANT, r.token());
            if (!m.userNo.equals(r.require("ownerNo"))) {
                throw Failure.of("无权办理该商户的意愿核身");
            }
            return ticket(st, r);
        });
        server.on(AGENT + "sl/findALiYunToken", r -> {
            State.Agent a = (State.Agent) st.byToken(Kind.AGENT, r.token());
            return st.uploadCredentials("agent-files", "WILL_VIDEO/" + a.agentNo + "/" + System.currentTimeMillis() + ".mp4");
        });
        server.on(AGENT + "sl/saveAppWillBody", r -> {
            st.byToken(Kind.AGENT, r.token());
            return saveResult(st, r);
        });
        server.on(MERCHANT + "sl/saveAppWillBody", r -> {
            st.byToken(Kind.MERCHANT, r.token());
            return saveResult(st, r);
        });
        // the face service's own reply shape: {code, msg, result}
        server.onRaw("/api/server/getWillFaceId", r -> faceId(st, r));
    }

    private static String store(String folder, String base64) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw Failure.of("图片格式错误");
        }
        if (image.length == 0) {
            throw Failure.of("图片为空");
        }
        String path = "/files/" + folder + "/" + (UPLOADS.size() + 1) + ".jpg";
        UPLOADS.put(path, image);
        return path;
    }

    /** SIGN opens an order for the owner; NONCE signs a new nonce for the order of the last SIGN. */
    private static Object ticket(State st, Request r) {
        String type = r.require("type");
        String owner = r.require("ownerNo");
        JsonObject subject = null;
        for (JsonElement e : st.webFace.getAsJsonArray("subjects")) {
            if (owner.equals(e.getAsJsonObject().get("ownerNo").getAsString())) {
                subject = e.getAsJsonObject();
            }
        }
        if (subject == null) {
            throw Failure.of("未找到该商户的核身信息");
        }
        JsonObject orders = orders(st);
        String orderNo;
        if ("SIGN".equals(type)) {
            orderNo = "WILL" + System.currentTimeMillis() + hex(2);
        } else if ("NONCE".equals(type)) {
            orderNo = subject.has("lastOrderNo") ? subject.get("lastOrderNo").getAsString() : null;
            if (orderNo == null || !orders.has(orderNo)) {
                throw Failure.of("请先获取签名");
            }
        } else {
            throw Failure.of("不支持的类型: " + type);
        }
        String nonce = hex(16);
        String userId = owner;
        String appId = st.webFace.get("appId").getAsString();
        String version = st.webFace.get("version").getAsString();
        String sign = sign(st, appId, orderNo, userId, nonce, version);
        JsonObject order = orders.has(orderNo) ? orders.getAsJsonObject(orderNo) : new JsonObject();
        order.addProperty("ownerNo", owner);
        order.addProperty("nonce", nonce);
        order.addProperty("sign", sign);
        orders.add(orderNo, order);
        subject.addProperty("lastOrderNo", orderNo);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("userId", userId);
        out.put("sign", sign);
        out.put("nonce", nonce);
        out.put("orderNo", orderNo);
        out.put("appId", appId);
        out.put("version", version);
        out.put("name", subject.get("name").getAsString());
        out.put("idNo", subject.get("idNo").getAsString());
        return out;
    }

    /** The face service: a faceId for an order whose sign matches the one issued with its nonce. */
    private static Object faceId(State st, Request r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String orderNo = r.get("orderNo");
        JsonObject order = orderNo == null ? null : orders(st).getAsJsonObject(orderNo);
        String expected = order == null ? null
                : sign(st, r.get("appId"), orderNo, r.get("userId"), r.get("nonce"), r.get("version"));
        if (order == null || !expected.equals(r.get("sign")) || !expected.equals(order.get("sign").getAsString())) {
            out.put("code", "66660004");
            out.put("msg", "签名校验失败");
            return out;
        }
        String faceId = "tx" + hex(12);
        order.addProperty("faceId", faceId);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("orderNo", orderNo);
        result.put("bizSeqNo", hex(10));
        result.put("faceId", faceId);
        out.put("code", "0");
        out.put("msg", "请求成功");
        out.put("result", result);
        return out;
    }

    private static Object saveResult(State st, Request r) {
        String orderNo = r.require("orderNo");
        JsonObject order = orders(st).getAsJsonObject(orderNo);
        if (order == null || !order.get("ownerNo").getAsString().equals(r.require("ownerNo"))) {
            throw Failure.of("意愿核身订单不存在");
        }
        JsonObject result = new JsonObject();
        for (String k : Arrays.asList("liveRate", "similarity", "faceCode", "faceMsg", "willCode", "willMsg", "aliVideoPath", "variableValue")) {
            result.addProperty(k, r.get(k) == null ? "" : r.get(k));
        }
        result.addProperty("time", State.now());
        order.add("result", result);
        return null;
    }

    private static JsonObject orders(State st) {
        if (!st.webFace.has("orders")) {
            st.webFace.add("orders", new JsonObject());
        }
        return st.webFace.getAsJsonObject("orders");
    }

    /** SHA-1 (hex, upper case) of the sorted values and the data's secret, as the face service signs. */
    private static String sign(State st, String... values) {
        String[] all = Arrays.copyOf(values, values.length + 1);
        all[values.length] = st.webFace.get("secret").getAsString();
        for (int i = 0; i < all.length; i++) {
            all[i] = all[i] == null ? "" : all[i];
        }
        Arrays.sort(all);
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(String.join("", all).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
