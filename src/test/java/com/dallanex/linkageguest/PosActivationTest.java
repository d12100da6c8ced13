/*
 * Walks the POS-merchant activation screens, starting from the login screen. The first page takes
 * an ID card and a settlement card. The second page takes a phone, an SMS code and the password
 * twice, and success leads to the success page. setUp launches the app, accepts the consent dialog
 * and opens the first page; cards and sendCode are the shared steps the tests chain. The second
 * test checks when the send-code button is enabled, and the server's refusals for unknown cards
 * and for a merchant that already has a login.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallanex.linkageguest.user.BindPhoneForPosMerActivity;
import com.dallanex.linkageguest.user.BindPosMerActivity;
import com.dallanex.linkageguest.user.BindPosMerSuccActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** A merchant set up at a POS gives itself an app login: ID card and settlement card, then phone, code and password. */
@RunWith(RobolectricTestRunner.class)
public class PosActivationTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
    host.launch();
    host.run(300);
    host.tap("同意");
    host.waitFor(LoginActivity.class, 5000);
    host.tap("POS商户激活");
    host.waitFor(BindPosMerActivity.class, 3000);
  }

  /** Fills the first page and goes on to the second. */
  private BindPhoneForPosMerActivity cards(String idCard, String settleCard) throws Exception {
    // The next button stays disabled until both card fields are filled; the 100 ms run lets it
    // update before it is checked again.
    assertFalse(host.find("action_bind_phone").isEnabled());
    host.type("input_id_card", idCard);
    host.type("input_settle_card", settleCard);
    host.run(100);
    assertTrue(host.find("action_bind_phone").isEnabled());
    host.tap("action_bind_phone");
    return host.waitFor(BindPhoneForPosMerActivity.class, 3000);
  }

  private void sendCode(String phone) throws Exception {
    host.type("input_phone_num", phone);
    host.tap("send_verify_code");
    SignInSteps.passSlideCheck(host);
    // 1500 ms gives the code request time to reach the server before the code or the toast is
    // read.
    host.run(1500);
  }

  @Test
  public void posMerchantActivatesAnAppLogin() throws Exception {
    BindPhoneForPosMerActivity page = cards("110101198502023456", "6222020200000000003");
    // The second page receives the first page's ID card number in its idCardNo field.
    assertEquals("110101198502023456", page.idCardNo);
    sendCode("13700000003");
    String code = server.state().codeSentTo("13700000003");
    assertNotNull(code);
    host.type("input_verify_code", code);
    host.type("input_first_pwd", "pos12345");
    host.type("input_again_pwd", "pos12346");
    host.tap("action_bind_phone");
    assertEquals("密码两次输入不一致，请重新输入", SignInSteps.toast());

    host.run(900);
    host.type("input_again_pwd", "pos12345");
    host.tap("action_bind_phone");
    host.waitFor(BindPosMerSuccActivity.class, 5000);
    host.tap("去登录");
    host.waitFor(LoginActivity.class, 3000);
  }

  @Test
  public void noCodeWithoutPhoneForUnknownCardsOrActivatedMerchant() throws Exception {
    cards("110101198502023456", "6222020200000000009");
    assertFalse(host.find("send_verify_code").isEnabled());
    // Ten digits, one short of a phone number, must keep the send-code button disabled.
    host.type("input_phone_num", "1370000000");
    host.run(100);
    assertFalse(host.find("send_verify_code").isEnabled());
    sendCode("13700000004");
    assertEquals("身份证号或结算卡号不正确", SignInSteps.toast());

    host.back();
    host.waitFor(BindPosMerActivity.class, 3000);
    // These cards belong to a merchant that already has an app login, so the code request is
    // refused with a different message.
    host.type("input_id_card", "110101199001011234");
    host.type("input_settle_card", "6222020200000000001");
    host.run(900);
    host.tap("action_bind_phone");
    host.waitFor(BindPhoneForPosMerActivity.class, 3000);
    sendCode("13700000004");
    assertEquals("该商户已开通账号，请直接登录", SignInSteps.toast());
  }
}
