// Stands in for the back end's merchant-app calls of the home grid's features (card verification, 优客 upgrade, frozen transactions, 惠商 stores) and the login phone change.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.State.Kind;
import server.State.Merchant;

/** The merchant gateway's calls of the grid features, on the data's merchantGrid key. */
final class MerchantGridEndpoints {
    private static final String P = SignInEndpoints.MERCHANT;
    private static final String OLD_PHONE = "CHANGE_PHONE_OLD";
    private static final String NEW_PHONE = "CHANGE_PHONE_NEW";

    private MerchantGridEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        // login phone change: a code to the current phone, then one to the new phone
        server.on(P + "operator/changeUsernameSendCode", r -> {
            Merchant m = merchant(st, r);
            String phone = r.get("phoneNo");
            if (phone == null || phone.isBlank()) {
                st.sendCode(Kind.MERCHANT, OLD_PHONE, m.username);
                return Map.of("tips", "");
            }
            newPhone(st, m, phone.trim());
            if (st.byUsername(Kind.AGENT, phone.trim()) != null) {
                return Map.of("tips", "该手机号已注册为代理商账号，确认将登录手机号修改为" + phone.trim() + "？");
            }
            st.sendCode(Kind.MERCHANT, NEW_PHONE, phone.trim());
            return Map.of("tips", "");
        });
        server.on(P + "operator/changeUsernameSendCodeConfirm", r -> {
            String phone = newPhone(st, merchant(st, r), r.require("phoneNo"));
            st.sendCode(Kind.MERCHANT, NEW_PHONE, phone);
            return Map.of();
        });
        server.on(P + "operator/changeUsernameCheckCode", r -> {
            Merchant m = merchant(st, r);
            st.checkCode(Kind.MERCHANT, OLD_PHONE, m.username, r.require("checkCode"));
            return Map.of();
        });
        server.on(P + "operator/changeUsername", r -> {
            Merchant m = merchant(st, r);
            String phone = newPhone(st, m, r.require("phoneNo"));
            st.useCode(Kind.MERCHANT, NEW_PHONE, phone, r.require("checkCode"));
            st.useCheckedCode(Kind.MERCHANT, OLD_PHONE, m.username);
            m.username = phone;
            m.phoneNo = phone;
            st.logout(m);
            return Map.of();
        });
        // magnetic-stripe card verification: the stores the menu is open to, their owner, the verified cards
        server.on(P + "user/getMenuCustListByUserNo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : mine(st, merchant(st, r), "cardVerifyStores")) {
                if (text(s, "menuCode").equals(text(r.get("menuCode")))) {
                    out.add(s);
                }
            }
            return out;
        });
        server.on(P + "custQuotaAuth/toConsumerCardVer", r -> {
            JsonObject s = one(st, merchant(st, r), "cardVerifyStores", "customerNo", r.require("customerNo"), "店铺不存在");
            return Map.of("identityNo", text(s, "identityNo"), "bankAccountName", text(s, "bankAccountName"));
        });
        server.on(P + "custQuotaAuth/consumerCardVer", r -> {
            Merchant m = merchant(st, r);
            JsonObject s = one(st, m, "cardVerifyStores", "customerNo", r.require("customerNo"), "店铺不存在");
            boolean self = "Y".equals(r.get("selfFlag"));
            String name = self ? text(s, "bankAccountName") : r.require("accountName");
            String id = self ? text(s, "identityNo") : r.require("identityNo");
            if (!id.matches("\\d{17}[0-9X]")) {
                throw Failure.of("身份证号不正确");
            }
            String card = r.require("bankAccountNo");
            if (!luhn(card)) {
                throw Failure.of("银行卡号不正确");
            }
            for (JsonObject c : mine(st, m, "verifiedCards")) {
                if (card.equals(text(c, "bankAccountNo")) && text(s, "customerNo").equals(text(c, "customerNo"))) {
                    throw Failure.of("该卡已认证");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("userNo", m.userNo);
            c.addProperty("customerNo", text(s, "customerNo"));
            c.addProperty("accountName", name);
            c.addProperty("identityNo", id);
            c.addProperty("bankAccountNo", card);
            c.addProperty("selfFlag", self ? "Y" : "N");
            c.addProperty("time", State.now());
            list(st, "verifiedCards").add(c);
            return Map.of();
        });
        // frozen transactions: the stores with counts by status, a store's records of a month, the appeal with its evidence
        server.on(P + "frozen/queryCustList", r -> {
            Merchant m = merchant(st, r);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject s : mine(st, m, "frozenStores")) {
                Map<String, String> o = new LinkedHashMap<>();
                for (String k : new String[] {"customerNo", "fullName", "posSn", "origin", "originName", "phoneNo"}) {
                    o.put(k, text(s, k));
                }
                String[][] counts = {{"pendingCount", "INIT"}, {"auditingCount", "AUDITING"}, {"successCount", "SUCCESS"}, {"auditRejectCount", "AUDIT_REJECT"}};
                for (String[] c : counts) {
                    o.put(c[0], String.valueOf(mine(st, m, "frozenRecords").stream()
                        .filter(f -> text(s, "customerNo").equals(text(f, "customerNo")) && c[1].equals(text(f, "status"))).count()));
                }
                out.add(o);
            }
            return out;
        });
        server.on(P + "frozen/query", r -> {
            Merchant m = merchant(st, r);
            String customerNo = r.require("customerNo");
            one(st, m, "frozenStores", "customerNo", customerNo, "店铺不存在");
            String month = text(r.get("time"));
            List<String> months = new ArrayList<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject f : mine(st, m, "frozenRecords")) {
                if (customerNo.equals(text(f, "customerNo"))) {
                    dated(f);
                    String ym = text(f, "addDate").length() >= 7 ? text(f, "addDate").substring(0, 7) : "";
                    if (!months.contains(ym)) {
                        months.add(ym);
                    }
                    if (ym.equals(month)) {
                        found.add(f);
                    }
                }
            }
            months.sort((a, b) -> b.compareTo(a));
            found.sort((a, b) -> text(b, "addDate").compareTo(text(a, "addDate")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("timeList", months);
            out.put("dataList", page(found, r.number("currentPage")));
            out.put("templateImgPath", r.baseUrl() + text(st.merchantGrid, "frozenTemplate"));
            return out;
        });
        server.on(P + "frozen/put", r -> {
            Merchant m = merchant(st, r);
            JsonObject f = one(st, m, "frozenRecords", "id", r.require("id"), "交易记录不存在");
            if (!"INIT".equals(text(f, "status")) && !"AUDIT_REJECT".equals(text(f, "status"))) {
                throw Failure.of("该笔交易不可申诉");
            }
            JsonArray asked = f.getAsJsonArray("auditInfo");
            for (JsonElement e : asked) {
                String path = text(r.get(text(e.getAsJsonObject(), "auditInfoType")));
                if (path.isEmpty()) {
                    throw Failure.of("请上传" + text(e.getAsJsonObject(), "name"));
                }
                if (!st.merchantImages.containsKey(path)) {
                    throw Failure.of("图片不存在，请重新上传");
                }
            }
            for (JsonElement e : asked) {
                e.getAsJsonObject().addProperty("url", text(r.get(text(e.getAsJsonObject(), "auditInfoType"))));
            }
            f.addProperty("status", "AUDITING");
            f.addProperty("rejectReason", "");
            f.addProperty("auditInfoMsg", "申诉已提交（" + State.now() + "）");
            return Map.of();
        });
        // 惠商 stores: the list with balances, the collection code, the settlement card, the wallet and its detail
        server.on(P + "jhCust/findJhCustList", r -> {
            Merchant m = merchant(st, r);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject s : mine(st, m, "huishangStores")) {
                java.math.BigDecimal avi = java.math.BigDecimal.ZERO;
                java.math.BigDecimal bal = java.math.BigDecimal.ZERO;
                for (JsonObject a : jhAccounts(st, m, text(s, "customerNo"))) {
                    avi = avi.add(new java.math.BigDecimal(text(a, "aviBal")));
                    bal = bal.add(new java.math.BigDecimal(text(a, "balance")));
                }
                out.add(Map.of("customerName", text(s, "customerName"), "customerNo", text(s, "customerNo"),
                    "aviBal", avi.toPlainString(), "balance", bal.toPlainString()));
            }
            return out;
        });
        server.on(P + "jhCust/findQrUrl", r -> {
            JsonObject s = store(st, r);
            return Map.of("qrUrl", text(s, "qrUrl"), "customerNo", text(s, "customerNo"));
        });
        server.on(P + "settle/queryJhSettleInfo", r -> {
            JsonObject card = store(st, r).getAsJsonObject("settleCard");
            if (card == null) {
                throw Failure.of("未绑定结算卡");
            }
            return card;
        });
        server.on(P + "account/jhAccountList", r -> jhAccounts(st, merchant(st, r), text(store(st, r), "customerNo")));
        server.on(P + "account/jhAccWithDrawExplain", r -> Map.of("withDrawExplain", text(store(st, r), "withDrawExplain")));
        server.on(P + "account/queryJhAccHis", r -> {
            Merchant m = merchant(st, r);
            JsonObject s = store(st, r);
            List<JsonObject> all = new ArrayList<>();
            JsonArray records = s.getAsJsonArray("records");
            if (records != null) {
                for (JsonElement e : records) {
                    JsonObject o = e.getAsJsonObject();
                    if (text(o, "createTime").isEmpty()) {
                        long days = o.has("daysAgo") ? o.get("daysAgo").getAsLong() : 0;
                        o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new java.util.Date(System.currentTimeMillis() - days * 86_400_000L)));
                    }
                    all.add(o);
                }
            }
            for (JsonObject w : st.merchantWithdrawals) {
                if (m.userNo.equals(text(w, "userNo")) && text(s, "customerNo").equals(text(w, "customerNo"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bizType", "CUST_" + text(w, "accountType") + "_WITHDRAW");
                    o.addProperty("bizDesc", "钱包提现");
                    o.addProperty("fundSymbol", "SUB");
                    o.addProperty("transAmt", text(w, "dpayAmount"));
                    o.addProperty("createTime", text(w, "withdrawTime"));
                    o.addProperty("status", text(w, "status"));
                    o.addProperty("statusDesc", text(w, "statusDesc"));
                    o.addProperty("transOrder", text(w, "transOrder"));
                    all.add(o);
                }
            }
            List<String> months = new ArrayList<>();
            List<JsonObject> found = new ArrayList<>();
            String type = text(r.get("bizType"));
            for (JsonObject o : all) {
                String ym = text(o, "createTime").length() >= 7 ? text(o, "createTime").substring(0, 7) : "";
                if (!months.contains(ym)) {
                    months.add(ym);
                }
                if (ym.equals(text(r.get("countMonth"))) && (type.isEmpty() || type.equals(text(o, "bizType")))) {
                    found.add(o);
                }
            }
            months.sort((a, b) -> b.compareTo(a));
            found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("dataList", page(found, r.number("currentPage")));
            out.put("bizTypeList", List.of());
            out.put("monthList", months);
            return out;
        });
        // 优客 upgrade: the stores not yet upgraded; a phone other than the store's needs its code
        server.on(P + "customerBase/queryCustUpgradeList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : mine(st, merchant(st, r), "upgradeStores")) {
                if (!"Y".equals(text(s, "upgraded"))) {
                    out.add(s);
                }
            }
            return out;
        });
        server.on(P + "customerBase/sendCode", r -> {
            JsonObject s = upgradeStore(st, merchant(st, r), r.require("customerNo"));
            st.sendCode(Kind.MERCHANT, "YOUKE/" + text(s, "customerNo"), phone(r.require("phoneNo")));
            return Map.of();
        });
        server.on(P + "customerBase/custUpgrade", r -> {
            JsonObject s = upgradeStore(st, merchant(st, r), r.require("customerNo"));
            String phone = phone(r.require("phoneNo"));
            if (!phone.equals(text(s, "phoneNo"))) {
                String code = r.get("code");
                st.useCode(Kind.MERCHANT, "YOUKE/" + text(s, "customerNo"), phone, code == null ? "" : code.trim());
                s.addProperty("phoneNo", phone);
            }
            s.addProperty("upgraded", "Y");
            s.addProperty("upgradeTime", State.now());
            return Map.of();
        });
    }

    /** The merchant's entries of a list under the data's merchantGrid key. */
    private static List<JsonObject> mine(State st, Merchant m, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = st.merchantGrid.getAsJsonArray(key);
        if (all != null) {
            for (JsonElement e : all) {
                if (m.userNo.equals(text(e.getAsJsonObject(), "userNo"))) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Gives a record whose data tells its age (daysAgo) its date, as the back end keeps it. */
    private static void dated(JsonObject f) {
        if (text(f, "addDate").isEmpty()) {
            long days = f.has("daysAgo") ? f.get("daysAgo").getAsLong() : 0;
            f.addProperty("addDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - days * 86_400_000L)));
            f.addProperty("transTime", text(f, "addDate"));
        }
    }

    /** The merchant's 惠商 store named by the call's customerNo. */
    private static JsonObject store(State st, Request r) {
        return one(st, merchant(st, r), "huishangStores", "customerNo", r.require("customerNo"), "店铺不存在");
    }

    /** The wallet accounts of a 惠商 store: the merchant's accounts under the store's customerNo. */
    private static List<JsonObject> jhAccounts(State st, Merchant m, String customerNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.merchantAccounts) {
            if (m.userNo.equals(text(a, "userNo")) && customerNo.equals(text(a, "customerNo"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** Page n (from 1) of ten. */
    private static <T> List<T> page(List<T> all, int n) {
        int from = Math.min(Math.max(0, n - 1) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    /** A list under the data's merchantGrid key, made when absent. */
    private static JsonArray list(State st, String key) {
        if (!st.merchantGrid.has(key)) {
            st.merchantGrid.add(key, new JsonArray());
        }
        return st.merchantGrid.getAsJsonArray(key);
    }

    /** A card number of 16 to 19 digits whose check digit is right. */
    private static boolean luhn(String no) {
        if (!no.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /** The merchant's entry of a list whose field has the value; refused when there is none. */
    private static JsonObject one(State st, Merchant m, String key, String field, String value, String refusal) {
        for (JsonObject o : mine(st, m, key)) {
            if (value.equals(text(o, field))) {
                return o;
            }
        }
        throw Failure.of(refusal);
    }

    private static JsonObject upgradeStore(State st, Merchant m, String customerNo) {
        JsonObject s = one(st, m, "upgradeStores", "customerNo", customerNo, "店铺不存在");
        if ("Y".equals(text(s, "upgraded"))) {
            throw Failure.of("该店铺已是优客");
        }
        return s;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw Failure.of("手机号格式不正确");
        }
        return phone;
    }

    private static Merchant merchant(State st, Request r) {
        return (Merchant) st.byToken(Kind.MERCHANT, r.token());
    }

    /** The new login phone: well-formed, not the current one, not another merchant's; checked again when the change is made. */
    private static String newPhone(State st, Merchant m, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw Failure.of("手机号格式不正确");
        }
        if (phone.equals(m.username)) {
            throw Failure.of("新手机号不能与原手机号相同");
        }
        if (st.byUsername(Kind.MERCHANT, phone) != null) {
            throw Failure.of("该手机号已注册");
        }
        return phone;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    static String text(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
