// Stands in for the back end's store: agents, merchants, sessions, SMS codes and start-up content, in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All the server's data, loaded once from the JSON data file and changed in memory by the
 * handlers. Field names are the data file's keys. Callers hold the lock (the server runs one
 * handler at a time on this object).
 */
public final class State {

    /** The two kinds of account; each has its own gateway, token space and SMS codes. */
    public enum Kind { AGENT, MERCHANT }

    /** What agents and merchants share: the login name, passwords, third-party ids and the session. */
    public abstract static class Account {
        public String username;
        public String password;
        /** "I" while the password is the initial one, "N" once the user has set it. */
        public String passwordType;
        public String payPassword;
        public String imei;
        /** Third-party type (as the app sends it) to unionId. */
        public Map<String, String> unionIds = new LinkedHashMap<>();
        transient String token;
        transient long tokenUsedAt;
        transient String loginTime;

        /** The account number: agentNo or userNo. */
        abstract String number();

        /** The login reply, field for field as the app's profile class. */
        abstract Map<String, Object> profile();
    }

    public static final class Agent extends Account {
        public String agentNo;
        public String agentName;
        public String createTime;
        public String parentAgentNo;
        public String agentLine;
        public String brand;
        public String levels;
        public String operatorType;
        public String policyId;
        public String policyName;
        public String faceDetection;
        public String inviterCode;
        public String status;
        public String voiceStatus;
        public String realname;
        public String faceAuthStatus;
        public String faceAuthUrl;
        public String faceAuthDesc;

        @Override
        String number() {
            return agentNo;
        }

        @Override
        Map<String, Object> profile() {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("policyId", text(policyId));
            p.put("policyName", text(policyName));
            p.put("username", text(username));
            p.put("agentNo", agentNo);
            p.put("parentAgentNo", text(parentAgentNo));
            p.put("agentLine", text(agentLine));
            p.put("brand", text(brand));
            p.put("levels", text(levels));
            p.put("operatorType", text(operatorType));
            p.put("agentName", text(agentName));
            p.put("token", text(token));
            p.put("faceDetection", text(faceDetection));
            p.put("inviterCode", text(inviterCode));
            p.put("imei", text(imei));
            p.put("passwordType", text(passwordType));
            p.put("status", text(status));
            p.put("voiceStatus", text(voiceStatus));
            p.put("loginTime", text(loginTime));
            p.put("realname", realname);
            p.put("faceAuthStatus", faceAuthStatus);
            p.put("faceAuthUrl", faceAuthUrl);
            p.put("faceAuthDesc", faceAuthDesc);
            return p;
        }
    }

    public static final class Merchant extends Account {
        public String userNo;
        public String phoneNo;
        public String userStatus;
        /** "Y" once the real-name authentication is done. */
        public String authStatus;
        public String brand;
        public String firstAgentNo;
        public String firstCustNo;
        /** ID-card and settlement-card numbers of a merchant set up at a POS; used to activate its app login. */
        public String identityNo;
        public String bankAccountNo;

        @Override
        String number() {
            return userNo;
        }

        @Override
        Map<String, Object> profile() {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("username", text(username));
            p.put("userNo", text(userNo));
            p.put("phoneNo", text(phoneNo));
            p.put("userStatus", text(userStatus));
            p.put("authStatus", text(authStatus));
            p.put("token", text(token));
            p.put("brand", text(brand));
            p.put("loginTime", text(loginTime));
            p.put("passwordType", text(passwordType));
            p.put("firstAgentNo", text(firstAgentNo));
            p.put("firstCustNo", text(firstCustNo));
            return p;
        }
    }

    /** An SMS code waiting to be used. */
    private static final class Code {
        String value;
        long expiresAt;
        boolean checked;
    }

