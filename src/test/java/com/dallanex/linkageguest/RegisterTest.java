/*
 * Registration tests for agents and merchants against the test server. fillIn opens the login
 * screen and switches to registration on the chosen tab. It enters the phone, passes the slide
 * check, reads the SMS code the server recorded, adds an optional invite code, ticks the agreement
 * and registers. An agent lands on its main screen, and the server links it to a parent agent
 * through the invite code. A merchant must first set a password. The last test walks the register
 * checks in order: phone format, agreement, invite code, then the code itself.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.onTab;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.press;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.CacheStore;
import app.common.ResourceTexts;
import app.profile.AccountManager;
import com.dallanex.common.route.DegradeGlobalActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.RegisterActivity;
import com.dallanex.linkageguest.user.SetNewPasswordActivity;
import com.dallanex.agent.main.MainAgentActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  /** From the login tab: phone, SMS code (after the slide check), invite code, agreement; then register. */
  private void fillIn(int tab, String phone, String inviteCode) throws Exception {
    LoginActivity login = openLogin(host);
    // onTab returns the register button of that tab's fragment; press fails the test if the button
    // is disabled.
    press(onTab(login, tab, R.id.action_register));
    host.waitFor(RegisterActivity.class, 3000);
    host.type("phone_input_layout", phone);
    press(host, "send_verify_code");
    passSlideCheck(host);
    // The success toast confirms the code was sent before the server's record of it is read.
    assertEquals(ResourceTexts.INSTANCE.getSendVerifyCodeSuccess(), toast());
    host.type("verify_code_input_layout", server.state().codeSentTo(phone));
    if (inviteCode != null) host.type("invitation_input_layout", inviteCode);
    // Marks the agreement as read, which must be done before its box is pressed.
    CacheStore.INSTANCE.putDeviceValue("YOUKE", "TRUE");
    press(host, "action_check_protocol");
    press(host, "action_register");
  }

  @Test
  public void agentRegistersWithInviteCode() throws Exception {
    // The server data links invite code INV001 to agent A100000001, which the last assertion
    // checks.
    fillIn(AGENT_TAB, "13900000031", "INV001");
    host.waitFor(MainAgentActivity.class, 5000);
    assertTrue(AccountManager.INSTANCE.isLogin());
    assertTrue(AccountManager.INSTANCE.isAgent());
    State.Agent agent = (State.Agent) server.state().byUsername(State.Kind.AGENT, "13900000031");
    assertEquals("A100000001", agent.parentAgentNo);
  }

  @Test
  public void merchantRegistersThenSetsPassword() throws Exception {
    // A merchant registers without an invite code.
    fillIn(MERCHANT_TAB, "13800000031", null);
    host.waitFor(SetNewPasswordActivity.class, 3000);
    host.type("input_new_password", "newmer31");
    host.type("input_confirm_password", "newmer31");
    press(host, "action_login");
    host.waitFor(com.dallanex.merchant.main.MainActivity.class, 5000);
    assertTrue(AccountManager.INSTANCE.isLogin());
    assertFalse(AccountManager.INSTANCE.isAgent());
    // The server stores the password set on SetNewPasswordActivity against the merchant's phone.
    assertEquals("newmer31", server.state().byUsername(State.Kind.MERCHANT, "13800000031").password);
  }

  @Test
  public void registerChecksPhoneAgreementInviteCodeAndCode() throws Exception {
    LoginActivity login = openLogin(host);
    press(onTab(login, AGENT_TAB, R.id.action_register));
    host.waitFor(RegisterActivity.class, 3000);
    host.type("phone_input_layout", "1390000");
    press(host, "action_check_protocol");
    // A 7-digit phone is rejected with the phone error as soon as the agreement box is pressed.
    assertEquals(ResourceTexts.INSTANCE.getPhoneNumError(), toast());

    host.type("phone_input_layout", "13900000032");
    host.type("verify_code_input_layout", "000000");
    press(host, "action_register");
    // With the agreement unticked, registering reports that before any other check.
    assertEquals(ResourceTexts.INSTANCE.getUncheckedProtocolText(), toast());

    CacheStore.INSTANCE.putDeviceValue("YOUKE", "TRUE");
    press(host, "action_check_protocol");
    host.run(900);
    press(host, "action_register");
    // On the agent tab a missing invite code is the next error.
    assertEquals(ResourceTexts.INSTANCE.getInvitationCodeError(), toast());

    host.type("invitation_input_layout", "INV001");
    host.run(900);
    press(host, "action_register");
    host.run(1000);
    // The code "000000" was never issued, so the server rejects it, nobody is logged in, and the
    // register screen stays.
    assertEquals("验证码错误或已失效", toast());
    assertFalse(AccountManager.INSTANCE.isLogin());
    assertTrue(host.current() instanceof RegisterActivity);
  }
}
