/*
 * Drives the merchant's balance and withdrawal screens under Robolectric against the test server.
 * The balance helpers log in, open the profile tab and wait for the balance list; the tests then
 * tap through the withdrawal form. The form checks the protocol box, then the amount range, then
 * the available balance, before it shows the fee dialog and asks for the pay password. Wrong
 * passwords count down the tries left. After the last wrong try, the reset goes through an SMS
 * code and the slide check and returns to the withdrawal that asked.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dallanex.merchant.account.BalanceMerActivity;
import com.dallanex.merchant.account.WithdrawMerActivity;
import com.dallanex.merchant.account.WithdrawResultMerActivity;
import com.dallanex.linkageguest.user.NewPayPasswordActivity;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.setting.ForgotPwdMerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;
import server.State;

/** The merchant's money: balance, withdrawal with its limits and pay password, its result. */
@RunWith(RobolectricTestRunner.class)
public class MerchantMoneyTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /**
   * Uses merchant 051, whose first account holds 300.00, the balance that the limit and fee
   * figures below rely on.
   */
  private BalanceMerActivity balance() throws Exception {
    return balance("13800000051", "mer00051");
  }

  private BalanceMerActivity balance(String phone, String password) throws Exception {
    openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, "我的");
    host.tap("btn_action_balance");
    BalanceMerActivity b = host.waitFor(BalanceMerActivity.class, 5000);
    // The 明细 label appears once the balance screen has loaded, so the tests can read its amounts
    // and rows afterwards.
    untilText(host, "明细", 5000);
    return b;
  }

  @Test
  public void withdrawChecksLimitsBalanceAndPayPassword() throws Exception {
    balance();
    assertTrue(host.texts().contains("300.00"));
    host.tap("提现");
    host.waitFor(WithdrawMerActivity.class, 5000);
    untilText(host, "提现手续费：0.6%+2元", 5000);
    untilText(host, "中国工商银行(5566)", 3000);

    host.tap("action_withdraw");
    assertEquals("请先阅读和勾选提现协议", toast());
    host.tap("withdraw_protocol");
    host.type("input_with_draw_amount", "5");
    // The 900 ms runs let the form take in the typed amount before the tap; 5 is under the 10
    // minimum and 301 is over the 300.00 available.
    host.run(900);
    host.tap("action_withdraw");
    until(host, () -> "提现金额为：10元-5万元".equals(toast()), 3000);
    host.type("input_with_draw_amount", "301");
    host.run(900);
    host.tap("action_withdraw");
    until(host, () -> "提现金额超出可用金额".equals(toast()), 3000);

    host.type("input_with_draw_amount", "100");
    host.run(900);
    host.tap("action_withdraw");
    // Fee is 0.6% plus 2: for 100, 100 × 0.006 = 0.60, plus 2 gives 2.60, so 97.40 arrives; the
    // balance then falls from 300.00 to 200.00.
    untilText(host, "2.60元", 3000);
    assertTrue(host.texts().contains("97.40元"));
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    host.type("password_tv", "111111");
    untilText(host, "支付密码错误，还可输入4次", 3000);
    host.type("password_tv", "135790");
    host.waitFor(WithdrawResultMerActivity.class, 5000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("提现成功", "¥ 100.00", "**** **** **** 5566")));

    host.back();
    host.waitFor(BalanceMerActivity.class, 5000);
    untilText(host, "200.00", 5000);
  }

  @Test
  public void unreportedAccountIsAskedToReport() throws Exception {
    balance();
    // the second account (奖励账户) has not been reported
    host.run(900);
    android.view.View second = ((androidx.recyclerview.widget.RecyclerView) host.find("recycler_view")).getChildAt(1);
    second.findViewById(com.dallanex.merchant.R.id.action_withdraw).performClick();
    untilText(host, "去报备", 3000);
  }

  @Test
  public void lockedPayPasswordIsSetAgainBySms() throws Exception {
    // Keeps the server started for this test so the SMS code sent during the reset can be read
    // from its state.
    Server server = TestServer.start();
    balance("13800000052", "mer00052");
    host.tap("提现");
    WithdrawMerActivity withdraw = host.waitFor(WithdrawMerActivity.class, 5000);
    host.tap("withdraw_protocol");
    host.type("input_with_draw_amount", "100");
    host.run(900);
    host.tap("action_withdraw");
    until(host, () -> host.find("confirm_btn") != null, 3000);
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    // Five tries in all: the first four wrong ones show 4, 3, 2 and 1 tries left, and the fifth
    // locks the pay password.
    for (int i = 4; i >= 1; i--) {
      host.type("password_tv", "111111");
      String left = "支付密码错误，还可输入" + i + "次";
      untilText(host, left, 3000);
    }
    host.type("password_tv", "111111");
    untilText(host, "支付输入密码错误超限，请通过忘记密码重新设置密码", 3000);
    host.tap("忘记密码");
    host.waitFor(ForgotPwdMerActivity.class, 5000);
    assertTrue(host.texts().contains("138****0052"));
    host.tap("send_verify_code");
    SignInSteps.passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13800000052") != null, 3000);
    host.type("password_input", server.state().codeSentTo("13800000052"));
    host.tap("action_verify_code");
    host.waitFor(NewPayPasswordActivity.class, 5000);
    // The new-password screen asks for the six digits twice, entry then confirmation, by tapping
    // its number keys.
    for (char key : "135790".toCharArray()) host.tap(String.valueOf(key));
    host.run(500);
    for (char key : "135790".toCharArray()) host.tap(String.valueOf(key));
    // the withdrawal that asked comes back with its amount, and the new password pays it
    assertSame(withdraw, host.waitFor(WithdrawMerActivity.class, 5000));
    assertEquals("135790", server.state().byUsername(State.Kind.MERCHANT, "13800000052").payPassword);
    host.tap("action_withdraw");
    until(host, () -> host.find("confirm_btn") != null, 3000);
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    host.type("password_tv", "135790");
    host.waitFor(WithdrawResultMerActivity.class, 5000);
  }
}
