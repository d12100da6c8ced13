// Stands in for the back end's merchant money calls: accounts, withdrawal limits, fee, pay password check, booked withdrawals, settlement cards, auth info.
package server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.State.Kind;
import server.State.Merchant;

import static server.State.text;

/** The merchant gateway's balance, withdrawal and result calls. */
final class MerchantMoneyEndpoints {
    private static final String P = SignInEndpoints.MERCHANT;
    /** Wrong pay passwords in a row before the pay password locks. */
    private static final int PAY_PWD_TRIES = 5;
    /** Envelope code of a refused pay password; its object tells the tries left. */
    private static final String PAY_PWD_REFUSED = "91";
    /** failCode of an account that may not withdraw (frozen or stopped). */
    static final String STOPPED = "510002";

    private MerchantMoneyEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on(P + "account/accountList", r -> {
            Merchant m = merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.merchantAccounts) {
                if (m.userNo.equals(text(a, "userNo"))) {
                    out.add(a);
                }
            }
            return out;
        });
        server.on(P + "account/checkRemit", r -> {
            Merchant m = merchant(st, r);
            JsonObject a = account(st, m, r);
            JsonObject card = card(st, m);
            Map<String, String> out = new LinkedHashMap<>();
            out.put("reportStatus", gate(a));
            out.put("settleSign", or(text(a, "settleSign"), "Y"));
            out.put("withdraw", todayCount(st, m, a) < number(st.merchantRemit, "remitNum") ? "Y" : "N");
            out.put("bankAccountName", text(card, "bankAccountName"));
            out.put("identityNo", text(card, "identityNo"));
            out.put("bankAccountNo", text(card, "bankAccountNo"));
            return out;
        });
        server.on(P + "account/withdrawLimit", r -> {
            account(st, merchant(st, r), r);
            return st.merchantRemit;
        });
        server.on(P + "account/withDrawCardInfo", r -> {
            Merchant m = merchant(st, r);
            account(st, m, r);
            JsonObject card = card(st, m);
            Map<String, String> out = new LinkedHashMap<>();
            out.put("bankName", text(card, "bankName"));
            out.put("bankCardNo", lastFour(text(card, "bankAccountNo")));
            return out;
        });
        server.on(P + "account/payPwdExist", r -> Map.of("exists", merchant(st, r).payPassword == null ? "NO" : "YES"));
        server.on(P + "account/preCalcFee", r -> {
            account(st, merchant(st, r), r);
            return fee(st.merchantRemit, amount(r));
        });
        server.on(P + "account/withDraw", r -> withdraw(st, r));
        server.on(P + "account/withdrawDetail", r -> withdrawal(st, merchant(st, r), r.require("transOrder")));
        server.on(P + "account/retryPay", r -> {
            JsonObject w = withdrawal(st, merchant(st, r), r.require("transOrder"));
            if (!"Y".equals(text(w, "isRedemption"))) {
                throw Failure.of("该笔提现不能重新出款");
            }
            w.addProperty("status", "PROCESS");
            w.addProperty("statusDesc", "出款中");
            w.addProperty("isRedemption", "N");
            return Map.of();
        });
        // settlement cards
        server.on(P + "settle/queryUserSettleInfo", r -> {
            Merchant m = merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.merchantSettleCards) {
                if (m.userNo.equals(text(c, "userNo"))) {
                    out.add(c);
                }
            }
            return out;
        });
        // auth info
        server.on(P + "user/findByUserNo", r -> {
            Merchant m = merchant(st, r);
            JsonObject card = card(st, m);
            Map<String, String> out = new LinkedHashMap<>();
            out.put("phoneNo", State.text(m.phoneNo));
            out.put("identityNo", text(card, "identityNo"));
            out.put("legalPerson", text(card, "bankAccountName"));
            out.put("status", State.text(m.authStatus));
            out.put("statusName", "Y".equals(m.authStatus) ? "已认证" : "未认证");
            for (String k : new String[] {"bankAccountNo", "bankName", "bankCode", "prePhone"}) {
                out.put(k, text(card, k));
            }
            return out;
        });
    }

    private static Merchant merchant(State st, Request r) {
        return (Merchant) st.byToken(Kind.MERCHANT, r.token());
    }

    static String or(String v, String otherwise) {
        return v.isEmpty() ? otherwise : v;
    }

    static int number(JsonObject o, String key) {
        return Integer.parseInt(or(text(o, key), "0"));
    }

    static String lastFour(String no) {
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }

    /** The merchant's account named by customerNo and accountType. */
    private static JsonObject account(State st, Merchant m, Request r) {
        String customerNo = r.require("customerNo");
        String type = r.require("accountType");
        for (JsonObject a : st.merchantAccounts) {
            if (m.userNo.equals(text(a, "userNo")) && customerNo.equals(text(a, "customerNo")) && type.equals(text(a, "accountType"))) {
                return a;
            }
        }
        throw Failure.of("账户不存在");
    }

    private static JsonObject card(State st, Merchant m) {
        for (JsonObject c : st.merchantSettleCards) {
            if (m.userNo.equals(text(c, "userNo"))) {
                return c;
            }
        }
        throw Failure.of("未绑定结算卡");
    }

    static BigDecimal amount(Request r) {
        try {
            return new BigDecimal(r.require("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw Failure.of("提现金额有误");
        }
    }

    /** Fee = amount x remitFee% + extAmt of these limits; the card receives the rest. */
    static Map<String, String> fee(JsonObject remit, BigDecimal amount) {
        BigDecimal rate = new BigDecimal(or(text(remit, "remitFee"), "0"));
        BigDecimal ext = new BigDecimal(or(text(remit, "extAmt"), "0"));
        BigDecimal fee = amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).add(ext);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("amount", amount.toPlainString());
        out.put("rate", rate.toPlainString());
        out.put("fee", fee.toPlainString());
        out.put("remitAmount", amount.subtract(fee).toPlainString());
        out.put("extAmt", ext.toPlainString());
        return out;
    }

    private static long todayCount(State st, Merchant m, JsonObject a) {
        String today = State.now().substring(0, 10);
        return st.merchantWithdrawals.stream().filter(w -> m.userNo.equals(text(w, "userNo"))
            && text(a, "customerNo").equals(text(w, "customerNo")) && text(a, "accountType").equals(text(w, "accountType"))
            && text(w, "withdrawTime").startsWith(today)).count();
    }

    /** Checks the gate, the pay password, the limits, the day's count and the balance, then books the withdrawal. */
    private static Object withdraw(State st, Request r) {
        Merchant m = merchant(st, r);
        JsonObject a = account(st, m, r);
        checkGate(a);
        checkPayPassword(st, m, r.require("payPwd"));
        BigDecimal amount = amount(r);
        checkLimits(st.merchantRemit, amount);
        BigDecimal avi = new BigDecimal(text(a, "aviBal"));
        if (amount.compareTo(avi) > 0) {
            throw Failure.of("提现金额超出可用金额");
        }
        if (todayCount(st, m, a) >= number(st.merchantRemit, "remitNum")) {
            throw Failure.of("此账户今日已达最大提现次数，请明日再试");
        }
        JsonObject card = card(st, m);
        Map<String, String> fee = fee(st.merchantRemit, amount);
        a.addProperty("aviBal", avi.subtract(amount).toPlainString());
        a.addProperty("balance", new BigDecimal(text(a, "balance")).subtract(amount).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("transOrder", "W" + State.now().replaceAll("\\D", "") + String.format("%04d", st.merchantWithdrawals.size() + 1));
        w.addProperty("userNo", m.userNo);
        w.addProperty("customerNo", text(a, "customerNo"));
        w.addProperty("accountType", text(a, "accountType"));
        w.addProperty("dpayAmount", amount.toPlainString());
        w.addProperty("fee", fee.get("fee"));
        w.addProperty("bankAccountNo", lastFour(text(card, "bankAccountNo")));
        w.addProperty("headBankName", text(card, "bankName"));
        w.addProperty("bankCode", text(card, "bankCode"));
        w.addProperty("status", "SUCCESS");
        w.addProperty("statusDesc", "提现成功");
        w.addProperty("isRedemption", "N");
        w.addProperty("withdrawTime", State.now());
        st.merchantWithdrawals.add(w);
        return w;
    }

    /**
     * The withdraw gate of an account, shared by checkRemit, checkLimit and the withdrawals: a frozen
     * or stopped account fails (98/510002); else its report flag, "Y" when it has none.
     */
    static String gate(JsonObject account) {
        if (!"NORMAL".equals(text(account, "accountStatus")) || !text(account, "stopMsg").isEmpty()) {
            throw new Failure(Failure.CODE, STOPPED, or(text(account, "stopMsg"), "账户异常,请联系客服"));
        }
        return or(text(account, "reportStatus"), "Y");
    }

    /** Refuses a withdrawal that the gate does not let through: a frozen or stopped account, or a report owed or under review. */
    static void checkGate(JsonObject account) {
        String report = gate(account);
        if (!"Y".equals(report)) {
            throw Failure.of("N".equals(report) ? "未报备暂时不能提现" : "报备审核中，暂不能提现");
        }
    }

    /** Checks the account's pay password; wrong ones in a row lock it after PAY_PWD_TRIES, a right one clears the count. */
    static void checkPayPassword(State st, State.Account a, String given) {
        if (a.payPassword == null) {
            throw Failure.of("未设置支付密码");
        }
        int wrong = st.payPwdErrors.getOrDefault(a.number(), 0);
        if (wrong >= PAY_PWD_TRIES || !a.payPassword.equals(given)) {
            wrong = Math.min(PAY_PWD_TRIES, wrong + 1);
            st.payPwdErrors.put(a.number(), wrong);
            int left = PAY_PWD_TRIES - wrong;
            JsonObject data = new JsonObject();
            data.addProperty("errorTimes", String.valueOf(left));
            data.addProperty("retMsg", left == 0 ? "支付密码已锁定" : "支付密码错误，还可输入" + left + "次");
            Failure f = new Failure(PAY_PWD_REFUSED, Failure.GENERAL, text(data, "retMsg"));
            f.data = data;
            throw f;
        }
        st.payPwdErrors.remove(a.number());
    }

    /** Refuses an amount outside remitMin..remitMax of these limits. */
    static void checkLimits(JsonObject remit, BigDecimal amount) {
        BigDecimal min = new BigDecimal(text(remit, "remitMin"));
        BigDecimal max = new BigDecimal(text(remit, "remitMax"));
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw Failure.of("提现金额为：" + min.toPlainString() + "元-" + max.toPlainString() + "元");
        }
    }

    private static JsonObject withdrawal(State st, Merchant m, String transOrder) {
        for (JsonObject w : st.merchantWithdrawals) {
            if (m.userNo.equals(text(w, "userNo")) && transOrder.equals(text(w, "transOrder"))) {
                return w;
            }
        }
        throw Failure.of("提现记录不存在");
    }
}
