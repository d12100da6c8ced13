// Stands in for the back end's sign-in calls: login, SMS codes, register, passwords, third-party binding, sessions.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import server.State.Account;
import server.State.Agent;
import server.State.Kind;
import server.State.Merchant;

/** Sign-in and session endpoints of the agent gateway and the merchant gateway. */
final class SignInEndpoints {
    static final String AGENT = "/agent-gateway/uk/";
    static final String MERCHANT = "/cust-gateway/un/";

    // SMS code purposes: a code serves only the purpose it was sent for.
    private static final String LOGIN = "login";
    private static final String REGISTER = "register";
    private static final String LOST_PASSWORD = "lostPassword";
    private static final String BIND = "bind";
    private static final String PAY_PASSWORD = "payPassword";
    private static final String POS = "pos";

    private SignInEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        for (Kind kind : Kind.values()) {
            String p = kind == Kind.AGENT ? AGENT : MERCHANT;
            server.on(p + "login", r -> login(st, kind, r));
            server.on(p + "loginPassSendCode", r -> {
                st.sendCode(kind, LOGIN, st.existing(kind, r.require("username")).username);
                return done();
            });
            server.on(p + "tripartiteLogin", r -> tripartiteLogin(st, kind, r));
            server.on(p + "operator/tripartiteAuthBindCheckCode", r -> {
                r.require("unionId");
                r.require("type");
                st.sendCode(kind, BIND, st.existing(kind, r.require("username")).username);
                return done();
            });
            server.on(p + "operator/tripartiteAuthBind", r -> bind(st, kind, r));
            server.on(p + "operator/loseLoginPassSendCode", r -> {
                st.sendCode(kind, LOST_PASSWORD, st.existing(kind, r.require("username")).username);
                return done();
            });
            server.on(p + "operator/loseLoginPassCheckCode", r -> {
                Account a = st.existing(kind, r.require("username"));
                st.checkCode(kind, LOST_PASSWORD, a.username, r.require("checkCode"));
                return done();
            });
            server.on(p + "operator/loseLoginPassword", r -> resetPassword(st, kind, r));
            server.on(p + "operator/modifyLoginPassword", r -> changePassword(st, kind, r));
            server.on(p + "account/sendSmsInfo", r -> {
                st.sendCode(kind, PAY_PASSWORD, st.byToken(kind, r.token()).username);
                return done();
            });
            server.on(p + "account/checkSmsInfo", r -> {
                Account a = st.byToken(kind, r.token());
                st.checkCode(kind, PAY_PASSWORD, a.username, r.require("smsCode"));
                return done();
            });
            server.on(p + "account/setPayPwd", r -> setPayPassword(st, kind, r));
            server.on(p + "logout", r -> {
                st.logout(st.byToken(kind, r.token()));
                return done();
            });
        }
        server.on(AGENT + "register/getSecurityCode", r -> {
            st.sendCode(Kind.AGENT, REGISTER, newPhone(st, Kind.AGENT, r.require("username")));
            return done();
        });
        server.on(AGENT + "register/self", r -> registerAgent(st, r));
        server.on(AGENT + "operator/getAuthByToken", r -> st.byToken(Kind.AGENT, r.token()).profile());

