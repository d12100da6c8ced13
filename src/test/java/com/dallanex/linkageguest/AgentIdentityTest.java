/*
 * Robolectric tests that drive the agent app through AppHost against a TestServer started before
 * each test. One test walks through real-name authentication from the security settings, checking
 * the card BIN lookup, the bank picker and each refusal the submit meets. Two tests open the
 * pre-withdrawal identity report and submit it. The helpers tap through screens with fixed waits
 * and time limits, and agent() reads the server's stored state so assertions can compare it with
 * what the screens did.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.common.Router;
import app.profile.AccountManager;
import com.dallanex.agent.account.ReportInfoAgentActivity;
import com.dallanex.agent.auth.AuthAgentActivity;
import com.dallanex.agent.auth.BankNameAgentActivity;
import com.dallanex.agent.databinding.ActivityAuthAgentBinding;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.setting.SecuritySettingAgentActivity;
import com.dallanex.agent.setting.SettingAgentActivity;
import com.dallanex.common.faceid.FaceIdActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;
import server.State;

/** The agent's real-name authentication (card BIN lookup, bank picker) and the identity report before a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AgentIdentityTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    // The started server is kept so that agent() and the report assertions read the state this
    // test changed.
    server = TestServer.start();
  }

  private State.Agent agent(String phone) {
    return (State.Agent) server.state().byUsername(State.Kind.AGENT, phone);
  }

  private void pickBank(String name) throws Exception {
    // Lets 900 ms of host time pass before tapping, as the other repeated taps in these tests do.
    host.run(900);
    host.tap("开户银行");
    host.waitFor(BankNameAgentActivity.class, 3000);
    // The picker may fill its list after it opens, so the bank's text is awaited before the tap;
    // the helper returns once AuthAgentActivity is back on top.
    untilText(host, name, 3000);
    host.tap(name);
    host.waitFor(AuthAgentActivity.class, 3000);
  }

  private void submit(String expected) throws Exception {
    host.run(900);
    host.tap("提交认证");
    // Waits up to 3000 ms for a toast containing the expected text.
    until(host, () -> toast().contains(expected), 3000);
  }

  /**
   * Real-name authentication is reached through the pay-password change. Each submit is refused
   * for one reason at a time until the ID, the card type and the bank all agree.
   */
  @Test
  public void realNameWithCardBinLookupAndBankPicker() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000144", "agent144", MainAgentActivity.class, "我的");
    host.tap("设置");
    host.waitFor(SettingAgentActivity.class, 3000);
    host.tap("安全设置");
    host.waitFor(SecuritySettingAgentActivity.class, 3000);
    // the pay password needs the real-name authentication first
    host.tap("修改支付密码");
    untilText(host, "用户信息未完善，为了您的账户和资金安全，请进行实名认证", 3000);
    host.tap("确定");
    AuthAgentActivity auth = host.waitFor(AuthAgentActivity.class, 3000);
    ActivityAuthAgentBinding b = auth.getBinding();
    // The phone item is expected to be prefilled with the login phone.
    assertEquals("13900000144", b.itemAuthPhone.getContent());

    host.type("item_auth_name", "冯丽");
    // A ten-digit ID number, so the first submit is refused for its format.
    host.type("item_auth_id_card", "1101011990");
    host.type("item_auth_bank_phone", "13900000144");
    // Typing this card number alone is expected to fill the bank name from its BIN and raise the
    // credit-card warning.
    host.type("item_auth_bank_card", "6225880012345678");
    // a credit card is named by its BIN, with a warning, and refused by the server
    until(host, () -> toast().contains("结算卡不可为贷记卡"), 3000);
    assertEquals("招商银行", b.itemAuthBankName.getContent());
    // With the short ID, the submit is refused for the ID format before the card is judged.
    host.tap("提交认证");
    until(host, () -> toast().contains("身份证号格式不正确"), 3000);
    host.type("item_auth_id_card", "110101199003071233");
    // Once the ID is valid, the same submit is refused for the card type instead.
    submit("结算卡不可为贷记卡");

    // A second card number whose lookup fills a different bank name.
    host.type("item_auth_bank_card", "6222020012345678901");
    until(host, () -> "中国工商银行".equals(b.itemAuthBankName.getContent()), 3000);
    // Picking a bank other than the looked-up one makes the server answer that bank and card
    // number don't match.
    pickBank("中国建设银行");
    assertEquals("中国建设银行", b.itemAuthBankName.getContent());
    submit("开户银行与卡号不符");

    // Picking the looked-up bank again lets the submit succeed.
    pickBank("中国工商银行");
    host.run(900);
    host.tap("提交认证");
    untilText(host, "修改成功", 3000);
    host.tap("btn_ok");
    host.waitFor(SecuritySettingAgentActivity.class, 3000);
    State.Agent a = agent("13900000144");
    // The server's record is checked directly: status Y and the typed real name.
    assertEquals("Y", a.status);
    assertEquals("冯丽", a.realname);
    // the screen shown again refreshes the saved profile
    until(host, () -> "Y".equals(AccountManager.INSTANCE.getUserProfile().getAgentInfo().getStatus()), 3000);
  }

  /** Opens the report as the withdrawal does; the recognized ID photos stand in for the refused OCR. */
  private ReportInfoAgentActivity openReport(String phone, String password) throws Exception {
    // Signs in without choosing a tab (null), then opens the report route with the extras a
    // withdrawal passes: account type, account holder name and ID number.
    openMainTab(host, AGENT_TAB, phone, password, MainAgentActivity.class, null);
    Bundle extras = new Bundle();
    extras.putString("accountType", "PROFIT");
    extras.putString("bankAccountName", "陈刚");
    extras.putString("identityNo", "110101199003071233");
    Router.INSTANCE.navigate(host.current(), "/agent/account/ReportInfoAgentActivity", extras, -1, -1, null);
    return host.waitFor(ReportInfoAgentActivity.class, 3000);
  }

  private void captured(ReportInfoAgentActivity report) throws Exception {
    for (String name : new String[] {"frontImagePath", "backImagePath"}) {
      // Sets the private photo path fields by reflection so the screen counts both ID sides as
      // taken; renaming either field makes getDeclaredField throw NoSuchFieldException.
      Field f = ReportInfoAgentActivity.class.getDeclaredField(name);
      f.setAccessible(true);
      // Both fields get the same fixed string value.
      f.set(report, "aWQtY2FyZC1waG90bw==");
    }
    // Delivers an OK result for request code 10001 with a path extra, after which the screen must
    // list 已认证.
    shadowOf(report).callOnActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("path", "/face/145.jpg"));
    assertTrue(host.texts().contains("已认证"));
  }

  /**
   * The report is refused for a missing front photo, then for the unticked agreement, and succeeds
   * once both are given.
   */
  @Test
  public void reportWithPhotosFaceCheckAndAgreement() throws Exception {
    ReportInfoAgentActivity report = openReport("13900000145", "agent145");
    // The header joins the holder name and ID number taken from the extras.
    assertTrue(host.texts().contains("您的信息 陈刚  110101199003071233"));
    host.tap("action_report");
    until(host, () -> toast().contains("请上传身份证（人像面）照片"), 3000);
    host.tap("img_auth_enp_id_card_front");
    // Tapping the front photo ends in a licence refused toast, which is why captured() sets the
    // photo fields directly.
    until(host, () -> toast().contains("licence refused"), 3000);
    host.tap("live_auth");
    host.run(300);
    // The live check opens FaceIdActivity; going back returns to the report with no result
    // delivered.
    host.waitFor(FaceIdActivity.class, 3000);
    host.back();
    host.waitFor(ReportInfoAgentActivity.class, 3000);

    captured(report);
    host.run(900);
    host.tap("action_report");
    until(host, () -> toast().contains("请先阅读和勾选提现协议"), 3000);
    host.tap("cb_agreement");
    host.run(900);
    host.tap("action_report");
    untilText(host, "报备成功！", 3000);
    host.tap("好的");
    until(host, report::isFinishing, 3000);
    // The server's stored reports must hold this agent's number together with the PROFIT type
    // passed in the extras.
    assertTrue(server.state().agentReports.toString().contains("\"agentNo\":\"A100000145\",\"accountType\":\"PROFIT\""));
  }

  /**
   * An agent without real-name authentication gets a "wait for review" answer instead of 报备成功！,
   * and the screen still finishes.
   */
  @Test
  public void reportOfAnAgentWithoutRealNameWaitsForReview() throws Exception {
    ReportInfoAgentActivity report = openReport("13900000146", "agent146");
    captured(report);
    host.tap("cb_agreement");
    host.tap("action_report");
    untilText(host, "提交成功，请等待审核", 3000);
    host.tap("好的");
    until(host, report::isFinishing, 3000);
    assertTrue(server.state().agentReports.toString().contains("\"agentNo\":\"A100000146\""));
  }
}
