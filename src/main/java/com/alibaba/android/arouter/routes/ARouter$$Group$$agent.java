/*
 * Registers the agent group's activity routes with ARouter. loadInto fills the route map it is
 * handed with one entry per path. Each entry pairs a mixed-case key such as
 * /agent/account/BalanceActivity with a RouteMeta holding the target activity class, a lowercased
 * copy of that key, the group name agent, an optional map of extra names to type codes, priority
 * -1 and extra Integer.MIN_VALUE. The class keeps no state: everything it builds goes into the
 * caller's map, so a route is found only by the exact key string used here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.agent.account.BalanceAgentActivity;
import com.dallanex.agent.account.BrandAccountActivity;
import com.dallanex.agent.account.ReportInfoAgentActivity;
import com.dallanex.agent.account.WithDrawResultAgentActivity;
import com.dallanex.agent.account.WithdrawAgentActivity;
import com.dallanex.agent.auth.AuthAgentActivity;
import com.dallanex.agent.auth.BankNameAgentActivity;
import com.dallanex.agent.college.ClassDetailActivity;
import com.dallanex.agent.college.CollectionClassActivity;
import com.dallanex.agent.college.CourseDetailAgentActivity;
import com.dallanex.agent.face.FaceLiveAgentActivity;
import com.dallanex.agent.home.ActivateRankingAgentActivity;
import com.dallanex.agent.home.InvitationYkAgentActivity;
import com.dallanex.agent.home.MarketPosterAgentActivity;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.msg.MsgCenterAgentActivity;
import com.dallanex.agent.prof.AuthorizationCertifyAgentActivity;
import com.dallanex.agent.prof.ChangeSettleInfoAgentActivity;
import com.dallanex.agent.prof.GradeArchivesActivity;
import com.dallanex.agent.prof.OtherSettleInfoActivity;
import com.dallanex.agent.prof.ProtocolAgentActivity;
import com.dallanex.agent.prof.SettleInfoAgentActivity;
import com.dallanex.agent.setting.ChangeNewUserNameVerifyActivity;
import com.dallanex.agent.setting.ChangeUserNameVerifyActivity;
import com.dallanex.agent.setting.ForgotPwdAgentActivity;
import com.dallanex.agent.setting.SecuritySettingAgentActivity;
import com.dallanex.agent.setting.SettingAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import com.dallanex.agent.web.WebAgentWithoutToolbarActivity;
import com.dallanex.agent.willingness.WillingnessIntroduceActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * All thirty keys start with /agent/ and every entry passes agent as its group argument; a new
 * route should keep the key's first segment and the group argument the same.
 */
