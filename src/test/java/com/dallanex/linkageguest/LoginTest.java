/*
 * Drives the login screen against a test server started fresh for each test. Each test opens the
 * login activity, fills one tab's fields and presses its buttons, then checks the account
 * manager's state, the toast text and which activity the host shows. The SMS-code path is shared
 * in loginByCode, which reads the code back from the server's state after the slide check, so no
 * test needs to know the code in advance.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.onTab;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.press;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.common.CacheStore;
import app.common.Router;
import app.profile.AccountManager;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.merchant.main.MainActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** Merchant and agent login on the login screen's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  /**
   * JUnit builds a new test instance for every test method, so each test gets its own host.
   */
  private final AppHost host = new AppHost();
  /**
   * Kept from setUp so loginByCode can ask which code the server sent to a phone.
   */
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  /**
   * Requests a code for the phone and passes the slide check. It then types back the code the
   * server recorded for that phone, ticks the agreement box and submits. Only the SMS tests call
   * it; the password tests go through logIn instead.
   */
  private void loginByCode(LoginActivity login, int tab, String phone) throws Exception {
    // Written before any input, so the value is already cached when the code request and the login
    // run.
    CacheStore.INSTANCE.putDeviceValue("YOUKE", "TRUE");
    ((TextView) onTab(login, tab, R.id.input_phone_num)).setText(phone);
    host.run(100);
    press(onTab(login, tab, R.id.send_verify_code));
    passSlideCheck(host);
    // The toast text doubles as the failure message, so a failed check prints what was actually
    // shown.
    assertTrue(toast(), toast().contains("验证码已发送"));
    ((TextView) onTab(login, tab, R.id.input_verify_code)).setText(server.state().codeSentTo(phone));
    press(onTab(login, tab, R.id.action_check_protocol));
    host.run(100);
    press(onTab(login, tab, R.id.action_login));
    // The longer run covers both the login reply and the move to the main screen before the caller
    // asserts.
    host.run(1500);
  }

  @Test
  public void merchantLogsInByPasswordAndIsRemembered() throws Exception {
    LoginActivity login = openLogin(host);
    logIn(host, login, MERCHANT_TAB, "13800000001", "mer12345");
    host.run(1500);
    assertTrue(AccountManager.INSTANCE.isLogin());
    assertFalse(AccountManager.INSTANCE.isAgent());
    MainActivity main = host.waitFor(MainActivity.class, 3000);
    // The merchant main screen has three bottom tabs; the agent test below expects four.
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("首页", "服务", "我的")));
    // Routing back to the login page reopens it, so the test can check what the merchant tab
    // prefills after a successful login.
    Router.INSTANCE.navigate(main, "/user/login", null, -1, -1, null);
    LoginActivity again = host.waitFor(LoginActivity.class, 3000);
    host.run(300);
    // Spaces are stripped in case the field groups digits. 13800000001 must come back masked as
    // 138****0001, which keeps the first three and last four digits.
    assertEquals("138****0001", ((TextView) onTab(again, MERCHANT_TAB, R.id.input_phone_num)).getText().toString().replace(" ", ""));
  }

  @Test
  public void merchantLogsInBySmsCode() throws Exception {
    loginByCode(openLogin(host), MERCHANT_TAB, "13800000001");
    // The user number M100000001 is what the server's profile holds for this merchant phone.
    assertEquals("M100000001", AccountManager.INSTANCE.getUserProfile().getMerchantInfo().getUserNo());
  }

  @Test
  public void agentLogsInBySmsCode() throws Exception {
    loginByCode(openLogin(host), AGENT_TAB, "13900000001");
    assertTrue(AccountManager.INSTANCE.isAgent());
    host.waitFor(MainAgentActivity.class, 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("首页", "数据", "学院", "我的")));
    // the next start finds the kept session and opens the main screen again
    host.launch();
    host.waitFor(MainAgentActivity.class, 8000);
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    LoginActivity login = openLogin(host);
    logIn(host, login, MERCHANT_TAB, "13800000001", "wrong123");
    // Polls for the refusal toast for up to 3000 rather than running a fixed time.
    until(host, () -> toast().contains("用户名或密码错误"), 3000);
    assertFalse(AccountManager.INSTANCE.isLogin());
    // A refused login leaves the login screen on top.
    assertTrue(host.current() instanceof LoginActivity);
  }

  @Test
  public void invalidPhoneOrUnreadAgreementIsRefused() throws Exception {
    LoginActivity login = openLogin(host);
    ((TextView) onTab(login, MERCHANT_TAB, R.id.input_phone_num)).setText("1380000");
    host.run(100);
    onTab(login, MERCHANT_TAB, R.id.send_verify_code).performClick();
    host.run(900);
    assertTrue(toast(), toast().contains("手机号"));
    // The agreement box on the agent tab is pressed, yet the box must stay unticked and no login
    // may happen.
    press(onTab(login, AGENT_TAB, R.id.action_check_protocol));
    host.run(300);
    assertFalse(AccountManager.INSTANCE.isLogin());
    assertFalse(((android.widget.CheckBox) onTab(login, AGENT_TAB, R.id.action_check_protocol)).isChecked());
  }
}
