/*
 * Covers both ways the app changes a password. The first is the forgotten-password flow from
 * either login tab. The second is the change screen, reached from the initial-password tip or
 * through the route the merchant security settings use. Each test reads the SMS code the server
 * recorded for a phone, rather than receiving one, and checks the result in the server's stored
 * account as well as on screen. Flows end back on LoginActivity with the session logged out;
 * whether that screen is a new login screen or the original one is asserted per path.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.common.ResourceTexts;
import app.common.Router;
import app.profile.AccountManager;
import com.dallanex.linkageguest.user.ForgotPasswordVerifyActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.ModifyPasswordActivity;
import com.dallanex.linkageguest.user.SetNewPasswordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  /** Forgotten password from a login tab: phone and SMS code, then the new password twice. */
  private void resetForgotten(int tab, State.Kind kind, String phone) throws Exception {
    LoginActivity login = openLogin(host);
    press(onTab(login, tab, R.id.action_forgot_password));
    host.waitFor(ForgotPasswordVerifyActivity.class, 3000);
    host.type("input_phone_num", phone);
    press(host, "send_verify_code");
    passSlideCheck(host);
    // The code is taken from the server's record of what it sent to this phone, so the flow needs
    // no real SMS.
    host.type("input_verify_code", server.state().codeSentTo(phone));
    press(host, "action_verify_code");
    host.waitFor(SetNewPasswordActivity.class, 3000);
    host.type("input_new_password", "reset123");
    // A mismatched confirmation comes first, to check the toast; the matching confirmation is
    // typed afterwards.
    host.type("input_confirm_password", "reset124");
    press(host, "action_login");
    assertEquals(ResourceTexts.INSTANCE.getTwicePwdNotSame(), toast());
    host.type("input_confirm_password", "reset123");
    host.run(900);
    press(host, "action_login");
    // A new LoginActivity instance, not the one opened at the start, must come up after the reset.
    assertNotSame(login, host.waitFor(LoginActivity.class, 3000));
    assertEquals("reset123", server.state().byUsername(kind, phone).password);
  }

  @Test
  public void agentResetsForgottenPassword() throws Exception {
    resetForgotten(AGENT_TAB, State.Kind.AGENT, "13900000021");
  }

  @Test
  public void merchantResetsForgottenPassword() throws Exception {
    resetForgotten(MERCHANT_TAB, State.Kind.MERCHANT, "13800000021");
  }

  @Test
  public void forgottenPasswordChecksPhoneAndCode() throws Exception {
    LoginActivity login = openLogin(host);
    press(onTab(login, MERCHANT_TAB, R.id.action_forgot_password));
    host.waitFor(ForgotPasswordVerifyActivity.class, 3000);
    // A number starting with 2 fails the phone check, giving the phone-number error toast before
    // any code is sent.
    host.type("input_phone_num", "23800000021");
    press(host, "send_verify_code");
    assertEquals(ResourceTexts.INSTANCE.getPhoneNumError(), toast());
    host.type("input_phone_num", "13800000001");
    // 000000 is not a code the server sent, so verification fails with the server's message and
    // the verify screen stays open.
    host.type("input_verify_code", "000000");
    press(host, "action_verify_code");
    host.run(1000);
    assertEquals("验证码错误或已失效", toast());
    assertTrue(host.current() instanceof ForgotPasswordVerifyActivity);
  }

  @Test
  public void initialPasswordIsChangedFromLoginTip() throws Exception {
    LoginActivity login = openLogin(host);
    logIn(host, login, AGENT_TAB, "13900000022", "init0022");
    host.run(1000);
    // This agent's stored password is its initial one, so logging in shows the tip asking for a
    // change.
    assertTrue(host.texts().contains("当前登录密码为初始密码，为了您的账户和资金安全，请修改密码"));
    host.tap("确定");
    host.waitFor(ModifyPasswordActivity.class, 3000);
    // Three attempts follow in order: mismatched new passwords, then a wrong original password,
    // then the right one. Each failed attempt must leave the change screen open with its own
    // toast.
    host.type("input_orgin_password", "init0022");
    host.type("input_new_password", "mine0022");
    host.type("input_confirm_password", "mine0023");
    press(host, "action_confirm");
    assertEquals("新密码两次输入不一致，请重新输入", toast());
    host.type("input_orgin_password", "wrong022");
    host.type("input_confirm_password", "mine0022");
    host.run(900);
    press(host, "action_confirm");
    host.run(1000);
    assertEquals("原密码错误", toast());
    host.type("input_orgin_password", "init0022");
    press(host, "action_confirm");
    host.run(1000);
    assertEquals("密码修改成功，请重新登录", toast());
    // On this path the original login screen is returned to rather than a new one.
    assertSame(login, host.waitFor(LoginActivity.class, 4000));
    assertFalse(AccountManager.INSTANCE.isLogin());
    State.Account agent = server.state().byUsername(State.Kind.AGENT, "13900000022");
    assertEquals("mine0022", agent.password);
    // After the change, the server also stores passwordType as N for this account.
    assertEquals("N", agent.passwordType);
  }

  @Test
  public void passwordIsChangedFromSettings() throws Exception {
    LoginActivity login = openLogin(host);
    logIn(host, login, MERCHANT_TAB, "13800000022", "mer00022");
    host.run(1000);
    assertTrue(AccountManager.INSTANCE.isLogin());
    Bundle extras = new Bundle(); // as the merchant's security settings open it
    extras.putString("type", "MERCHANT");
    extras.putString("pageTitle", "修改密码");
    extras.putString("targetPath", "/user/login");
    // Navigating by route with the same extras the security settings pass opens the change screen
    // with its given title; targetPath names /user/login.
    Router.INSTANCE.navigate(host.current(), "/user/ModifyPasswordActivity", extras, -1, -1, null);
    host.waitFor(ModifyPasswordActivity.class, 3000);
    assertTrue(host.texts().contains("修改密码"));
    host.type("input_orgin_password", "mer00022");
    host.type("input_new_password", "mine0022");
    host.type("input_confirm_password", "mine0022");
    press(host, "action_confirm");
    // Unlike the tip path, a new LoginActivity instance comes up here.
    assertNotSame(login, host.waitFor(LoginActivity.class, 4000));
    assertFalse(AccountManager.INSTANCE.isLogin());
    assertEquals("mine0022", server.state().byUsername(State.Kind.MERCHANT, "13800000022").password);
  }
}
