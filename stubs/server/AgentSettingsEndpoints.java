// Stands in for the back end's agent calls of the settings, login-phone change, real-name authentication and identity report.
package server;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import server.State.Agent;
import server.State.Kind;

import static server.State.text;

/**
 * The agent screens opened from the profile tab's settings: account deletion, voice broadcast,
 * login-phone change (a code to the old phone, then one to the new), real-name authentication with
 * the card-BIN table and bank list of the data, and the identity report before a withdrawal.
 */
final class AgentSettingsEndpoints {
    private static final String P = SignInEndpoints.AGENT;
    // SMS code purposes of the phone change
    private static final String OLD_PHONE = "changeOldPhone";
    private static final String NEW_PHONE = "changeNewPhone";
    /** failCode of a report that is kept for a manual review. */
    static final String REPORT_REVIEW = "1101";

    private AgentSettingsEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on(P + "operator/cancel", r -> cancel(st, agent(st, r)));
        server.on(P + "operator/findByVoiceStatus", r -> Map.of("voiceStatus", State.text(agent(st, r).voiceStatus)));
        server.on(P + "operator/changeVoiceStatus", r -> {
            String status = r.require("status");
            if (!status.equals("TRUE") && !status.equals("FALSE")) {
                throw Failure.of("参数格式错误: status");
            }
            agent(st, r).voiceStatus = status;
            return done();
        });
        // phone change: without phoneNo the code goes to the current phone, else to the new one
        server.on(P + "operator/changeUsernameSendCode", r -> {
            Agent a = agent(st, r);
            String phone = r.get("phoneNo");
            if (phone == null || phone.isBlank()) {
                st.sendCode(Kind.AGENT, OLD_PHONE, a.username);
            } else {
                st.sendCode(Kind.AGENT, NEW_PHONE, freePhone(st, phone.trim()));
            }
            return done();
        });
        server.on(P + "operator/changeUsernameCheckCode", r -> {
            Agent a = agent(st, r);
            st.checkCode(Kind.AGENT, OLD_PHONE, a.username, r.require("checkCode"));
            return done();
        });
        server.on(P + "operator/changeUsername", r -> {
            Agent a = agent(st, r);
            String phone = freePhone(st, r.require("phoneNo"));
            st.checkCode(Kind.AGENT, NEW_PHONE, phone, r.require("checkCode"));
            st.useCheckedCode(Kind.AGENT, OLD_PHONE, a.username);
            st.useCode(Kind.AGENT, NEW_PHONE, phone, r.require("checkCode"));
            a.username = phone;
            st.logout(a);
            return done();
        });
        server.on(P + "settleBank/findAllHeanBankName", r -> st.agentBanks);
        server.on(P + "settleBank/findByCardBin", r -> cardBin(st, r.require("bankAccountNo")));
        server.on(P + "register/realnameAuth", r -> realName(st, agent(st, r), r));
        server.on(P + "account/reportCard", r -> report(st, agent(st, r), r));
    }

    private static Agent agent(State st, Request r) {
        return (Agent) st.byToken(Kind.AGENT, r.token());
    }

    private static Object done() {
        return new LinkedHashMap<String, Object>();
    }

    /** Books the deletion for review, once per agent. */
    private static Object cancel(State st, Agent a) {
        JsonObject c = null;
        for (JsonObject o : st.agentCancels) {
            if (a.agentNo.equals(text(o, "agentNo"))) {
                c = o;
            }
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("agentNo", a.agentNo);
            c.addProperty("status", "AUDITING");
            c.addProperty("time", State.now());
            st.agentCancels.add(c);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", text(c, "status"));
        out.put("msg", "注销申请已提交（" + text(c, "time") + "）\n我们会在15个工作日内完成核查和处理");
        return out;
    }

    /** A well-formed phone that no agent logs in with yet. */
    private static String freePhone(State st, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw Failure.of("手机号格式不正确");
        }
        if (st.byUsername(Kind.AGENT, phone) != null) {
            throw Failure.of("该手机号已注册");
        }
        return phone;
    }

    /** The bank of a card number by its longest matching BIN in the data; unknown cards are refused. */
    private static JsonObject cardBin(State st, String cardNo) {
        JsonObject best = null;
        for (JsonObject b : st.agentCardBins) {
            String bin = text(b, "bin");
            if (cardNo.startsWith(bin) && (best == null || bin.length() > text(best, "bin").length())) {
                best = b;
            }
        }
        if (best == null) {
            throw Failure.of("无法识别该银行卡，请核对卡号");
        }
        JsonObject out = new JsonObject();
        out.addProperty("bankCode", text(best, "bankCode"));
        out.addProperty("bankName", text(best, "bankName"));
        out.addProperty("cardType", text(best, "cardType"));
        return out;
    }

    /** Checks name, ID number, a debit card of a known bank and the reserved phone, then marks the agent authenticated. */
    private static Object realName(State st, Agent a, Request r) {
        String name = r.require("realName");
        String idNo = r.require("identityNo").toUpperCase();
        if (!validId(idNo)) {
            throw Failure.of("身份证号码不正确");
        }
        String cardNo = r.require("bankAccountNo");
        JsonObject bin = cardBin(st, cardNo);
        if ("CREDIT_CARD".equals(text(bin, "cardType"))) {
            throw Failure.of("结算卡不可为贷记卡");
        }
        String bankCode = r.require("bankCode");
        if (!bankCode.equals(text(bin, "bankCode"))) {
            throw Failure.of("开户银行与卡号不符");
        }
        if (!r.require("prePhone").matches("1\\d{10}")) {
            throw Failure.of("银行预留手机号格式不正确");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("agentNo", a.agentNo);
        auth.addProperty("realName", name);
        auth.addProperty("identityNo", idNo);
        auth.addProperty("bankAccountNo", cardNo);
        auth.addProperty("bankName", r.require("bankName"));
        auth.addProperty("bankCode", bankCode);
        auth.addProperty("prePhone", r.require("prePhone"));
        auth.addProperty("time", State.now());
        st.agentAuths.add(auth);
        a.realname = name;
        a.status = "Y";
        return done();
    }

    /** An 18-character resident ID number whose last character is its check digit. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /**
     * Books the identity report of one of the agent's accounts: both ID photos must be images and
     * the face picture an uploaded one. It is reported at once for an agent that has passed the
     * real-name authentication, and the account's withdraw gate opens; otherwise it is kept for a
     * manual review (98/1101).
     */
    private static Object report(State st, Agent a, Request r) {
        JsonObject account = AgentMoneyEndpoints.account(st.agentMoney, a, r.require("accountType"));
        if (MerchantIdentityEndpoints.decode(r.require("idCardRsB64")).length == 0
            || MerchantIdentityEndpoints.decode(r.require("idCardWsB64")).length == 0) {
            throw Failure.of("请上传身份证照片");
        }
        if (!st.agentImages.containsKey(r.require("faceDetectUrl"))) {
            throw Failure.of("请进行活体认证");
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("agentNo", a.agentNo);
        rep.addProperty("accountType", r.require("accountType"));
        rep.addProperty("idCardRs", r.require("idCardRsB64").length());
        rep.addProperty("idCardWs", r.require("idCardWsB64").length());
        rep.addProperty("faceDetectUrl", r.require("faceDetectUrl"));
        rep.addProperty("time", State.now());
        boolean passed = "Y".equals(a.status) && a.realname != null && !a.realname.isBlank();
        rep.addProperty("status", passed ? "SUCCESS" : "AUDITING");
        st.agentReports.add(rep);
        account.addProperty("reportStatus", passed ? "Y" : "AUDITING");
        if (!passed) {
            throw new Failure(Failure.CODE, REPORT_REVIEW, "提交成功，请等待审核");
        }
        return "SUCCESS";
    }
}
