/*
 * Robolectric tests of the agent's settings, each against a TestServer whose state the tests read
 * and sometimes change. The flows are voice broadcast, update download, address page, account
 * deletion and logout in one pass; pay-password reset through a slide check and SMS code; login
 * phone change with codes to the old and new phone; and the test page opened by its route. Codes
 * are read from the server's record of what it sent, and wrong(code) is typed wherever a refusal
 * is expected.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.wrong;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.profile.AccountManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.setting.ChangeNewUserNameVerifyActivity;
import com.dallanex.agent.setting.ChangeUserNameVerifyActivity;
import com.dallanex.agent.setting.ForgotPwdAgentActivity;
import com.dallanex.agent.setting.SecuritySettingAgentActivity;
import com.dallanex.agent.setting.SettingAgentActivity;
import com.dallanex.agent.test.TestAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.NewPayPasswordActivity;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Server;
import server.State;

/** The agent's settings: voice broadcast, update download, address page, deletion, logout; pay password; login phone change; test page. */
@RunWith(RobolectricTestRunner.class)
public class AgentSettingsTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private SettingAgentActivity openSettings(String phone, String password) throws Exception {
    openMainTab(host, AGENT_TAB, phone, password, MainAgentActivity.class, "我的");
    host.tap("设置");
    return host.waitFor(SettingAgentActivity.class, 3000);
  }

  private State.Agent agent(String phone) {
    return (State.Agent) server.state().byUsername(State.Kind.AGENT, phone);
  }

  @Test
  public void voiceUpdateDownloadAddressDeletionAndLogout() throws Exception {
    SettingAgentActivity settings = openSettings("13900000141", "agent141");
    host.run(500);
    host.tap("voice_cb");
    // Ticking the box must reach the server, whose agent record's voiceStatus becomes TRUE.
    until(host, () -> "TRUE".equals(agent("13900000141").voiceStatus), 3000);

    // Raises the server's version so the check offers an update, and restores the old version in
    // finally even when a wait fails.
    String version = server.state().appUpdate.get("version").getAsString();
    server.state().appUpdate.addProperty("version", "9.9.9");
    try {
      host.tap("检查更新");
      untilText(host, "2. 优化登录体验", 3000);
      host.tap("btn_ok");
      // The download is expected at apk/app-release.apk under the app's external files dir and
      // must become non-empty within 5 s.
      File apk = new File(settings.getExternalFilesDir(null), "apk/app-release.apk");
      until(host, () -> apk.length() > 0, 5000);
    } finally {
      server.state().appUpdate.addProperty("version", version);
    }
    host.run(300);

    host.tap("收货地址管理");
    // The address page opens in the web activity with extras that mention addresses.
    assertTrue(host.waitFor(WebAgentActivity.class, 3000).getIntent().getExtras().toString().contains("addresses"));
    host.back();
    host.waitFor(SettingAgentActivity.class, 3000);

    host.tap("注销账号");
    untilText(host, "温馨提示", 3000);
    host.tap("确定");
    until(host, () -> toast().contains("注销申请已提交"), 3000);
    // The server records the deletion request under the agent number.
    assertTrue(server.state().agentCancels.toString().contains("A100000141"));

    host.run(900);
    host.tap("退出登录");
    untilText(host, "是否确认退出登录", 3000);
    host.tap("确定");
    host.waitFor(LoginActivity.class, 3000);
    // After logout the account manager must no longer report a login.
    assertTrue(!AccountManager.INSTANCE.isLogin());
  }

  @Test
  public void payPasswordResetThroughSlideCheckAndSmsCode() throws Exception {
    openSettings("13900000142", "agent142");
    host.tap("安全设置");
    host.waitFor(SecuritySettingAgentActivity.class, 3000);
    host.tap("修改支付密码");
    host.waitFor(ForgotPwdAgentActivity.class, 3000);
    host.tap("reset");
    // The slide check must pass before the server sends a code to the agent's phone.
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13900000142") != null, 3000);
    String code = server.state().codeSentTo("13900000142");

    host.type("input_verify_code", wrong(code));
    host.tap("btn_confirm");
    until(host, () -> toast().contains("验证码错误"), 3000);

    // 900 ms pass before the retry with the correct code.
    host.run(900);
    host.type("input_verify_code", code);
    host.tap("btn_confirm");
    NewPayPasswordActivity first = host.waitFor(NewPayPasswordActivity.class, 3000);
    for (char key : "246810".toCharArray()) host.tap(String.valueOf(key));
    // Six digits complete the first entry and move to a second keypad screen for confirmation.
    until(host, () -> host.current() != first, 3000);
    for (char key : "246811".toCharArray()) host.tap(String.valueOf(key));
    assertTrue(host.texts().contains("再次输入不一致，请重新输入"));
    // The mismatched second entry leaves the server's pay password at its earlier value.
    assertEquals("142142", agent("13900000142").payPassword);
    // Deleting the last digit and typing 0 turns 246811 into 246810, which matches the first
    // entry, so the server stores it.
    host.tap("删除");
    host.tap("0");
    until(host, () -> "246810".equals(agent("13900000142").payPassword), 3000);
  }

  @Test
  public void loginPhoneChangeWithCodesToOldAndNewPhone() throws Exception {
    openSettings("13900000143", "agent143");
    host.tap("修改登录手机号");
    host.waitFor(ChangeUserNameVerifyActivity.class, 3000);
    host.tap("btn_next");
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13900000143") != null, 3000);
    // On this screen input_new_name holds the code sent to the old phone.
    host.type("input_new_name", server.state().codeSentTo("13900000143"));
    host.tap("btn_submit");
    host.waitFor(ChangeNewUserNameVerifyActivity.class, 3000);

    // a phone another agent logs in with is refused
    host.type("input_verify_code", "13900000141");
    host.tap("btn_next");
    passSlideCheck(host);
    until(host, () -> toast().contains("该手机号已注册"), 3000);

    host.run(900);
    // On this screen the new phone number goes into input_verify_code.
    host.type("input_verify_code", "13900000148");
    host.tap("btn_next");
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13900000148") != null, 3000);
    String code = server.state().codeSentTo("13900000148");
    host.type("input_new_name", wrong(code));
    host.tap("btn_submit");
    until(host, () -> toast().contains("验证码错误"), 3000);
    // A wrong code leaves the stored username unchanged.
    assertEquals("13900000143", agent("13900000143").username);

    host.run(900);
    host.type("input_new_name", code);
    host.tap("btn_submit");
    untilText(host, "变更成功，请重新登录", 3000);
    host.tap("确定并重新登录");
    LoginActivity login = host.waitFor(LoginActivity.class, 3000);
    // The record moves to the new phone with the same agent number, and a lookup by the old phone
    // gives null.
    assertEquals("A100000143", agent("13900000148").agentNo);
    assertNull(agent("13900000143"));
    // typing over the remembered phone clears it, so the new phone logs in
    SignInSteps.logIn(host, login, SignInSteps.AGENT_TAB, "13900000148", "agent143");
    host.waitFor(MainAgentActivity.class, 5000);
  }

  @Test
  public void testPageOpensByItsRoute() throws Exception {
    // Starts the app without logging in, so the route is opened from the launch screen.
    host.launch();
    host.run(300);
    ARouter.getInstance().build("/setting/TestAgentActivity").navigation(host.current());
    host.waitFor(TestAgentActivity.class, 3000);
    SPUtils.getInstance().put("test-dialog-grade", 1);
    host.tap("等级图标");
    // The preference is set to 1 before the tap, and tapping 等级图标 is expected to advance it to 2.
    assertEquals(2, SPUtils.getInstance().getInt("test-dialog-grade", 1));
    host.tap("身份证人像面");
    // The ID photo tap ends in the same licence refused toast as in the report screen.
    until(host, () -> toast().contains("licence refused"), 3000);
  }
}
