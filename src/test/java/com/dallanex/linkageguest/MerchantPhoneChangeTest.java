/*
 * Changes a merchant's login phone from the settings under Robolectric against the test server,
 * which keeps every SMS code it sends. openNewPhoneStep logs in, opens the settings and passes the
 * current phone's code, first showing that a wrong code is refused. The tests then start on the
 * new-phone screen. Each code send needs the slide check first, and the code is read back from the
 * server's state, then typed. A finished change moves the account to the new number under the same
 * userNo, and the old number no longer finds a merchant.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.setting.ChangeMerUserNameActivity;
import com.dallanex.merchant.setting.ChangeMerUserNameVerifyActivity;
import com.dallanex.merchant.setting.SettingMerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;
import server.State;

/** The merchant's login phone change from the settings: a code to the current phone, then one to the new phone. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPhoneChangeTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  /** Logs in, passes the current phone's code and lands on the new-phone screen. */
  private void openNewPhoneStep(String phone, String password) throws Exception {
    openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, "我的");
    host.tap("prof_setting");
    host.waitFor(SettingMerActivity.class, 3000);
    host.tap("修改登录手机号");
    host.waitFor(ChangeMerUserNameActivity.class, 3000);
    // The phone is shown masked, with its middle four digits starred: 13800000116 becomes
    // 138****0116.
    assertTrue(host.texts().contains(phone.substring(0, 3) + "****" + phone.substring(7)));
    host.tap("send_verify_code");
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo(phone) != null, 3000);
    // Types whichever of two six-digit strings differs from the code sent, so this attempt is
    // wrong whatever the server picked.
    host.type("user_name_input", "000000".equals(server.state().codeSentTo(phone)) ? "111111" : "000000");
    host.run(900);
    host.tap("action_next");
    until(host, () -> toast().contains("验证码错误或已失效"), 3000);
    // The real code entered after a rejection is still accepted, so a failed try does not use up
    // the code.
    host.type("user_name_input", server.state().codeSentTo(phone));
    host.run(900);
    host.tap("action_next");
    host.waitFor(ChangeMerUserNameVerifyActivity.class, 3000);
  }

  @Test
  public void loginPhoneMovesToTheNewNumber() throws Exception {
    openNewPhoneStep("13800000116", "mer00116");
    host.type("confirm_name_input", "13800000117");
    host.tap("send_verify_code");
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13800000117") != null, 3000);
    host.type("user_name_input", server.state().codeSentTo("13800000117"));
    host.run(900);
    host.tap("action_next");
    untilText(host, "变更成功，请重新登录", 3000);
    host.tap("确定并重新登录");
    LoginActivity login = host.waitFor(LoginActivity.class, 3000);
    // The old number finds no merchant, and the new one maps to the same userNo, so the account
    // moved rather than a new one being made.
    assertNull(server.state().byUsername(State.Kind.MERCHANT, "13800000116"));
    assertEquals("M100000116", ((State.Merchant) server.state().byUsername(State.Kind.MERCHANT, "13800000117")).userNo);
    // typing over the remembered phone clears it, so the new phone logs in
    SignInSteps.logIn(host, login, SignInSteps.MERCHANT_TAB, "13800000117", "mer00116");
    host.waitFor(MainActivity.class, 5000);
  }

  @Test
  public void newPhoneIsCheckedBeforeTheCodeGoesOut() throws Exception {
    openNewPhoneStep("13800000115", "mer00115");
    host.type("confirm_name_input", "1380000");
    // A seven-digit number keeps the send button disabled, so no code request is made.
    assertTrue(!host.find("send_verify_code").isEnabled());
    host.type("confirm_name_input", "13800000001");
    host.tap("send_verify_code");
    passSlideCheck(host);
    // A number that already belongs to an account is refused with a toast before any code goes
    // out.
    until(host, () -> toast().contains("该手机号已注册"), 3000);
    host.type("confirm_name_input", "13900000001");
    host.run(900);
    host.tap("send_verify_code");
    passSlideCheck(host);
    // A free number gets a confirmation dialog, and only confirming it sends the code.
    untilText(host, "确认修改", 3000);
    host.tap("确认修改");
    until(host, () -> server.state().codeSentTo("13900000001") != null, 3000);
    String wrong = "000000".equals(server.state().codeSentTo("13900000001")) ? "111111" : "000000";
    host.type("user_name_input", wrong);
    host.run(900);
    host.tap("action_next");
    until(host, () -> toast().contains("验证码错误或已失效"), 3000);
    // A wrong code for the new number leaves the account on its old phone with its userNo.
    assertEquals("M100000115", ((State.Merchant) server.state().byUsername(State.Kind.MERCHANT, "13800000115")).userNo);
  }
}
