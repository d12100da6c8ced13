package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.merchant.account.BalanceMerActivity;
import com.dallanex.merchant.account.WithdrawMerActivity;
import com.dallanex.merchant.account.WithdrawResultMerActivity;
import com.dallanex.merchant.auth.AuthInfoActivity;
import com.dallanex.merchant.account.ReportInfoMerActivity;
import com.dallanex.merchant.auth.AuthSettleInfoActivity;
import com.dallanex.merchant.auth.AuthBasicInfoActivity;
import com.dallanex.merchant.auth.BankNameMerActivity;
import com.dallanex.merchant.home.ChangeCorpSettleInfoMerActivity;
import com.dallanex.merchant.home.ChangeSettleInfoMerActivity;
import com.dallanex.merchant.account.AccountDetailMerActivity;
import com.dallanex.merchant.home.SettleInfoMerActivity;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.serv.QuestionMerActivity;
import com.dallanex.merchant.setting.ForgotPwdMerActivity;
import com.dallanex.merchant.web.WebMerchantActivity;
import com.dallanex.merchant.setting.SettingMerActivity;
import com.dallanex.merchant.setting.SecuritySettingMerActivity;
import com.dallanex.merchant.msg.MsgCenterMerActivity;
import com.dallanex.merchant.msg.MsgDetailMerActivity;
import com.dallanex.merchant.setting.ChangeMerUserNameActivity;
import com.dallanex.merchant.setting.ChangeMerUserNameVerifyActivity;
import com.dallanex.merchant.home.UpgradeToYoukeActivity;
import com.dallanex.merchant.home.CardVerifyMerActivity;
import com.dallanex.merchant.face.FaceLiveMerActivity;
import com.dallanex.merchant.willingness.WillingnessIntroduceActivity;
import com.dallanex.merchant.huishang.LdHuishangActivity;
import com.dallanex.merchant.huishang.HuiSQrcodeDownloadActivity;
import com.dallanex.merchant.huishang.HuiSSettleInfoActivity;
import com.dallanex.merchant.huishang.HuiSBalanceActivity;
import com.dallanex.merchant.huishang.HuiSAccDetailMerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$merchant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchant/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/merchant/main/mainactivity", "merchant", new HashMap<String, Integer>() {{put("init", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/serv/QuestionMerActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionMerActivity.class, "/merchant/serv/questionmeractivity", "merchant", new HashMap<String, Integer>() {{put("title", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/web/WebMerchantActivity", RouteMeta.build(RouteType.ACTIVITY, WebMerchantActivity.class, "/merchant/web/webmerchantactivity", "merchant", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); put("customerNo", 8); put("origin", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/account/BalanceMerActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceMerActivity.class, "/merchant/account/balancemeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/account/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawMerActivity.class, "/merchant/account/withdrawactivity", "merchant", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); put("customerNo", 8); put("origin", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/account/WithdrawResultMerActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawResultMerActivity.class, "/merchant/account/withdrawresultmeractivity", "merchant", new HashMap<String, Integer>() {{put("amount", 8); put("bankCardNo", 8); put("fromPath", 8); put("isRedemption", 8); put("status", 8); put("statusDesc", 8); put("transOrder", 8); put("withdrawTime", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/auth/AuthInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AuthInfoActivity.class, "/merchant/auth/authinfoactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/SettleInfoMerActivity", RouteMeta.build(RouteType.ACTIVITY, SettleInfoMerActivity.class, "/merchant/home/settleinfomeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/account/ReportInfoMerActivity", RouteMeta.build(RouteType.ACTIVITY, ReportInfoMerActivity.class, "/merchant/account/reportinfomeractivity", "merchant", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); put("bankAccountName", 8); put("bankAccountNo", 8); put("customerNo", 8); put("identityNo", 8); put("origin", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/auth/AuthSettleInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AuthSettleInfoActivity.class, "/merchant/auth/authsettleinfoactivity", "merchant", new HashMap<String, Integer>() {{put("bankAccountNo", 8); put("bankCode", 8); put("bankName", 8); put("bankPhoneNum", 8); put("bankcardArea", 8); put("bankcardNo", 8); put("bankcardPath", 8); put("email", 8); put("fromPath", 8); put("idCardNo", 8); put("idcardBackPath", 8); put("idcardFrontPath", 8); put("identityAddress", 8); put("name", 8); put("validDate", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/auth/AuthBasicInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AuthBasicInfoActivity.class, "/merchant/auth/authbasicinfoactivity", "merchant", new HashMap<String, Integer>() {{put("bankAccountNo", 8); put("fromPath", 8); put("idCardNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/auth/BankNameMerActivity", RouteMeta.build(RouteType.ACTIVITY, BankNameMerActivity.class, "/merchant/auth/banknamemeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/ChangeCorpSettleInfoMerActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCorpSettleInfoMerActivity.class, "/merchant/home/changecorpsettleinfomeractivity", "merchant", new HashMap<String, Integer>() {{put("billNo", 8); put("fromPath", 8); put("name", 8); put("transChannel", 8); put("userNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/ChangeSettleInfoMerActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeSettleInfoMerActivity.class, "/merchant/home/changesettleinfomeractivity", "merchant", new HashMap<String, Integer>() {{put("billNo", 8); put("fromPath", 8); put("idCardNo", 8); put("name", 8); put("transChannel", 8); put("userNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/account/AccountDetailMerActivity", RouteMeta.build(RouteType.ACTIVITY, AccountDetailMerActivity.class, "/merchant/account/accountdetailmeractivity", "merchant", new HashMap<String, Integer>() {{put("accountType", 8); put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/setting/SettingMerActivity", RouteMeta.build(RouteType.ACTIVITY, SettingMerActivity.class, "/merchant/setting/settingmeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/setting/SecuritySettingMerActivity", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingMerActivity.class, "/merchant/setting/securitysettingmeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/msg/MsgCenterMerActivity", RouteMeta.build(RouteType.ACTIVITY, MsgCenterMerActivity.class, "/merchant/msg/msgcentermeractivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/msg/MsgDetailMerActivity", RouteMeta.build(RouteType.ACTIVITY, MsgDetailMerActivity.class, "/merchant/msg/msgdetailmeractivity", "merchant", new HashMap<String, Integer>() {{put("content", 8); put("time", 8); put("title", 8); put("toolbar", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/setting/ForgotPwdMerActivity", RouteMeta.build(RouteType.ACTIVITY, ForgotPwdMerActivity.class, "/merchant/setting/forgotpwdmeractivity", "merchant", new HashMap<String, Integer>() {{put("fromPath", 8); put("targetPath", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/setting/ChangeMerUserNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeMerUserNameActivity.class, "/merchant/setting/changemerusernameactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/setting/ChangeMerUserNameVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeMerUserNameVerifyActivity.class, "/merchant/setting/changemerusernameverifyactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/UpgradeToYoukeActivity", RouteMeta.build(RouteType.ACTIVITY, UpgradeToYoukeActivity.class, "/merchant/home/upgradetoyoukeactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/CardVerifyMerActivity", RouteMeta.build(RouteType.ACTIVITY, CardVerifyMerActivity.class, "/merchant/home/cardverifymeractivity", "merchant", new HashMap<String, Integer>() {{put("menuCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/face/FaceLiveMerActivity", RouteMeta.build(RouteType.ACTIVITY, FaceLiveMerActivity.class, "/merchant/face/facelivemeractivity", "merchant", new HashMap<String, Integer>() {{put("bankCardPath", 8); put("fromPath", 8); put("idCardBackPath", 8); put("idCardFrontPath", 8); put("inCashierPath", 8); put("inStorePath", 8); put("other", 8); put("theDoorPath", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/willingness/WillingnessIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, WillingnessIntroduceActivity.class, "/merchant/willingness/willingnessintroduceactivity", "merchant", new HashMap<String, Integer>() {{put("answer", 8); put("merchantNo", 8); put("posSn", 8); put("question", 8); put("variableValue", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/home/LdHuishangActivity", RouteMeta.build(RouteType.ACTIVITY, LdHuishangActivity.class, "/merchant/home/ldhuishangactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/huishang/HuiSQrcodeDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, HuiSQrcodeDownloadActivity.class, "/merchant/huishang/huisqrcodedownloadactivity", "merchant", new HashMap<String, Integer>() {{put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/huishang/HuiSSettleInfoActivity", RouteMeta.build(RouteType.ACTIVITY, HuiSSettleInfoActivity.class, "/merchant/huishang/huissettleinfoactivity", "merchant", new HashMap<String, Integer>() {{put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/huishang/HuiSBalanceActivity", RouteMeta.build(RouteType.ACTIVITY, HuiSBalanceActivity.class, "/merchant/huishang/huisbalanceactivity", "merchant", new HashMap<String, Integer>() {{put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/huishang/HuiSAccDetailMerActivity", RouteMeta.build(RouteType.ACTIVITY, HuiSAccDetailMerActivity.class, "/merchant/huishang/huisaccdetailmeractivity", "merchant", new HashMap<String, Integer>() {{put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