        server.on(MERCHANT + "register/getSecurityCode", r -> {
            st.sendCode(Kind.MERCHANT, REGISTER, newPhone(st, Kind.MERCHANT, r.require("username")));
            return done();
        });
        server.on(MERCHANT + "register/checkCode", r -> {
            String phone = newPhone(st, Kind.MERCHANT, r.require("username"));
            st.checkCode(Kind.MERCHANT, REGISTER, phone, r.require("securityCode"));
            return done();
        });
        server.on(MERCHANT + "register/registerUser", r -> registerMerchant(st, r));
        server.on(MERCHANT + "custIncrPos/bindPhoneNoSms", r -> {
            posMerchant(st, r);
            st.sendCode(Kind.MERCHANT, POS, newPhone(st, Kind.MERCHANT, r.require("phoneNo")));
            return done();
        });
        server.on(MERCHANT + "custIncrPos/bindPhoneNo", r -> activatePosMerchant(st, r));
    }

    /** The object of a call that has nothing to give back. */
    private static Object done() {
        return new LinkedHashMap<String, Object>();
    }

    /** A phone number for a new account of the kind: well-formed and not taken. */
    private static String newPhone(State st, Kind kind, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw Failure.of("手机号格式不正确");
        }
        if (st.byUsername(kind, phone) != null) {
            throw Failure.of("该手机号已注册");
        }
        return phone;
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw Failure.of("密码长度须为6-20位");
        }
    }

    private static String imei(Request r) {
        String imei = r.get("imei");
        return imei == null || imei.isBlank() ? r.header("imei") : imei;
    }

    /** By password (loginType PASSWORD, the default) or by an SMS code from loginPassSendCode (VERIFY_CODE). */
    private static Object login(State st, Kind kind, Request r) {
        String username = r.require("username");
        String secret = r.require("password");
        String type = r.get("loginType") == null || r.get("loginType").isBlank() ? "PASSWORD" : r.get("loginType");
        Account a = st.byUsername(kind, username);
        if ("VERIFY_CODE".equals(type)) {
            if (a == null) {
                throw Failure.of("该手机号未注册");
            }
            st.useCode(kind, LOGIN, username, secret);
        } else if ("PASSWORD".equals(type)) {
            if (a == null || a.password == null || !a.password.equals(secret)) {
                throw Failure.of("用户名或密码错误");
            }
        } else {
            throw Failure.of("不支持的登录方式: " + type);
        }
        st.login(a, imei(r));
        return a.profile();
    }

    /** Logs in the account bound to this unionId; 98/1003 when no account is bound yet. */
    private static Object tripartiteLogin(State st, Kind kind, Request r) {
        Account a = st.byUnionId(kind, r.require("unionId"));
        if (a == null) {
            throw Failure.unbound();
        }
        st.login(a, imei(r));
        return a.profile();
    }

    /** Binds a third-party id to the account of this phone, with the code from tripartiteAuthBindCheckCode. */
    private static Object bind(State st, Kind kind, Request r) {
        Account a = st.existing(kind, r.require("username"));
        String unionId = r.require("unionId");
        String type = r.require("type");
        st.useCode(kind, BIND, a.username, r.require("checkCode"));
        st.bindUnionId(kind, a, type, unionId);
        return done();
    }

    /** Forgotten password: the code from loseLoginPassSendCode sets a new one and ends the session. */
    private static Object resetPassword(State st, Kind kind, Request r) {
        Account a = st.existing(kind, r.require("username"));
        String code = r.require("checkCode");
        String password = r.require("newPassword");
        checkNewPassword(password);
        st.useCode(kind, LOST_PASSWORD, a.username, code);
        a.password = password;
        a.passwordType = "N";
        st.logout(a);
        return done();
    }

    /** Logged-in change of the login password; the session ends so that the user logs in again. */
    private static Object changePassword(State st, Kind kind, Request r) {
        Account a = st.byToken(kind, r.token());
        String old = r.require("oldPassword");
        String password = r.require("newPassword");
        if (a.password == null || !a.password.equals(old)) {
            throw Failure.of("原密码错误");
        }
        checkNewPassword(password);
        a.password = password;
        a.passwordType = "N";
        st.logout(a);
        return done();
    }

    /** Sets the 6-digit pay password with the code from account/sendSmsInfo. */
    private static Object setPayPassword(State st, Kind kind, Request r) {
        Account a = st.byToken(kind, r.token());
        String pay = r.require("payPwd");
        String code = r.require("smsCode");
        if (!pay.matches("\\d{6}")) {
            throw Failure.of("支付密码须为6位数字");
        }
        st.useCode(kind, PAY_PASSWORD, a.username, code);
        a.payPassword = pay;
        // a new password lifts the lock of wrong ones
        st.payPwdErrors.remove(a.number());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("accountType", kind.name());
        result.put("userNo", a.number());
        result.put("finishTime", State.now());
        return result;
    }

    /** A new agent under the agent whose invite code is given; its initial password goes to its phone. */
    private static Object registerAgent(State st, Request r) {
        String phone = newPhone(st, Kind.AGENT, r.require("username"));
        String code = r.require("securityCode");
        Agent inviter = st.agentByInviterCode(r.require("inviterCode"));
        if (inviter == null) {
            throw Failure.of("邀请码不存在");
        }
        st.useCode(Kind.AGENT, REGISTER, phone, code);
        Agent a = new Agent();
        a.agentNo = st.newNumber(Kind.AGENT, "A");
        a.username = phone;
        a.agentName = "";
        a.parentAgentNo = inviter.agentNo;
        a.agentLine = inviter.agentLine;
        a.brand = inviter.brand;
        a.levels = nextLevel(inviter.levels);
        a.operatorType = inviter.operatorType;
        a.policyId = inviter.policyId;
        a.policyName = inviter.policyName;
        a.faceDetection = "N";
        a.inviterCode = st.newInviterCode();
        a.status = "N";
        a.voiceStatus = "TRUE";
        a.faceAuthStatus = "N";
        a.password = st.newInitialPassword(phone);
        a.passwordType = "I";
        st.agents.add(a);
        st.login(a, imei(r));
        return a.profile();
    }

    private static String nextLevel(String levels) {
        try {
            return String.valueOf(Integer.parseInt(State.text(levels).trim()) + 1);
        } catch (NumberFormatException e) {
            return State.text(levels);
        }
    }

    /** Creates the merchant account once register/checkCode has accepted the code; logs it in. */
    private static Object registerMerchant(State st, Request r) {
        String phone = newPhone(st, Kind.MERCHANT, r.require("username"));
        String password = r.require("password");
        checkNewPassword(password);
        st.useCheckedCode(Kind.MERCHANT, REGISTER, phone);
        Merchant m = new Merchant();
        m.userNo = st.newNumber(Kind.MERCHANT, "M");
        m.username = phone;
        m.phoneNo = phone;
        m.password = password;
        m.passwordType = "N";
        m.userStatus = "NORMAL";
        m.authStatus = "N";
        m.brand = State.text(r.header("brand"));
        st.merchants.add(m);
        st.login(m, imei(r));
        return m.profile();
    }

    /** The merchant set up at a POS with this ID-card and settlement-card number, not yet with an app login. */
    private static Merchant posMerchant(State st, Request r) {
        String id = r.require("identityNo").replace(" ", "");
        String card = r.require("bankAccountNo").replace(" ", "");
        for (Merchant m : st.merchants) {
            if (id.equalsIgnoreCase(State.text(m.identityNo)) && card.equals(State.text(m.bankAccountNo))) {
                if (m.username != null) {
                    throw Failure.of("该商户已开通账号，请直接登录");
                }
                return m;
            }
        }
        throw Failure.of("身份证号或结算卡号不正确");
    }

    /** Gives the POS merchant its app login: this phone and password, once the code is right. */
    private static Object activatePosMerchant(State st, Request r) {
        Merchant m = posMerchant(st, r);
        String phone = newPhone(st, Kind.MERCHANT, r.require("phoneNo"));
        String code = r.require("checkCode");
        String password = r.require("password");
        checkNewPassword(password);
        st.useCode(Kind.MERCHANT, POS, phone, code);
        m.username = phone;
        m.phoneNo = phone;
        m.password = password;
        m.passwordType = "N";
        return done();
    }
}