    // ---- from the data file ----
    /** Folder, relative to the data file, whose files GET requests download. */
    String filesDir;
    long tokenTtlSeconds = 7200;
    long codeTtlSeconds = 300;
    /** {version, UP_URL, MARKET_NAME, CONTENT}: offered to apps older than version; null for none. */
    public JsonObject appUpdate;
    List<JsonObject> startBanners = new ArrayList<>();
    JsonObject pageIcons = new JsonObject();
    List<Agent> agents = new ArrayList<>();
    List<Merchant> merchants = new ArrayList<>();
    // merchant app's tabs
    /** Banners by place (type): HOME_PAGE, START_PAGE, ADDED_CFG. */
    public Map<String, List<JsonObject>> merchantBanners = new LinkedHashMap<>();
    /** The merchant app's newest version: {version, UP_TYPE, CONTENT, UP_URL, MARKET_NAME}; null for none. */
    public JsonObject merchantVersion;
    /** Face and willingness checks: {appId, version, secret, subjects [{ownerNo, name, idNo}]}; orders are added as they are signed. */
    public JsonObject webFace = new JsonObject();
    /** The function grid: {menuName, icon, jumpPath, menuCode, jumpType, sort, status}. */
    public List<JsonObject> merchantMenus = new ArrayList<>();
    /** Badge counts of the grid: {userNo, menuCode, tipNum}. */
    public List<JsonObject> merchantMenuTips = new ArrayList<>();
    /** Platform notices (popped up when isPop is Y) and the daily pop-ups (one a day per code). */
    public List<JsonObject> merchantNotices = new ArrayList<>();
    public List<JsonObject> merchantDailyPops = new ArrayList<>();
    /** Notices to one merchant (ownerNo). */
    public List<JsonObject> merchantMessages = new ArrayList<>();
    /** Transactions: {userNo, daysAgo, transAmount, settled}. */
    public List<JsonObject> merchantTrans = new ArrayList<>();
    /** Accounts: {userNo, accountType, balance, aviBal}. */
    public List<JsonObject> merchantAccounts = new ArrayList<>();
    // merchant money (accounts also carry customerNo, fullName, accountName, origin, accountStatus, reportStatus, settleSign)
    /** Withdrawal limits of merchant accounts: {remitMin, remitMax, remitNum (a day), remitFee (%), feeType, extAmt}. */
    public JsonObject merchantRemit = new JsonObject();
    /** Settlement cards: {userNo, cardType, status, fullName, originName, bankAccountName, identityNo, bankAccountNo, bankName, bankCode, prePhone, areaName, areaCode}. */
    public List<JsonObject> merchantSettleCards = new ArrayList<>();
    /** Booked withdrawals: {transOrder, userNo, customerNo, accountType, dpayAmount, fee, bankAccountNo, status, statusDesc, isRedemption, withdrawTime}. */
    public List<JsonObject> merchantWithdrawals = new ArrayList<>();
    /** Wrong pay passwords in a row by account number (merchant userNo, agentNo). */
    transient Map<String, Integer> payPwdErrors = new HashMap<>();
    /** Common questions: {questionType, id, title, content, createTime}. */
    public List<JsonObject> questions = new ArrayList<>();
    /** The agent tabs' content: banners, menu switches, transactions, messages, notices, task tips, work orders, grade tags, data filters. */
    JsonObject agentHome = new JsonObject();
    /** The agent's money: withdrawal limits, brand and 惠商 (JH) accounts, settlement cards, card BINs, booked withdrawals. */
    public JsonObject agentMoney = new JsonObject();
    /** The agent profile side: head images, shop orders, monthly grades, extra messages, posters. */
    JsonObject agentProfile = new JsonObject();
    /** The college's lessons of each course ("classes") and the agents' favourite lessons ("favourites"). */
    JsonObject college = new JsonObject();
    // merchant identity (account history, settlement card changes, real-name auth, reports)
    /** Account records: {userNo, customerNo, accountType, bizType, bizDesc, transAmt, fundSymbol, status, statusDesc, transOrder, monthsAgo, day, time}. */
    public List<JsonObject> merchantAccountRecords = new ArrayList<>();
    /** Card BINs: {bin, bankName, bankCode, cardType (DEBIT or CREDIT)}. */
    public List<JsonObject> merchantCardBins = new ArrayList<>();
    /** Areas: {code, name, level (PROVINCE, CITY, DISTRICT), parentCode}. */
    public List<JsonObject> merchantAreas = new ArrayList<>();
    /** Head banks: {bankName, bankCode}. */
    public List<JsonObject> merchantBanks = new ArrayList<>();
    /** Real-name data by merchant: {userNo, legalPerson, idNo, identityExpData, email, idRsPath, idWsPath}. */
    public List<JsonObject> merchantRealNames = new ArrayList<>();
    /** Identity reports before withdrawing: {userNo, customerNo, accountType, idRsPath, idWsPath, faceDetectUrl, time}. */
    public List<JsonObject> merchantReports = new ArrayList<>();
    /** Images the merchant app uploaded, by the path given back for them (base64). */
    public Map<String, String> merchantImages = new HashMap<>();
    // merchant features (settings, notices, grid features)
    /** Account deletions asked for: {userNo, status, time}. */
    public List<JsonObject> merchantCancels = new ArrayList<>();
    // agent settings (deletion, real-name authentication, identity report)
    /** Banks of the bank picker: {bankName, bankCode}. */
    public List<JsonObject> agentBanks = new ArrayList<>();
    /** Card BIN table: {bin, bankCode, bankName, cardType (DEBIT_CARD or CREDIT_CARD)}. */
    public List<JsonObject> agentCardBins = new ArrayList<>();
    /** Account deletions asked for: {agentNo, status, time}. */
    public List<JsonObject> agentCancels = new ArrayList<>();
    /** Real-name authentications: {agentNo, realName, identityNo, bankAccountNo, bankName, bankCode, prePhone, time}. */
    public List<JsonObject> agentAuths = new ArrayList<>();
    /** Identity reports: {agentNo, accountType, idCardRs, idCardWs (sizes), faceDetectUrl, status, time}. */
    public List<JsonObject> agentReports = new ArrayList<>();
    /** Images the agent app uploaded, by the path given back for them (base64). */
    public Map<String, String> agentImages = new HashMap<>();
    /** The home grid's features by merchant userNo: card-verify shops, 优客 upgrades, frozen records, 惠商 stores. */
    public JsonObject merchantGrid = new JsonObject();

