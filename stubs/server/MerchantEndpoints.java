// Stands in for the back end's merchant-app calls: home tab, service questions, profile balance and log upload.
package server;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.State.Kind;
import server.State.Merchant;

import static server.State.text;

/** The merchant gateway's calls of the main screen's three tabs. */
final class MerchantEndpoints {
    private static final String P = SignInEndpoints.MERCHANT;
    /** Page size of the lists the app pages by currentPage alone. */
    private static final int PAGE_SIZE = 10;

    private MerchantEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on(P + "operator/getAuthByToken", r -> st.byToken(Kind.MERCHANT, r.token()).profile());
        // home tab
        server.on(P + "appBanner/findAppBanner", r -> banners(st, r));
        server.on(P + "appVersion/checkVersions", r -> checkVersions(st, r));
        server.on(P + "userMenu/queryByApp", r -> {
            merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.merchantMenus) {
                if (!"N".equals(text(m, "status"))) {
                    out.add(absolute(m, "icon", r));
                }
            }
            out.sort((a, b) -> Integer.compare(number(a, "sort"), number(b, "sort")));
            return out;
        });
        server.on(P + "userMenu/queryTipByMenu", r -> {
            Merchant m = merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.merchantMenuTips) {
                if (m.userNo.equals(text(t, "userNo"))) {
                    out.add(t);
                }
            }
            return out;
        });
        server.on(P + "trans/home", r -> transHome(st, merchant(st, r)));
        server.on(P + "appNoticeInd/findByPageAll", r -> {
            Merchant m = merchant(st, r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : st.merchantMessages) {
                if (m.userNo.equals(text(n, "ownerNo"))) {
                    mine.add(n);
                }
            }
            return page(mine, r);
        });
        server.on(P + "appNotice/findNoticeList", r -> {
            merchant(st, r);
            return page(st.merchantNotices, r);
        });
        server.on(P + "appHome/queryPop", r -> {
            merchant(st, r);
            return st.merchantDailyPops;
        });
        // service tab
        server.on(P + "appQuestion/findAll", r -> {
            String type = r.require("questionType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : st.questions) {
                if (type.equals(text(q, "questionType"))) {
                    out.add(q);
                }
            }
            return page(out, r);
        });
        // profile tab
        server.on(P + "account/accountBalAll", r -> balance(st, merchant(st, r)));
        server.on(P + "sl/findALiYunToken", r -> uploadToken(st, r));
    }

    private static Merchant merchant(State st, Request r) {
        return (Merchant) st.byToken(Kind.MERCHANT, r.token());
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy whose image path of the files folder ("/x.png") is a full URL of this server. */
    private static JsonObject absolute(JsonObject o, String key, Request r) {
        JsonObject c = o.deepCopy();
        String v = text(c, key);
        if (v.startsWith("/")) {
            c.addProperty(key, r.baseUrl() + v);
        }
        return c;
    }

    /** The page asked for by currentPage (from 1), PAGE_SIZE a page; page 1 when not asked. */
    private static List<JsonObject> page(List<JsonObject> list, Request r) {
        String asked = r.get("currentPage");
        int n = asked == null || asked.isBlank() ? 1 : Math.max(1, r.number("currentPage"));
        int from = (int) Math.min((long) (n - 1) * PAGE_SIZE, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    /** Banners of one place (type), pictures as full URLs. */
    private static Object banners(State st, Request r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> placed = st.merchantBanners.get(r.require("type"));
        if (placed != null) {
            for (JsonObject b : placed) {
                out.add(absolute(b, "imgUrl", r));
            }
        }
        return out;
    }

    /** The newest version, UP_FLAG Y when it is newer than the caller's appVersion header. */
    private static Object checkVersions(State st, Request r) {
        JsonObject v = st.merchantVersion;
        if (v == null) {
            throw Failure.of("暂无版本信息");
        }
        JsonObject out = new JsonObject();
        out.addProperty("APP_CODE", "UK_CUST_ANDROID");
        out.addProperty("UP_FLAG", StartEndpoints.compareVersions(text(v, "version"), State.text(r.header("appVersion"))) > 0 ? "Y" : "N");
        for (String k : new String[] {"UP_TYPE", "CONTENT", "UP_URL", "MARKET_NAME"}) {
            out.addProperty(k, text(v, k));
        }
        return absolute(out, "UP_URL", r);
    }

    /** Amount, count and settled count of the merchant's transactions today, yesterday and this month. */
    private static Object transHome(State st, Merchant m) {
        LocalDate today = LocalDate.now();
        double[] amount = new double[3];
        int[] count = new int[3];
        int[] settled = new int[3];
        for (JsonObject t : st.merchantTrans) {
            if (!m.userNo.equals(text(t, "userNo"))) {
                continue;
            }
            LocalDate day = today.minusDays(number(t, "daysAgo"));
            boolean[] in = {day.equals(today), day.equals(today.minusDays(1)),
                day.getYear() == today.getYear() && day.getMonth() == today.getMonth()};
            for (int i = 0; i < 3; i++) {
                if (in[i]) {
                    amount[i] += Double.parseDouble(text(t, "transAmount"));
                    count[i]++;
                    settled[i] += "Y".equals(text(t, "settled")) ? 1 : 0;
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        String[] keys = {"todayCount", "yesterDayCount", "thisMonthCount"};
        for (int i = 0; i < 3; i++) {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("transAmount", String.format("%.2f", amount[i]));
            d.put("transNum", String.valueOf(count[i]));
            d.put("settleNum", String.valueOf(settled[i]));
            out.put(keys[i], d);
        }
        return out;
    }

    /** The sums of the merchant's accounts: available and whole balance. */
    private static Object balance(State st, Merchant m) {
        double avi = 0;
        double bal = 0;
        for (JsonObject a : st.merchantAccounts) {
            if (m.userNo.equals(text(a, "userNo"))) {
                avi += Double.parseDouble(text(a, "aviBal"));
                bal += Double.parseDouble(text(a, "balance"));
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("aviBal", String.format("%.2f", avi));
        out.put("balance", String.format("%.2f", bal));
        return out;
    }

    /** Short-lived upload credentials for one file of the owner, named by type and day. */
    private static Object uploadToken(State st, Request r) {
        Merchant m = merchant(st, r);
        String owner = r.require("ownerNo");
        if (!owner.equals(m.userNo)) {
            throw Failure.of("无权上传该商户文件");
        }
        String type = r.get("type") == null || r.get("type").isBlank() ? "APP_FILE" : r.get("type");
        return st.uploadCredentials("merchant-files", type + "/" + owner + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
    }
}