public class ARouter$$Group$$agent implements IRouteGroup {
  /**
   * Each route goes in through Map.put, so a key already present in atlas is replaced, not kept.
   * The thirty keys here all differ, so clashes can only come from other groups writing to the
   * same map. Each call builds new RouteMeta objects and new parameter maps, and each double-brace
   * HashMap literal creates an instance of an anonymous subclass.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in BalanceActivity while the destination is BalanceAgentActivity, and the
    // stored path is the key lowercased. A null params argument means the route declares no
    // extras.
    atlas.put("/agent/account/BalanceActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceAgentActivity.class, "/agent/account/balanceactivity", "agent", null, -1, Integer.MIN_VALUE));
    // In a params map, the keys are the extra names declared for the route and the values are
    // ARouter type codes. Both entries here use 8, the code most extras in this file share, so
    // changing an extra's type means changing its number here too.
    atlas.put("/agent/account/BrandAccountActivity", RouteMeta.build(RouteType.ACTIVITY, BrandAccountActivity.class, "/agent/account/brandaccountactivity", "agent", new HashMap<String, Integer>() {{put("accountName", 8); put("brand", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/account/ReportInfoAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ReportInfoAgentActivity.class, "/agent/account/reportinfoagentactivity", "agent", new HashMap<String, Integer>() {{put("bankAccountName", 8); put("identityNo", 8); put("accountType", 8); put("bankAccountNo", 8); put("aviBal", 8); }}, -1, Integer.MIN_VALUE));
    // Declares seven extras, all with code 8; a HashMap keeps no order, so the order of the put
    // calls has no effect.
    atlas.put("/agent/account/WithDrawResultAgentActivity", RouteMeta.build(RouteType.ACTIVITY, WithDrawResultAgentActivity.class, "/agent/account/withdrawresultagentactivity", "agent", new HashMap<String, Integer>() {{put("fromPath", 8); put("amount", 8); put("statusDesc", 8); put("bankCardNo", 8); put("transOrder", 8); put("withdrawTime", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/account/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawAgentActivity.class, "/agent/account/withdrawactivity", "agent", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/auth/AuthAgentActivity", RouteMeta.build(RouteType.ACTIVITY, AuthAgentActivity.class, "/agent/auth/authagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/auth/BankNameAgentActivity", RouteMeta.build(RouteType.ACTIVITY, BankNameAgentActivity.class, "/agent/auth/banknameagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/college/ClassDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClassDetailActivity.class, "/agent/college/classdetailactivity", "agent", new HashMap<String, Integer>() {{put("path", 8); put("classTitle", 8); put("id", 8); put("isFavourite", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/college/CollectionClassActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionClassActivity.class, "/agent/college/collectionclassactivity", "agent", null, -1, Integer.MIN_VALUE));
    // This is the largest parameter map in the group, with nine extras. id and classId are
    // separate keys, and classTitle also appears on the ClassDetailActivity route with the same
    // code.
    atlas.put("/agent/college/CourseDetailAgentActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailAgentActivity.class, "/agent/college/coursedetailagentactivity", "agent", new HashMap<String, Integer>() {{put("videoPath", 8); put("classTitle", 8); put("classId", 8); put("createTime", 8); put("imagePath", 8); put("id", 8); put("title", 8); put("content", 8); put("clickTimes", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/face/FaceLiveAgentActivity", RouteMeta.build(RouteType.ACTIVITY, FaceLiveAgentActivity.class, "/agent/face/faceliveagentactivity", "agent", new HashMap<String, Integer>() {{put("fromPath", 8); put("jsonData", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/home/ActivateRankingAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ActivateRankingAgentActivity.class, "/agent/home/activaterankingagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/home/InvitationYkAgentActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationYkAgentActivity.class, "/agent/home/invitationykagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/home/MarketPosterAgentActivity", RouteMeta.build(RouteType.ACTIVITY, MarketPosterAgentActivity.class, "/agent/home/marketposteragentactivity", "agent", null, -1, Integer.MIN_VALUE));
    // The key ends in MainActivity, but the class is MainAgentActivity. Its one extra, init, has
    // code 0, unlike the 8 used by most extras here, so it is declared as a different type.
    atlas.put("/agent/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainAgentActivity.class, "/agent/main/mainactivity", "agent", new HashMap<String, Integer>() {{put("init", 0); }}, -1, Integer.MIN_VALUE));
    // The path segment is massage exactly as written, and callers must use that segment to reach
    // MsgCenterAgentActivity. Its only extra, topTabSelectIndex, has code 3, the only use of that
    // code in this file.
    atlas.put("/agent/massage/MsgCenterAgentActivity", RouteMeta.build(RouteType.ACTIVITY, MsgCenterAgentActivity.class, "/agent/massage/msgcenteragentactivity", "agent", new HashMap<String, Integer>() {{put("topTabSelectIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/AuthorizationCertifyAgentActivity", RouteMeta.build(RouteType.ACTIVITY, AuthorizationCertifyAgentActivity.class, "/agent/prof/authorizationcertifyagentactivity", "agent", new HashMap<String, Integer>() {{put("agentNo", 8); put("createTime", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/ChangeSettleInfoAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeSettleInfoAgentActivity.class, "/agent/prof/changesettleinfoagentactivity", "agent", new HashMap<String, Integer>() {{put("idCardNo", 8); put("name", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/GradeArchivesActivity", RouteMeta.build(RouteType.ACTIVITY, GradeArchivesActivity.class, "/agent/prof/gradearchivesactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/OtherSettleInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OtherSettleInfoActivity.class, "/agent/prof/othersettleinfoactivity", "agent", new HashMap<String, Integer>() {{put("jsonData", 8); put("facePath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/ProtocolAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolAgentActivity.class, "/agent/prof/protocolagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    // This route is registered under /agent/prof/ even though SettingAgentActivity comes from the
    // setting package, so the key, not the class's package, decides the path.
    atlas.put("/agent/prof/SettingAgentActivity", RouteMeta.build(RouteType.ACTIVITY, SettingAgentActivity.class, "/agent/prof/settingagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/prof/SettleInfoAgentActivity", RouteMeta.build(RouteType.ACTIVITY, SettleInfoAgentActivity.class, "/agent/prof/settleinfoagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/setting/ChangeNewUserNameVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNewUserNameVerifyActivity.class, "/agent/setting/changenewusernameverifyactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/setting/ChangeUserNameVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeUserNameVerifyActivity.class, "/agent/setting/changeusernameverifyactivity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/setting/ForgotPwdAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ForgotPwdAgentActivity.class, "/agent/setting/forgotpwdagentactivity", "agent", new HashMap<String, Integer>() {{put("fromPath", 8); put("targetPath", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/setting/SecuritySettingAgentActivity", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingAgentActivity.class, "/agent/setting/securitysettingagentactivity", "agent", null, -1, Integer.MIN_VALUE));
    // Declares the same two extras, accountType and aviBal, with the same codes as the
    // WithdrawActivity route.
    atlas.put("/agent/web/WebAgentActivity", RouteMeta.build(RouteType.ACTIVITY, WebAgentActivity.class, "/agent/web/webagentactivity", "agent", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/agent/web/WebAgentWithoutToolbarActivity", RouteMeta.build(RouteType.ACTIVITY, WebAgentWithoutToolbarActivity.class, "/agent/web/webagentwithouttoolbaractivity", "agent", null, -1, Integer.MIN_VALUE));
    // The last entry declares five extras, all code 8. A new route needs one more put of the same
    // shape: a new key, its lowercased path, and the group agent.
    atlas.put("/agent/willingness/WillingnessIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, WillingnessIntroduceActivity.class, "/agent/willingness/willingnessintroduceactivity", "agent", new HashMap<String, Integer>() {{put("posSn", 8); put("question", 8); put("answer", 8); put("variableValue", 8); put("merchantNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
