// Stands in for the back end's agent calls: the home, data, college and profile tabs of the agent's main screen.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import server.State.Kind;

import static server.State.text;

/**
 * The agent tabs' calls, worked out from the data's "agentHome" key: banners, menu switches, the
 * agent's transactions (each "daysAgo" days before today), messages, notices, task tips, work
 * orders, grade tags, accounts and college courses. Every call but the banners and switches needs the agent's token.
 */
final class AgentEndpoints {
    private static final String AGENT = "/agent-gateway/uk/";

    private AgentEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        JsonObject home = st.agentHome;
        server.on(AGENT + "appBanner/findAppBanner", r -> banners(home, r));
        server.on(AGENT + "flowControl/isOpenSwitch", r -> home.getAsJsonObject("menuSwitch"));
        server.on(AGENT + "appVersion/checkVersions", r -> checkVersion(st, r));
        server.on(AGENT + "trans/getQueryTimeRecently", r -> queryTime(home, agent(st, r)));
        server.on(AGENT + "trans/appHomeRight", r -> homeStatistics(home, agent(st, r), r.require("timeType")));
        server.on(AGENT + "messageCenter/searchUnMessage", r -> unread(home, agent(st, r)));
        server.on(AGENT + "appNotice/findNoticeList", r -> AgentProfileEndpoints.notices(home, r));
        server.on(AGENT + "welcomeHome/waitTaskTips", r -> taskTips(home, agent(st, r)));
        server.on(AGENT + "workOrder/countValidNum", r -> workOrders(home, agent(st, r)));
        server.on(AGENT + "mktPackYield/alertInfo", r -> unusedTags(home, agent(st, r)));
        server.on(AGENT + "mktPackYield/findMktPackInit", r -> surplusTags(home, agent(st, r), r));
        server.on(AGENT + "mktPackYield/useMktPackYield", r -> useTag(home, agent(st, r), r));
        server.on(AGENT + "queryCriteriaPubV2", r -> home.getAsJsonArray("conditions"));
        server.on(AGENT + "custStatistic/custChart", r -> merchantChart(home, agent(st, r), r));
        server.on(AGENT + "trans/transChart", r -> transChart(home, agent(st, r), r));
        server.on(AGENT + "custStatistic/preview", r -> preview(st, home, agent(st, r), r));
        server.on(AGENT + "account/accountBalAll", r -> balance(home, agent(st, r)));
        server.on(AGENT + "appCollege/queryCollege", r -> courses(home, agent(st, r), r));
        server.on(AGENT + "profit/level", r -> profitLevel(home, agent(st, r)));
        server.on(AGENT + "findSwitchAgent", r -> switchable(st, home, agent(st, r)));
        server.on(AGENT + "switchByAgentNo", r -> switchTo(st, home, agent(st, r), r.require("agentNo")));
    }

    private static State.Agent agent(State st, Request r) {
        return (State.Agent) st.byToken(Kind.AGENT, r.token());
    }

    /** The entries of a list key that belong to this agent (all of them for a null agent). */
    private static List<JsonObject> mine(JsonObject home, String key, State.Agent a) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = home.getAsJsonArray(key);
        if (list != null) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                if (a == null || a.agentNo.equals(text(o, "agentNo"))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static Object banners(JsonObject home, Request r) {
        String type = r.require("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : mine(home, "banners", null)) {
            if (type.equals(text(b, "type"))) {
                JsonObject c = b.deepCopy();
                if (text(c, "imgUrl").startsWith("/")) {
                    c.addProperty("imgUrl", r.baseUrl() + text(c, "imgUrl"));
                }
                out.add(c);
            }
        }
        return out;
    }

    /** UP_FLAG "Y" when the data offers a version newer than the caller's appVersion header. */
    private static Object checkVersion(State st, Request r) {
        Map<String, String> v = new LinkedHashMap<>();
        JsonObject up = st.appUpdate;
        boolean newer = up != null && compare(text(up, "version"), State.text(r.header("appVersion"))) > 0;
        v.put("APP_CODE", "UK_AGENT_ANDROID");
        v.put("CONTENT", newer ? text(up, "CONTENT") : "");
        v.put("UP_TYPE", newer ? text(up, "UP_TYPE") : "");
        v.put("UP_FLAG", newer ? "Y" : "N");
        v.put("UP_URL", newer ? r.baseUrl() + text(up, "UP_URL") : "");
        v.put("MARKET_NAME", newer ? text(up, "MARKET_NAME") : "");
        return v;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- the agent's transactions ----

    private static LocalDate dateOf(JsonObject t) {
        return LocalDate.now().minusDays(t.get("daysAgo").getAsLong());
    }

    private static BigDecimal amount(JsonObject t, String key) {
        return new BigDecimal(t.has(key) ? t.get(key).getAsString() : "0");
    }

    /** The first and last day with transactions before today. */
    private static Object queryTime(JsonObject home, State.Agent a) {
        LocalDate min = null;
        for (JsonObject t : mine(home, "trans", a)) {
            LocalDate d = dateOf(t);
            if (d.isBefore(LocalDate.now()) && (min == null || d.isBefore(min))) {
                min = d;
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("minDate", min == null ? "" : min.toString());
        out.put("maxDate", LocalDate.now().minusDays(1).toString());
        return out;
    }

    /** Transactions of today (DAY), this month (MONTH) or up to yesterday (ALL): amount, profit, active merchants. */
    private static Object homeStatistics(JsonObject home, State.Agent a, String timeType) {
        LocalDate today = LocalDate.now();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        java.util.Set<String> merchants = new java.util.HashSet<>();
        for (JsonObject t : mine(home, "trans", a)) {
            LocalDate d = dateOf(t);
            boolean in;
            switch (timeType) {
                case "DAY": in = d.equals(today); break;
                case "MONTH": in = d.getYear() == today.getYear() && d.getMonth() == today.getMonth(); break;
                case "ALL": in = d.isBefore(today); break;
                default: throw Failure.of("参数格式错误: timeType");
            }
            if (in) {
                total = total.add(amount(t, "amount"));
                profit = profit.add(amount(t, "profit"));
                merchants.add(text(t, "merchantNo"));
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("profitAmount", profit.setScale(2).toPlainString());
        out.put("custActNum", String.valueOf(merchants.size()));
        out.put("countAmount", total.setScale(2).toPlainString());
        return out;
    }

    // ---- messages, tips, work orders ----

    private static Object unread(JsonObject home, State.Agent a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine(home, "messages", a)) {
            if ("N".equals(text(m, "isRead"))) {
                out.add(m);
            }
        }
        return out;
    }

    private static Object taskTips(JsonObject home, State.Agent a) {
        JsonObject tips = home.getAsJsonObject("taskTips");
        JsonElement t = tips == null ? null : tips.get(a.agentNo);
        if (t != null) {
            return t;
        }
        Map<String, String> none = new LinkedHashMap<>();
        none.put("terminalFlag", "N");
        none.put("pointExchangeFlag", "N");
        none.put("terminalStatus", "");
        none.put("pointExchangeStatus", "");
        return none;
    }

    /** The agent's open work orders, counted; no tip when there are none. */
    private static Object workOrders(JsonObject home, State.Agent a) {
        int open = 0;
        for (JsonObject w : mine(home, "workOrders", a)) {
            if (!"DONE".equals(text(w, "status"))) {
                open++;
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("workOrderValidNum", String.valueOf(open));
        out.put("tipMsg", open == 0 ? "" : "您有" + open + "个工单待处理，请及时处理");
        return out;
    }

    // ---- grade tags ----

    private static List<JsonObject> unusedTags(JsonObject home, State.Agent a, String packType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine(home, "gradeTags", a)) {
            if (packType.equals(text(t, "packType")) && !"USED".equals(text(t, "status"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** For each pack type with unused tags: its level, the month and how often to remind. */
    private static Object unusedTags(JsonObject home, State.Agent a) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : new String[] {"PROFIT", "BOUNTY"}) {
            List<JsonObject> tags = unusedTags(home, a, type);
            if (tags.isEmpty()) {
                out.put(type, null);
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("type", type);
            info.put("typeDesc", "PROFIT".equals(type) ? "分润等级" : "礼包标签");
            info.put("profitLevel", text(tags.get(0), "profitLevel"));
            info.put("currentMonth", LocalDate.now().toString().substring(0, 7));
            info.put("alertNum", 3);
            out.put(type, info);
        }
        return out;
    }

    /** The unused tags of a pack type (and of a level when asked), grouped by level with their count. */
    private static Object surplusTags(JsonObject home, State.Agent a, Request r) {
        String type = r.require("packType");
        String level = State.text(r.get("profitLevel"));
        Map<String, Map<String, Object>> byCode = new TreeMap<>();
        for (JsonObject t : unusedTags(home, a, type)) {
            if (!level.isEmpty() && !level.equals(text(t, "profitLevel"))) {
                continue;
            }
            Map<String, Object> tag = byCode.computeIfAbsent(text(t, "profitLevel"), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("packCode", text(t, "packCode"));
                m.put("packName", text(t, "packName"));
                m.put("packType", type);
                m.put("profitLevel", text(t, "profitLevel"));
                m.put("totalNum", "0");
                m.put("flag", "Y");
                m.put("expireTime", text(t, "expireTime"));
                return m;
            });
            tag.put("totalNum", String.valueOf(Integer.parseInt((String) tag.get("totalNum")) + 1));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("agentNo", a.agentNo);
        out.put("statists", new ArrayList<>(byCode.values()));
        return out;
    }

    /** Uses one unused tag of this code: it is booked as used this month. */
    private static Object useTag(JsonObject home, State.Agent a, Request r) {
        String type = r.require("packType");
        String code = r.require("packCode");
        for (JsonObject t : unusedTags(home, a, type)) {
            if (code.equals(text(t, "packCode"))) {
                t.addProperty("status", "USED");
                t.addProperty("usedTime", State.now());
                return null;
            }
        }
        throw Failure.of("标签不存在或已使用");
    }

    // ---- data tab ----

    /** The transactions that match the filters sent (each condition code a transaction field). */
    private static List<JsonObject> filtered(JsonObject home, State.Agent a, Request r) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray conditions = home.getAsJsonArray("conditions");
        for (JsonObject t : mine(home, "trans", a)) {
            boolean ok = true;
            if (conditions != null) {
                for (JsonElement c : conditions) {
                    String key = text(c.getAsJsonObject(), "code");
                    String want = State.text(r.get(key));
                    ok &= want.isEmpty() || "ALL".equals(want) || want.equals(text(t, key));
                }
            }
            if (ok) {
                out.add(t);
            }
        }
        return out;
    }

    /** Day (last 7 days) or month (last 6 months) keys, oldest first. */
    private static List<String> periods(String timeType) {
        List<String> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if ("MONTH".equals(timeType)) {
            for (int i = 5; i >= 0; i--) {
                out.add(today.minusMonths(i).toString().substring(0, 7));
            }
        } else {
            for (int i = 7; i >= 1; i--) {
                out.add(today.minusDays(i).toString());
            }
        }
        return out;
    }

    private static String periodOf(JsonObject t, String timeType) {
        String d = dateOf(t).toString();
        return "MONTH".equals(timeType) ? d.substring(0, 7) : d;
    }

    private static Object merchantChart(JsonObject home, State.Agent a, Request r) {
        String timeType = State.text(r.get("timeType")).isEmpty() ? "DAY" : r.get("timeType");
        List<Map<String, String>> out = new ArrayList<>();
        List<JsonObject> trans = filtered(home, a, r);
        for (String p : periods(timeType)) {
            java.util.Set<String> active = new java.util.HashSet<>();
            java.util.Set<String> added = new java.util.HashSet<>();
            for (JsonObject t : trans) {
                if (p.equals(periodOf(t, timeType))) {
                    active.add(text(t, "merchantNo"));
                    if (t.has("firstTrans") && t.get("firstTrans").getAsBoolean()) {
                        added.add(text(t, "merchantNo"));
                    }
                }
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("statDate", p);
            m.put("incrNum", String.valueOf(added.size()));
            m.put("actNum", String.valueOf(active.size()));
            out.add(m);
        }
        return out;
    }

    private static Object transChart(JsonObject home, State.Agent a, Request r) {
        String timeType = State.text(r.get("timeType")).isEmpty() ? "DAY" : r.get("timeType");
        List<Map<String, String>> out = new ArrayList<>();
        List<JsonObject> trans = filtered(home, a, r);
        for (String p : periods(timeType)) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : trans) {
                if (p.equals(periodOf(t, timeType))) {
                    sum = sum.add(amount(t, "amount"));
                }
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("statDate", p);
            m.put("transAmount", sum.setScale(2).toPlainString());
            out.add(m);
        }
        return out;
    }

    /** Merchants added today, yesterday and in all; customers (优客) under the agent; this and last month. */
    private static Object preview(State st, JsonObject home, State.Agent a, Request r) {
        LocalDate today = LocalDate.now();
        String thisMonth = today.toString().substring(0, 7);
        String lastMonth = today.minusMonths(1).toString().substring(0, 7);
        java.util.Set<String> todayNew = new java.util.HashSet<>();
        java.util.Set<String> yesterdayNew = new java.util.HashSet<>();
        java.util.Set<String> all = new java.util.HashSet<>();
        java.util.Set<String> curNew = new java.util.HashSet<>();
        java.util.Set<String> lastNew = new java.util.HashSet<>();
        BigDecimal cur = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;
        for (JsonObject t : filtered(home, a, r)) {
            String m = text(t, "merchantNo");
            LocalDate d = dateOf(t);
            String month = d.toString().substring(0, 7);
            all.add(m);
            boolean first = t.has("firstTrans") && t.get("firstTrans").getAsBoolean();
            if (first && d.equals(today)) {
                todayNew.add(m);
            }
            if (first && d.equals(today.minusDays(1))) {
                yesterdayNew.add(m);
            }
            if (month.equals(thisMonth)) {
                cur = cur.add(amount(t, "amount"));
                if (first) {
                    curNew.add(m);
                }
            } else if (month.equals(lastMonth)) {
                last = last.add(amount(t, "amount"));
                if (first) {
                    lastNew.add(m);
                }
            }
        }
        int customers = 0;
        for (State.Agent x : st.agents) {
            if (a.agentNo.equals(x.parentAgentNo)) {
                customers++;
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("currMothCustNum", String.valueOf(curNew.size()));
        out.put("currMothTransAmont", cur.setScale(2).toPlainString());
        out.put("prvsMothCustNum", String.valueOf(lastNew.size()));
        out.put("prvsMothTransAmont", last.setScale(2).toPlainString());
        out.put("todayCustNum", String.valueOf(todayNew.size()));
        out.put("totalAgentNum", String.valueOf(customers));
        out.put("totalCustNum", String.valueOf(all.size()));
        out.put("yesCustNum", String.valueOf(yesterdayNew.size()));
        return out;
    }

    // ---- profile tab ----

    /** The agent's balance and available balance, summed over its accounts. */
    private static Object balance(JsonObject home, State.Agent a) {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal available = BigDecimal.ZERO;
        for (JsonObject acc : mine(home, "accounts", a)) {
            balance = balance.add(amount(acc, "balance"));
            available = available.add(amount(acc, "aviBal"));
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("balance", balance.setScale(2).toPlainString());
        out.put("aviBal", available.setScale(2).toPlainString());
        return out;
    }

    // ---- college tab ----

    /** The courses of a college type, ten a page by currentPage (from 1); images as full URLs. */
    private static Object courses(JsonObject home, State.Agent a, Request r) {
        String type = r.require("collegeType");
        int page = Math.max(1, r.number("currentPage"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : mine(home, "courses", null)) {
            if (type.equals(text(c, "collegeType"))) {
                JsonObject copy = c.deepCopy();
                if (text(copy, "imagePath").startsWith("/")) {
                    copy.addProperty("imagePath", r.baseUrl() + text(copy, "imagePath"));
                }
                all.add(copy);
            }
        }
        int from = Math.min((page - 1) * 10, all.size());
        return all.subList(from, Math.min(from + 10, all.size()));
    }

    // ---- profile tab ----

    /** The agent's latest month of "profitLevels" (the last entry of its own), or null. */
    private static Object profitLevel(JsonObject home, State.Agent a) {
        List<JsonObject> mine = mine(home, "profitLevels", a);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** The agents this login may act as: the "switchAgents" entries of its phone, the current one marked. */
    private static Object switchable(State st, JsonObject home, State.Agent a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("switchAgents")) {
            JsonObject o = e.getAsJsonObject();
            State.Agent other = (State.Agent) st.byUsername(Kind.AGENT, text(o, "agentPhone"));
            if (a.username.equals(text(o, "username")) && other != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("agentNo", other.agentNo);
                m.put("showName", other.agentName);
                m.put("isCurrent", other == a);
                out.add(m);
            }
        }
        return out;
    }

    /** Moves the session to a switchable agent: it gets a new token, the former one ends. */
    @SuppressWarnings("unchecked")
    private static Object switchTo(State st, JsonObject home, State.Agent a, String agentNo) {
        for (Map<String, Object> m : (List<Map<String, Object>>) switchable(st, home, a)) {
            if (agentNo.equals(m.get("agentNo"))) {
                State.Agent other = null;
                for (State.Account acc : st.accounts(Kind.AGENT)) {
                    if (agentNo.equals(acc.number())) {
                        other = (State.Agent) acc;
                    }
                }
                st.login(other, a.imei);
                if (other != a) {
                    st.logout(a);
                }
                return other.profile();
            }
        }
        throw Failure.of("无权切换到该代理商");
    }
}