    // ---- at run time ----
    private transient Path dir;
    private transient Map<String, Code> codes = new HashMap<>();
    /** Upload credentials issued, by their security token. */
    transient Map<String, Map<String, String>> uploadTokens = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public State() {
    }

    /** Reads the data file. */
    public static State load(Path dataFile) throws IOException {
        State s;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, State.class);
        }
        if (s == null) {
            throw new IOException("empty data file: " + dataFile);
        }
        s.dir = dataFile.toAbsolutePath().getParent();
        return s;
    }

    /** The download folder, or null when the data names none. */
    Path files() {
        return filesDir == null || filesDir.isBlank() ? null : dir.resolve(filesDir).normalize();
    }

    static String text(String s) {
        return s == null ? "" : s;
    }

    /** The value of a key as text, "" when the object, the key or its value is missing. */
    static String text(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** Random bytes as lower-case hex. */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts ----

    List<? extends Account> accounts(Kind kind) {
        return kind == Kind.AGENT ? agents : merchants;
    }

    /** The account whose login name is this phone, or null. */
    public Account byUsername(Kind kind, String username) {
        for (Account a : accounts(kind)) {
            if (username.equals(a.username)) {
                return a;
            }
        }
        return null;
    }

    /** Like byUsername, but a missing account fails the call. */
    Account existing(Kind kind, String username) {
        Account a = byUsername(kind, username);
        if (a == null) {
            throw Failure.of("该手机号未注册");
        }
        return a;
    }

    Account byUnionId(Kind kind, String unionId) {
        for (Account a : accounts(kind)) {
            if (a.unionIds != null && a.unionIds.containsValue(unionId)) {
                return a;
            }
        }
        return null;
    }

    /** Ties a third-party id to one account, taking it off any other account of the kind. */
    void bindUnionId(Kind kind, Account account, String type, String unionId) {
        for (Account a : accounts(kind)) {
            if (a.unionIds != null) {
                a.unionIds.values().removeIf(unionId::equals);
            }
        }
        if (account.unionIds == null) {
            account.unionIds = new LinkedHashMap<>();
        }
        account.unionIds.put(type, unionId);
    }

    Agent agentByInviterCode(String code) {
        for (Agent a : agents) {
            if (code.equalsIgnoreCase(text(a.inviterCode))) {
                return a;
            }
        }
        return null;
    }

    /** A number not yet used by an account of the kind: prefix and digits. */
    String newNumber(Kind kind, String prefix) {
        while (true) {
            String n = prefix + (100000000L + RANDOM.nextInt(900000000));
            boolean used = false;
            for (Account a : accounts(kind)) {
                used |= n.equals(a.number());
            }
            if (!used) {
                return n;
            }
        }
    }

    String newInviterCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            if (agentByInviterCode(sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    /** A random initial password, sent to the phone like a code. */
    String newInitialPassword(String phone) {
        String pw = String.format("%08d", RANDOM.nextInt(100000000));
        System.out.println("SMS to " + phone + ": initial password " + pw);
        System.out.flush();
        return pw;
    }

    // ---- sessions ----

    /** Starts a session: a new random token replaces the account's former one. */
    void login(Account a, String imei) {
        a.token = hex(16);
        a.tokenUsedAt = System.currentTimeMillis();
        a.loginTime = now();
        if (imei != null && !imei.isBlank()) {
            a.imei = imei;
        }
    }

    void logout(Account a) {
        a.token = null;
    }

    /** The account of a valid token; a missing, unknown or idle-too-long token fails with 98/1001. */
    Account byToken(Kind kind, String token) {
        if (token != null && !token.isEmpty()) {
            long now = System.currentTimeMillis();
            for (Account a : accounts(kind)) {
                if (token.equals(a.token)) {
                    if (now - a.tokenUsedAt > tokenTtlSeconds * 1000) {
                        a.token = null;
                        break;
                    }
                    a.tokenUsedAt = now;
                    return a;
                }
            }
        }
        throw Failure.tokenExpired();
    }

    /** Short-lived (STS) credentials to upload one object of a bucket, kept to check the upload's signature. */
    Map<String, String> uploadCredentials(String bucket, String fileName) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("accessKeyId", "STS." + hex(8));
        out.put("accessKeySecret", hex(16));
        out.put("securityToken", hex(24));
        out.put("bucketName", bucket);
        out.put("fileName", fileName);
        uploadTokens.put(out.get("securityToken"), out);
        return out;
    }

    // ---- SMS codes ----

    private static String key(Kind kind, String purpose, String phone) {
        return kind + "/" + purpose + "/" + phone;
    }

    /** Makes a 6-digit code for this purpose and phone, "sends" it (prints it) and keeps it. */
    void sendCode(Kind kind, String purpose, String phone) {
        Code c = new Code();
        c.value = String.format("%06d", RANDOM.nextInt(1000000));
        c.expiresAt = System.currentTimeMillis() + codeTtlSeconds * 1000;
        codes.put(key(kind, purpose, phone), c);
        System.out.println("SMS to " + phone + ": " + c.value);
        System.out.flush();
    }

    private Code valid(Kind kind, String purpose, String phone) {
        Code c = codes.get(key(kind, purpose, phone));
        if (c != null && c.expiresAt < System.currentTimeMillis()) {
            codes.remove(key(kind, purpose, phone));
            return null;
        }
        return c;
    }

    /** The newest code waiting for this phone, whatever its kind and purpose, or null. */
    public synchronized String codeSentTo(String phone) {
        Code last = null;
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getKey().endsWith("/" + phone) && (last == null || e.getValue().expiresAt >= last.expiresAt)) {
                last = e.getValue();
            }
        }
        return last == null ? null : last.value;
    }

    /** Checks a code and marks it checked; it stays usable. */
    void checkCode(Kind kind, String purpose, String phone, String code) {
        Code c = valid(kind, purpose, phone);
        if (c == null || !c.value.equals(code)) {
            throw Failure.of("验证码错误或已失效");
        }
        c.checked = true;
    }

    /** Checks a code and uses it up. */
    void useCode(Kind kind, String purpose, String phone, String code) {
        checkCode(kind, purpose, phone, code);
        codes.remove(key(kind, purpose, phone));
    }

    /** Uses up a code that an earlier call has checked. */
    void useCheckedCode(Kind kind, String purpose, String phone) {
        Code c = valid(kind, purpose, phone);
        if (c == null || !c.checked) {
            throw Failure.of("请先验证短信验证码");
        }
        codes.remove(key(kind, purpose, phone));
    }
}
