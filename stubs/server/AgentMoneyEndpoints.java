// Stands in for the back end's agent money calls: brand and 惠商 accounts, withdrawal gate, limits, fee, pay password check, booked withdrawals, settlement cards, image upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.State.Agent;
import server.State.Kind;

import static server.State.text;

/**
 * The agent gateway's money calls, worked out from the data's "agentMoney" key: "remit" (limits and
 * fee, as the merchant's), "accounts" ({agentNo, group BRAND or JH, origin, brandName, brandDesc,
 * accountName, accountType, balance, aviBal, accountStatus, reportStatus Y/N/AUDITING,
 * settleSignLkl, stopMsg}), "settleCards" ({agentNo, id, status AUDIT_PASS/AUDITING/AUDIT_REJECT,
 * ...}), "cardBins" ({bin, cardType}: credit cards are refused), "maxCards", "templatePath" and the booked
 * "withdrawals". Uploaded images are kept in the state's agentImages by path.
 */
final class AgentMoneyEndpoints {
    private static final String AGENT = "/agent-gateway/uk/";
    private static final String PASSED = "AUDIT_PASS";
    private static final String AUDITING = "AUDITING";
    private static final String REJECTED = "AUDIT_REJECT";

    private AgentMoneyEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        JsonObject money = st.agentMoney;
        Map<String, String> images = st.agentImages;
        server.on(AGENT + "account/accountOriginBal", r -> {
            Agent a = agent(st, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("originAcc", groups(money, a, "BRAND"));
            out.put("jhAcc", groups(money, a, "JH"));
            return out;
        });
        server.on(AGENT + "account/accountOriginList", r -> {
            String origin = field(r, "origin");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject acc : mine(money, "accounts", agent(st, r))) {
                if (origin.isEmpty() || origin.equals(text(acc, "origin"))) {
                    out.add(acc);
                }
            }
            return out;
        });
        server.on(AGENT + "account/checkLimit", r -> checkLimit(money, agent(st, r), r));
        server.on(AGENT + "account/withdrawLimit", r -> {
            account(money, agent(st, r), r.require("accountType"));
            return money.getAsJsonObject("remit");
        });
        server.on(AGENT + "account/payPwdExist", r -> Map.of("exists", agent(st, r).payPassword == null ? "NO" : "YES"));
        server.on(AGENT + "account/preCalcFee", r -> {
            account(money, agent(st, r), r.require("accountType"));
            Map<String, String> fee = MerchantMoneyEndpoints.fee(money.getAsJsonObject("remit"), MerchantMoneyEndpoints.amount(r));
            fee.put("examineAmt", fee.get("remitAmount"));
            return fee;
        });
        server.on(AGENT + "account/withDrawV1", r -> withdraw(st, money, r));
        server.on(AGENT + "account/withdrawDetail", r -> {
            String order = r.require("transOrder");
            for (JsonObject w : mine(money, "withdrawals", agent(st, r))) {
                if (order.equals(text(w, "transOrder"))) {
                    return w;
                }
            }
            throw Failure.of("提现记录不存在");
        });
        // settlement cards
        server.on(AGENT + "agentSettleCard/findList", r -> {
            boolean forWithdrawal = !field(r, "accountType").isEmpty();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(money, "settleCards", agent(st, r))) {
                if (!forWithdrawal || PASSED.equals(text(c, "status"))) {
                    out.add(c);
                }
            }
            return out;
        });
        server.on(AGENT + "agentSettleCard/checkAddCard", r -> Map.of("addFlag", canAdd(money, agent(st, r)) ? "TRUE" : "FALSE"));
        server.on(AGENT + "agentSettleCard/modifySettleCard", r -> {
            JsonObject card = card(money, agent(st, r), r.require("id"));
            if (!PASSED.equals(text(card, "status"))) {
                throw Failure.of("该结算卡不能变更");
            }
            checkCard(money, agent(st, r), card, r);
            for (String k : new String[] {"bankAccountNo", "bankName", "bankCode", "prePhone"}) {
                card.addProperty(k, field(r, k));
            }
            return Map.of();
        });
        server.on(AGENT + "agentSettleCard/addSettleCard", r -> addCard(money, agent(st, r), images, r));
        server.on(AGENT + "agentSettleCard/templatePath", r -> {
            agent(st, r);
            return Map.of("warrantyPath", r.baseUrl() + "/" + text(money, "templatePath"));
        });
        // images
        server.on(AGENT + "uploadImg", r -> {
            agent(st, r);
            String data = r.require("fileBase64");
            try {
                if (Base64.getDecoder().decode(data).length == 0) {
                    throw Failure.of("图片为空");
                }
            } catch (IllegalArgumentException e) {
                throw Failure.of("图片格式有误");
            }
            String path = "img/" + r.require("bizType") + "/" + (images.size() + 1) + ".jpg";
            images.put(path, data);
            return Map.of("url", path);
        });
        server.on(AGENT + "showImg", r -> {
            agent(st, r);
            String data = images.get(r.require("path"));
            if (data == null) {
                throw Failure.of("图片不存在");
            }
            return Map.of("url", data);
        });
    }

    private static Agent agent(State st, Request r) {
        return (Agent) st.byToken(Kind.AGENT, r.token());
    }

    /** A field of the call, "" when absent. */
    private static String field(Request r, String name) {
        return r.get(name) == null ? "" : r.get(name).trim();
    }

    /** The entries of a list of the money data that belong to this agent. */
    private static List<JsonObject> mine(JsonObject money, String key, Agent a) {
        List<JsonObject> out = new ArrayList<>();
        if (!money.has(key)) {
            money.add(key, new JsonArray());
        }
        for (JsonElement e : money.getAsJsonArray(key)) {
            if (a.agentNo.equals(text(e.getAsJsonObject(), "agentNo"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** One row a brand (origin) of the group: the brand's name and description, its accounts' balance summed. */
    private static List<Map<String, String>> groups(JsonObject money, Agent a, String group) {
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        for (JsonObject acc : mine(money, "accounts", a)) {
            if (!group.equals(text(acc, "group"))) {
                continue;
            }
            Map<String, String> row = rows.computeIfAbsent(text(acc, "origin"), o -> {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("origin", o);
                m.put("accountName", text(acc, "brandName"));
                m.put("desc", text(acc, "brandDesc"));
                m.put("balance", "0.00");
                return m;
            });
            row.put("balance", new BigDecimal(row.get("balance")).add(new BigDecimal(text(acc, "balance"))).toPlainString());
        }
        return new ArrayList<>(rows.values());
    }

    static JsonObject account(JsonObject money, Agent a, String accountType) {
        for (JsonObject acc : mine(money, "accounts", a)) {
            if (accountType.equals(text(acc, "accountType"))) {
                return acc;
            }
        }
        throw Failure.of("账户不存在");
    }

    private static long todayCount(JsonObject money, Agent a, String accountType) {
        String today = State.now().substring(0, 10);
        return mine(money, "withdrawals", a).stream()
            .filter(w -> accountType.equals(text(w, "accountType")) && text(w, "withdrawTime").startsWith(today)).count();
    }

    private static List<JsonObject> passedCards(JsonObject money, Agent a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(money, "settleCards", a)) {
            if (PASSED.equals(text(c, "status"))) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * The withdraw gate: a frozen or stopped account and a report under review fail (98/510002, 98/1101);
     * an account at the day's count answers no object; else the report, agreement and withdraw flags.
     */
    private static Object checkLimit(JsonObject money, Agent a, Request r) {
        JsonObject acc = account(money, a, r.require("accountType"));
        String report = MerchantMoneyEndpoints.gate(acc);
        if (AUDITING.equals(report)) {
            throw new Failure(Failure.CODE, "1101", "报备中");
        }
        if (todayCount(money, a, text(acc, "accountType")) >= MerchantMoneyEndpoints.number(money.getAsJsonObject("remit"), "remitNum")) {
            return null;
        }
        List<JsonObject> cards = passedCards(money, a);
        JsonObject card = cards.isEmpty() ? new JsonObject() : cards.get(0);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("withdraw", cards.isEmpty() ? "N" : "Y");
        out.put("reportStatus", report);
        out.put("settleSignLkl", MerchantMoneyEndpoints.or(text(acc, "settleSignLkl"), "Y"));
        out.put("bankAccountName", text(card, "bankAccountName"));
        out.put("identityNo", text(card, "identityNo"));
        out.put("bankAccountNo", text(card, "bankAccountNo"));
        return out;
    }

    /** Checks the gate, the pay password, the limits, the day's count, the card and the balance, then books the withdrawal. */
    private static Object withdraw(State st, JsonObject money, Request r) {
        Agent a = agent(st, r);
        JsonObject acc = account(money, a, r.require("accountType"));
        MerchantMoneyEndpoints.checkGate(acc);
        MerchantMoneyEndpoints.checkPayPassword(st, a, r.require("payPwd"));
        JsonObject remit = money.getAsJsonObject("remit");
        BigDecimal amount = MerchantMoneyEndpoints.amount(r);
        MerchantMoneyEndpoints.checkLimits(remit, amount);
        BigDecimal avi = new BigDecimal(text(acc, "aviBal"));
        if (amount.compareTo(avi) > 0) {
            throw Failure.of("提现金额超出可用金额");
        }
        if (todayCount(money, a, text(acc, "accountType")) >= MerchantMoneyEndpoints.number(remit, "remitNum")) {
            throw Failure.of("此账户今日已达最大提现次数，请明日再试");
        }
        String cardId = field(r, "settleCardId");
        JsonObject card = null;
        for (JsonObject c : passedCards(money, a)) {
            if (card == null && (cardId.isEmpty() || cardId.equals(text(c, "id")))) {
                card = c;
            }
        }
        if (card == null) {
            throw Failure.of("结算卡不可用");
        }
        Map<String, String> fee = MerchantMoneyEndpoints.fee(remit, amount);
        acc.addProperty("aviBal", avi.subtract(amount).toPlainString());
        acc.addProperty("balance", new BigDecimal(text(acc, "balance")).subtract(amount).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("transOrder", "AW" + State.now().replaceAll("\\D", "") + String.format("%04d", money.getAsJsonArray("withdrawals").size() + 1));
        w.addProperty("agentNo", a.agentNo);
        w.addProperty("accountType", text(acc, "accountType"));
        w.addProperty("dpayAmount", amount.toPlainString());
        w.addProperty("fee", fee.get("fee"));
        w.addProperty("bankAccountNo", MerchantMoneyEndpoints.lastFour(text(card, "bankAccountNo")));
        w.addProperty("headBankName", text(card, "bankName"));
        w.addProperty("bankCode", text(card, "bankCode"));
        w.addProperty("status", "SUCCESS");
        w.addProperty("statusDesc", "提现成功");
        w.addProperty("withdrawTime", State.now());
        money.getAsJsonArray("withdrawals").add(w);
        return w;
    }

    private static boolean canAdd(JsonObject money, Agent a) {
        List<JsonObject> cards = mine(money, "settleCards", a);
        return cards.size() < MerchantMoneyEndpoints.number(money, "maxCards")
            && cards.stream().noneMatch(c -> AUDITING.equals(text(c, "status")));
    }

    private static JsonObject card(JsonObject money, Agent a, String id) {
        for (JsonObject c : mine(money, "settleCards", a)) {
            if (id.equals(text(c, "id"))) {
                return c;
            }
        }
        throw Failure.of("结算卡不存在");
    }

    /** The BIN entry the card number starts with, or null. */
    private static JsonObject bin(JsonObject money, String cardNo) {
        JsonArray bins = money.getAsJsonArray("cardBins");
        if (bins != null) {
            for (JsonElement e : bins) {
                if (cardNo.startsWith(text(e.getAsJsonObject(), "bin"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The card number, bank, reserved phone and card kind that an added or changed card must have. */
    private static void checkCard(JsonObject money, Agent a, JsonObject self, Request r) {
        String no = field(r, "bankAccountNo");
        if (!no.matches("\\d{12,19}")) {
            throw Failure.of("银行卡号不正确");
        }
        if (field(r, "bankName").isEmpty()) {
            throw Failure.of("请选择开户行");
        }
        if (!field(r, "prePhone").matches("1\\d{10}")) {
            throw Failure.of("银行预留手机号不正确");
        }
        JsonObject bin = bin(money, no);
        if (bin != null && "CREDIT_CARD".equals(text(bin, "cardType"))) {
            throw Failure.of("结算卡不可为贷记卡");
        }
        for (JsonObject c : mine(money, "settleCards", a)) {
            if (c != self && no.equals(text(c, "bankAccountNo"))) {
                throw Failure.of("该银行卡已添加");
            }
        }
    }

    /** Adds a card, or resubmits a rejected one (id given), for review; its photos must be uploaded ones. */
    private static Object addCard(JsonObject money, Agent a, Map<String, String> images, Request r) {
        String id = field(r, "id");
        JsonObject card;
        if (id.isEmpty()) {
            if (!canAdd(money, a)) {
                throw Failure.of("暂不能添加结算卡");
            }
            card = new JsonObject();
            card.addProperty("agentNo", a.agentNo);
            card.addProperty("id", "SC" + a.agentNo + (mine(money, "settleCards", a).size() + 1));
            card.addProperty("isAccredit", "N");
        } else {
            card = card(money, a, id);
            if (!REJECTED.equals(text(card, "status"))) {
                throw Failure.of("该结算卡不能重新提交");
            }
        }
        if (field(r, "bankAccountName").isEmpty() || !field(r, "identityNo").matches("\\d{17}[\\dXx]")) {
            throw Failure.of("身份证信息有误");
        }
        for (String k : new String[] {"idRsPath", "idWsPath", "cardPath", "warrantyPath"}) {
            String path = field(r, k);
            if (!images.containsKey(path) && (path.isEmpty() || !path.equals(text(card, k)))) {
                throw Failure.of("请上传" + ("warrantyPath".equals(k) ? "授权书" : "cardPath".equals(k) ? "银行卡照片" : "身份证照片"));
            }
        }
        checkCard(money, a, card, r);
        for (String k : new String[] {"bankAccountNo", "bankAccountName", "bankName", "bankCode", "identityNo",
            "idRsPath", "idWsPath", "cardPath", "warrantyPath", "facePath", "prePhone"}) {
            card.addProperty(k, field(r, k));
        }
        card.addProperty("status", AUDITING);
        card.addProperty("rejectReason", "");
        if (id.isEmpty()) {
            money.getAsJsonArray("settleCards").add(card);
        }
        return Map.of();
    }
}
