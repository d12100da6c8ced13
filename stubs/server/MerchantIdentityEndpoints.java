// Stands in for the back end's merchant identity calls: account records, settlement card changes, real-name data, card BINs, areas, banks, image uploads, identity reports.
package server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.State.Kind;
import server.State.Merchant;

import static server.State.text;

/** The merchant gateway's account history, settlement card, real-name and report calls. */
final class MerchantIdentityEndpoints {
    private static final String P = SignInEndpoints.MERCHANT;
    /** Rows of one page of account records. */
    private static final int PAGE_SIZE = 10;
    /** Months offered by the account history's month picker, this one first. */
    private static final int MONTHS = 6;
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private MerchantIdentityEndpoints() {
    }

    /** Envelope failCode of a report that was taken and waits for review. */
    private static final String REPORT_PENDING = "1101";

    static void register(Server server) {
        State st = server.state();
        // uploaded images by the path given back for them
        Map<String, String> images = st.merchantImages;
        server.on(P + "account/queryAccHis", r -> accountHistory(st, r));
        server.on(P + "uploadImg", r -> {
            merchant(st, r);
            String b64 = r.require("fileBase64");
            String type = r.require("bizType");
            if (decode(b64).length == 0) {
                throw Failure.of("图片不能为空");
            }
            String path = "/upload/" + type + "/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + UUID.randomUUID() + ".jpg";
            images.put(path, b64);
            return Map.of("url", path);
        });
        server.on(P + "showImg", r -> {
            merchant(st, r);
            String b64 = images.get(r.require("path"));
            if (b64 == null) {
                throw Failure.of("图片不存在");
            }
            return Map.of("base64", b64);
        });
        server.on(P + "comp/findByCardBin", r -> bin(st, r.require("bankAccountNo")));
        server.on(P + "comp/getOrganizationList", r -> {
            String level = r.require("organType");
            String parent = r.get("parentCode") == null ? "" : r.get("parentCode").trim();
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject a : st.merchantAreas) {
                if (level.equals(text(a, "level")) && ("PROVINCE".equals(level) || parent.equals(text(a, "parentCode")))) {
                    out.add(Map.of("code", text(a, "code"), "name", text(a, "name")));
                }
            }
            return out;
        });
        server.on(P + "comp/getHeadBankList", r -> st.merchantBanks);
        server.on(P + "settle/saveSettleCard", r -> {
            Merchant m = merchant(st, r);
            JsonObject card = null;
            for (JsonObject c : st.merchantSettleCards) {
                if (m.userNo.equals(text(c, "userNo")) && r.require("userNo").equals(text(c, "userNo"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw Failure.of("结算信息不存在");
            }
            if ("AUDITING".equals(text(card, "status"))) {
                throw Failure.of("结算卡变更审核中，请勿重复提交");
            }
            changeCard(st, card, r, images);
            card.addProperty("status", "AUDITING");
            return Map.of();
        });
        server.on(P + "user/updateUserSettleCard", r -> {
            changeCard(st, card(st, merchant(st, r)), r, images);
            return Map.of();
        });
        server.on(P + "user/updateUser", r -> {
            Merchant m = merchant(st, r);
            JsonObject identity = identity(r, images);
            JsonObject card = cardOrNull(st, m);
            if (card == null) {
                card = new JsonObject();
                card.addProperty("userNo", m.userNo);
                card.addProperty("cardType", "INDIVIDUAL");
                card.addProperty("status", "NORMAL");
                card.addProperty("fullName", text(identity, "legalPerson"));
                card.addProperty("originName", "APP");
                st.merchantSettleCards.add(card);
            }
            changeCard(st, card, r, images);
            card.addProperty("bankAccountName", text(identity, "legalPerson"));
            card.addProperty("identityNo", text(identity, "identityNo"));
            keepIdentity(st, m, identity);
            m.authStatus = "Y";
            return Map.of();
        });
        server.on(P + "user/updateBaseUser", r -> {
            Merchant m = merchant(st, r);
            if (!"Y".equals(m.authStatus)) {
                throw Failure.of("请先完成实名认证");
            }
            JsonObject identity = identity(r, images);
            JsonObject card = card(st, m);
            card.addProperty("bankAccountName", text(identity, "legalPerson"));
            card.addProperty("identityNo", text(identity, "identityNo"));
            keepIdentity(st, m, identity);
            return Map.of();
        });
        server.on(P + "account/reportCard", r -> {
            Merchant m = merchant(st, r);
            JsonObject account = null;
            for (JsonObject a : st.merchantAccounts) {
                if (m.userNo.equals(text(a, "userNo")) && r.require("customerNo").equals(text(a, "customerNo"))
                    && r.require("accountType").equals(text(a, "accountType"))) {
                    account = a;
                }
            }
            if (account == null) {
                throw Failure.of("账户不存在");
            }
            if (!"N".equals(text(account, "reportStatus"))) {
                throw Failure.of("D".equals(text(account, "reportStatus")) ? "报备审核中，请勿重复提交" : "该账户无需报备");
            }
            if (decode(r.require("idCardRsB64")).length == 0 || decode(r.require("idCardWsB64")).length == 0) {
                throw Failure.of("请上传身份证照片");
            }
            String face = r.require("faceDetectUrl");
            if (!images.containsKey(face)) {
                throw Failure.of("请进行活体认证");
            }
            JsonObject report = new JsonObject();
            report.addProperty("userNo", m.userNo);
            report.addProperty("customerNo", text(account, "customerNo"));
            report.addProperty("accountType", text(account, "accountType"));
            report.addProperty("faceDetectUrl", face);
            report.addProperty("time", State.now());
            st.merchantReports.add(report);
            account.addProperty("reportStatus", "D");
            throw new Failure(Failure.CODE, REPORT_PENDING, "提交成功，请等待审核");
        });
    }

    private static Merchant merchant(State st, Request r) {
        return (Merchant) st.byToken(Kind.MERCHANT, r.token());
    }

    private static JsonObject cardOrNull(State st, Merchant m) {
        for (JsonObject c : st.merchantSettleCards) {
            if (m.userNo.equals(text(c, "userNo"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject card(State st, Merchant m) {
        JsonObject c = cardOrNull(st, m);
        if (c == null) {
            throw Failure.of("未绑定结算卡");
        }
        return c;
    }

    static byte[] decode(String b64) {
        try {
            return Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw Failure.of("图片格式错误");
        }
    }

    /** The card BIN (longest prefix) of a card number, or null when no bank is known for it. */
    private static JsonObject bin(State st, String cardNo) {
        JsonObject best = null;
        for (JsonObject b : st.merchantCardBins) {
            if (cardNo.startsWith(text(b, "bin")) && (best == null || text(b, "bin").length() > text(best, "bin").length())) {
                best = b;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("bankCode", text(best, "bankCode"));
        out.addProperty("bankName", text(best, "bankName"));
        out.addProperty("cardType", text(best, "cardType"));
        return out;
    }

    /** Checks the new card's fields (uploaded photo, number, bank, area, phone) and puts them on the card. */
    private static void changeCard(State st, JsonObject card, Request r, Map<String, String> images) {
        String cardPath = r.require("cardPath");
        if (!images.containsKey(cardPath)) {
            throw Failure.of("请上传结算卡照片");
        }
        String no = r.require("bankAccountNo");
        if (!no.matches("\\d{8,30}")) {
            throw Failure.of("银行账号格式错误");
        }
        JsonObject b = bin(st, no);
        if (b != null && "CREDIT_CARD".equals(text(b, "cardType"))) {
            throw Failure.of("结算卡不可为贷记卡");
        }
        String bankCode = r.require("bankCode");
        if (st.merchantBanks.stream().noneMatch(x -> bankCode.equals(text(x, "bankCode")))) {
            throw Failure.of("开户银行不存在");
        }
        String areaCode = r.require("areaCode");
        if (st.merchantAreas.stream().noneMatch(x -> areaCode.equals(text(x, "code")))) {
            throw Failure.of("开户地区不存在");
        }
        String phone = r.require("prePhone");
        if (!phone.matches("1\\d{10}")) {
            throw Failure.of("银行预留手机号格式错误");
        }
        card.addProperty("bankAccountNo", no);
        card.addProperty("bankName", r.require("bankName"));
        card.addProperty("bankCode", bankCode);
        card.addProperty("areaName", r.require("areaName"));
        card.addProperty("areaCode", areaCode);
        card.addProperty("prePhone", phone);
        card.addProperty("cardPath", cardPath);
    }

    /** Checks the real-name fields: ID number, name, validity ("yyyyMMdd-yyyyMMdd" or "-长期"), uploaded ID photos, email. */
    private static JsonObject identity(Request r, Map<String, String> images) {
        String idNo = r.require("identityNo");
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw Failure.of("身份证号格式错误");
        }
        String valid = r.require("identityExpData");
        if (!valid.matches("\\d{8}-(\\d{8}|长期)")) {
            throw Failure.of("证件有效期格式错误");
        }
        String end = valid.substring(9);
        if (!"长期".equals(end) && end.compareTo(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)) < 0) {
            throw Failure.of("身份证已过期");
        }
        for (String k : new String[] {"idRsPath", "idWsPath"}) {
            if (!images.containsKey(r.require(k))) {
                throw Failure.of("请上传身份证照片");
            }
        }
        String email = r.require("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Failure.of("请输入正确格式邮箱");
        }
        JsonObject out = new JsonObject();
        out.addProperty("identityNo", idNo);
        out.addProperty("legalPerson", r.require("legalPerson"));
        out.addProperty("identityExpData", valid);
        out.addProperty("idRsPath", r.require("idRsPath"));
        out.addProperty("idWsPath", r.require("idWsPath"));
        out.addProperty("email", email);
        out.addProperty("identityAddress", r.get("identityAddress") == null ? "" : r.get("identityAddress"));
        return out;
    }

    private static void keepIdentity(State st, Merchant m, JsonObject identity) {
        st.merchantRealNames.removeIf(x -> m.userNo.equals(text(x, "userNo")));
        identity.addProperty("userNo", m.userNo);
        st.merchantRealNames.add(identity);
    }

    /** One month of an account's records (the data's and the booked withdrawals), newest first, a page at a time; bizType filters. */
    private static Map<String, Object> accountHistory(State st, Request r) {
        Merchant m = merchant(st, r);
        String customerNo = r.require("customerNo");
        String accountType = r.require("accountType");
        String month = r.require("countMonth");
        String bizType = r.get("bizType") == null ? "" : r.get("bizType").trim();
        int page = Math.max(1, r.number("currentPage"));
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : st.merchantAccountRecords) {
            if (m.userNo.equals(text(rec, "userNo")) && customerNo.equals(text(rec, "customerNo"))
                && accountType.equals(text(rec, "accountType"))) {
                JsonObject row = rec.deepCopy();
                LocalDate first = today.withDayOfMonth(1).minusMonths(Long.parseLong(text(rec, "monthsAgo")));
                int day = Math.min(Integer.parseInt(text(rec, "day")), first.lengthOfMonth());
                LocalDate date = first.withDayOfMonth(day);
                row.addProperty("createTime", (date.isAfter(today) ? today : date) + " " + text(rec, "time"));
                rows.add(row);
            }
        }
        for (JsonObject w : st.merchantWithdrawals) {
            if (m.userNo.equals(text(w, "userNo")) && customerNo.equals(text(w, "customerNo"))
                && accountType.equals(text(w, "accountType"))) {
                JsonObject row = new JsonObject();
                row.addProperty("transAmt", text(w, "dpayAmount"));
                row.addProperty("remark", "");
                row.addProperty("operType", "SUBTRACT");
                row.addProperty("transOrder", text(w, "transOrder"));
                row.addProperty("bizType", "CUST_SETTLEMENT_WITHDRAW");
                row.addProperty("createTime", text(w, "withdrawTime"));
                row.addProperty("status", text(w, "status"));
                row.addProperty("statusDesc", text(w, "statusDesc"));
                row.addProperty("fundSymbol", "SUBTRACT");
                row.addProperty("bizDesc", "结算入账提现");
                rows.add(row);
            }
        }
        rows.removeIf(row -> !text(row, "createTime").startsWith(month) || !bizType.isEmpty() && !bizType.equals(text(row, "bizType")));
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
        List<String> months = new ArrayList<>();
        for (int i = 0; i < MONTHS; i++) {
            months.add(today.minusMonths(i).format(MONTH));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("dataList", rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())));
        out.put("bizTypeList", List.of("TRANS", "CUST_SETTLEMENT_WITHDRAW"));
        out.put("monthList", months);
        return out;
    }
}
