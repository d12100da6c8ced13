// Stands in for the back end's agent profile calls: agent info, head image, shop orders, growth archive, message centre, posters and activation ranking.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import server.State.Kind;

import static server.State.text;

/**
 * The agent's profile-side calls: the agent's own record (for the authorisation certificate), and
 * what is worked out from the data's "agentProfile" key (head images,
 * shop orders, monthly grades, poster categories, posters and activations) and from "agentHome"
 * (messages). Its "messages" are added to the agent messages, so the home tab's unread ticker
 * and the message centre share one state. Every call needs the agent's token.
 */
final class AgentProfileEndpoints {
    private static final String AGENT = "/agent-gateway/uk/";
    private static final int PAGE_SIZE = 10;

    private AgentProfileEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        JsonObject profile = st.agentProfile;
        JsonObject home = st.agentHome;
        JsonArray extra = profile.getAsJsonArray("messages");
        if (extra != null) {
            if (!home.has("messages")) {
                home.add("messages", new JsonArray());
            }
            home.getAsJsonArray("messages").addAll(extra);
        }
        server.on(AGENT + "agent/agentInfo", r -> agentInfo(agent(st, r)));
        server.on(AGENT + "agentFile/getMyHeadPortrait", r -> headImage(profile, agent(st, r), r));
        server.on(AGENT + "posStoreOut/findTipNum", r -> orderCounts(profile, agent(st, r)));
        server.on(AGENT + "mktPackYield/historyRecord", r -> gradeYears(profile, agent(st, r)));
        server.on(AGENT + "messageCenter/searchByParam", r -> searchMessages(home, agent(st, r), r));
        server.on(AGENT + "messageCenter/messageRead", r -> readAll(home, agent(st, r), r.require("topic")));
        server.on(AGENT + "messageCenter/updateMessage", r -> updateMessage(home, agent(st, r), r));
        server.on(AGENT + "poster/cate", r -> list(profile, "posterTypes", agent(st, r)));
        server.on(AGENT + "poster/query", r -> posters(profile, agent(st, r), r));
        server.on(AGENT + "agentStatistic/rankingAct", r -> ranking(st, profile, agent(st, r), r.require("actType")));
    }

    private static State.Agent agent(State st, Request r) {
        return (State.Agent) st.byToken(Kind.AGENT, r.token());
    }

    /** Name, number, legal person and the time the agent was created ("yyyy-MM-dd HH:mm:ss"). */
    private static Map<String, String> agentInfo(State.Agent a) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("agentNo", a.agentNo);
        out.put("agentName", text(a.agentName));
        out.put("legalPerson", text(a.realname));
        out.put("createTime", text(a.createTime));
        return out;
    }

    /** The entries of a list key, all of them or (with an agent) those of that agent. */
    private static List<JsonObject> list(JsonObject data, String key, State.Agent a) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                if (a == null || !o.has("agentNo") || a.agentNo.equals(text(o, "agentNo"))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** Page currentPage (from 1) of a list, PAGE_SIZE a page. */
    private static <T> List<T> page(List<T> all, Request r) {
        int page = Math.max(1, r.number("currentPage"));
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    // ---- profile tab ----

    /** The agent's head image as a full URL; no URL when the data has none. */
    private static Object headImage(JsonObject profile, State.Agent a, Request r) {
        JsonObject heads = profile.getAsJsonObject("headImages");
        String path = heads != null && heads.has(a.agentNo) ? heads.get(a.agentNo).getAsString() : "";
        Map<String, String> out = new LinkedHashMap<>();
        out.put("url", path.isEmpty() ? null : r.baseUrl() + path);
        return out;
    }

    /** The agent's shop orders counted by status. */
    private static Object orderCounts(JsonObject profile, State.Agent a) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String s : new String[] {"WAIT_PAY", "WAIT_SEND", "IN_TRANSIT", "OFFLINE"}) {
            counts.put(s, 0);
        }
        for (JsonObject o : list(profile, "shopOrders", a)) {
            counts.computeIfPresent(text(o, "status"), (k, n) -> n + 1);
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("waitPayNum", String.valueOf(counts.get("WAIT_PAY")));
        out.put("waitSendNum", String.valueOf(counts.get("WAIT_SEND")));
        out.put("inTransitNum", String.valueOf(counts.get("IN_TRANSIT")));
        out.put("offlineNum", String.valueOf(counts.get("OFFLINE")));
        return out;
    }

    /** The agent's monthly grades grouped by year, newest year first, months in order. */
    private static Object gradeYears(JsonObject profile, State.Agent a) {
        TreeMap<String, List<JsonObject>> years = new TreeMap<>(Comparator.reverseOrder());
        List<JsonObject> months = list(profile, "gradeMonths", a);
        months.sort(Comparator.comparing(m -> text(m, "statisticalMonth")));
        for (JsonObject m : months) {
            JsonObject copy = m.deepCopy();
            copy.remove("agentNo");
            years.computeIfAbsent(text(m, "statisticalMonth").substring(0, 4), k -> new ArrayList<>()).add(copy);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        years.forEach((year, list) -> {
            Map<String, Object> y = new LinkedHashMap<>();
            y.put("time", year);
            y.put("dataList", list);
            out.add(y);
        });
        return out;
    }

    // ---- message centre ----

    /** The agent's messages of a topic not deleted, newest first, whose title or content holds the words asked. */
    private static Object searchMessages(JsonObject home, State.Agent a, Request r) {
        String topic = r.require("topic");
        String words = State.text(r.get("title")).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(home, "messages", a)) {
            if (topic.equals(text(m, "topic")) && !"Y".equals(text(m, "isDelete"))
                    && (text(m, "title").contains(words) || text(m, "content").contains(words))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> text(m, "createTime")).reversed());
        return page(out, r);
    }

    /** The notices whose title or content holds the words asked (all without), a page at a time. */
    static Object notices(JsonObject home, Request r) {
        String words = State.text(r.get("title")).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(home, "notices", null)) {
            if (text(n, "title").contains(words) || text(n, "content").contains(words)) {
                out.add(n);
            }
        }
        return r.get("currentPage") == null ? out : page(out, r);
    }

    /** Marks every message of a topic read. */
    private static Object readAll(JsonObject home, State.Agent a, String topic) {
        for (JsonObject m : list(home, "messages", a)) {
            if (topic.equals(text(m, "topic"))) {
                m.addProperty("isRead", "Y");
            }
        }
        return null;
    }

    /** Deletes (isDelete Y) or marks read (isRead Y) one of the agent's messages. */
    private static Object updateMessage(JsonObject home, State.Agent a, Request r) {
        String id = r.require("id");
        for (JsonObject m : list(home, "messages", a)) {
            if (id.equals(text(m, "id")) && !"Y".equals(text(m, "isDelete"))) {
                if ("Y".equals(r.get("isDelete"))) {
                    m.addProperty("isDelete", "Y");
                }
                if ("Y".equals(r.get("isRead"))) {
                    m.addProperty("isRead", "Y");
                }
                return null;
            }
        }
        throw Failure.of("消息不存在或已删除");
    }

    // ---- posters ----

    /** The posters of a category, a page at a time, as full URLs. */
    private static Object posters(JsonObject profile, State.Agent a, Request r) {
        String type = r.require("posterType");
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject p : list(profile, "posters", null)) {
            if (type.equals(text(p, "posterType"))) {
                String url = text(p, "picUrl");
                Map<String, String> m = new LinkedHashMap<>();
                m.put("picUrl", url.startsWith("/") ? r.baseUrl() + url : url);
                out.add(m);
            }
        }
        return page(out, r);
    }

    // ---- activation ranking ----

    /**
     * Activations (the data's "activations": a merchant's terminal activated) counted by agent: among the agent's direct
     * sub-agents (DIRECT) or all agents (NATIONAL), most first; with the agent's own count.
     */
    private static Object ranking(State st, JsonObject profile, State.Agent a, String actType) {
        if (!"DIRECT".equals(actType) && !"NATIONAL".equals(actType)) {
            throw Failure.of("参数格式错误: actType");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject t : list(profile, "activations", null)) {
            counts.merge(text(t, "agentNo"), 1, Integer::sum);
        }
        List<State.Agent> agents = new ArrayList<>();
        for (State.Agent x : st.agents) {
            if ("NATIONAL".equals(actType) || a.agentNo.equals(x.parentAgentNo)) {
                agents.add(x);
            }
        }
        agents.sort(Comparator.comparing((State.Agent x) -> -counts.getOrDefault(x.agentNo, 0))
                .thenComparing(x -> x.agentNo));
        List<Map<String, String>> list = new ArrayList<>();
        for (State.Agent x : agents) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("agentNo", x.agentNo);
            m.put("agentName", x.agentName);
            m.put("count", String.valueOf(counts.getOrDefault(x.agentNo, 0)));
            m.put("phoneNo", x.username);
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("actNum", String.valueOf(counts.getOrDefault(a.agentNo, 0)));
        out.put("agentName", a.agentName);
        out.put("agentNo", a.agentNo);
        out.put("list", list);
        return out;
    }
}
