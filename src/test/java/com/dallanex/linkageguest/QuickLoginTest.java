/*
 * Tests of WeChat and QQ quick login. Each test starts the test server, whose state records the
 * SMS codes it sends, and opens the login screen on a tab with its agreement ticked. A quick-login
 * button only goes ahead when AppHost.install has registered that app's package; otherwise a toast
 * shows and the screen stays. For a third-party account with no phone bound, the app opens
 * BindPhoneActivity. There the code is requested through the slide check and read back from the
 * server.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.common.Router;
import app.profile.AccountManager;
import com.dallanex.linkageguest.user.BindPhoneActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.agent.main.MainAgentActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** WeChat/QQ quick login from the login screen, and phone binding for a third-party account not bound yet. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
  private final AppHost host = new AppHost();
  /**
   * Kept so the tests can read the codes the server issued.
   */
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  @Test
  public void weChatNotInstalledShowsError() throws Exception {
    LoginActivity login = SignInSteps.openLogin(host, SignInSteps.MERCHANT_TAB);
    host.tap("iv_wx_action");
    host.run(500);
    assertEquals("未安装微信", SignInSteps.toast());
    // With WeChat not installed, the same login activity instance stays on top.
    assertTrue(host.current() == login);
  }

  @Test
  public void unboundWeChatBindsPhoneThenLogsInDirectly() throws Exception {
    // Registering the WeChat package makes the app treat WeChat as installed.
    AppHost.install("com.tencent.mm");
    SignInSteps.openLogin(host, SignInSteps.AGENT_TAB);
    host.tap("iv_wx_action");
    host.waitFor(BindPhoneActivity.class, 5000);
    sendCodeAndBind("13900000001");
    host.waitFor(MainAgentActivity.class, 5000);
    assertTrue(AccountManager.INSTANCE.isLogin() && AccountManager.INSTANCE.isAgent());

    // Logging out and tapping WeChat again must log in without binding, because the server now
    // links the account to 13900000001.
    AccountManager.INSTANCE.logoutSucc();
    Router.INSTANCE.navigate(host.current(), "/user/login", null, -1, -1, null);
    SignInSteps.onTab(host, host.waitFor(LoginActivity.class, 3000), SignInSteps.AGENT_TAB);
    host.tap("iv_wx_action");
    SignInSteps.until(host, () -> AccountManager.INSTANCE.isLogin(), 5000);
    assertEquals("13900000001", AccountManager.INSTANCE.getUserProfile().getAgentInfo().getUsername());
  }

  @Test
  public void merchantWithInitialPasswordGetsChangeTipAfterBinding() throws Exception {
    AppHost.install("com.tencent.mobileqq");
    SignInSteps.openLogin(host, SignInSteps.MERCHANT_TAB);
    host.tap("iv_qq_action");
    host.waitFor(BindPhoneActivity.class, 5000);
    assertFalse(host.find("send_verify_code").isEnabled());
    host.type("input_phone_num", "1380000000");
    host.run(100);
    // The send button stays disabled for the 10-digit "1380000000" and is enabled only at 11
    // digits.
    assertFalse(host.find("send_verify_code").isEnabled());
    host.type("input_phone_num", "13800000002");
    host.run(100);
    assertTrue(host.find("send_verify_code").isEnabled());
    host.tap("send_verify_code");
    SignInSteps.passSlideCheck(host);
    host.run(1500);
    String code = server.state().codeSentTo("13800000002");
    assertNotNull(code);
    // wrong changes only the first digit: "123456" becomes "223456", and any other first digit
    // becomes "1".
    host.type("input_verify_code", SignInSteps.wrong(code));
    host.tap("action_bind_phone");
    host.run(1000);
    assertEquals("验证码错误或已失效", SignInSteps.toast());
    assertFalse(AccountManager.INSTANCE.isLogin());

    host.type("input_verify_code", code);
    host.tap("action_bind_phone");
    // A merchant account still on its initial password gets a change-password tip once binding
    // logs it in.
    SignInSteps.untilText(host, "当前登录密码为初始密码，为了您的账户和资金安全，请修改密码", 5000);
    assertTrue(AccountManager.INSTANCE.isLogin() && !AccountManager.INSTANCE.isAgent());
  }

  /**
   * Expects BindPhoneActivity on top. The 1500 ms run lets the code request reach the server
   * before codeSentTo reads the code.
   */
  private void sendCodeAndBind(String phone) throws Exception {
    host.type("input_phone_num", phone);
    host.tap("send_verify_code");
    SignInSteps.passSlideCheck(host);
    host.run(1500);
    host.type("input_verify_code", server.state().codeSentTo(phone));
    host.tap("action_bind_phone");
  }
}
