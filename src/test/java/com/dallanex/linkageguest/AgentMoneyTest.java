/*
 * Robolectric tests of the agent's money screens, each starting a TestServer and signing in
 * through AppHost. They cover balances grouped by brand and the brand account list, whose 提现
 * button leads to a web agreement, a dialog or the withdrawal page depending on the card. They
 * also cover the withdrawal's checks and fees and the pay-password lock. The helpers chain:
 * balance opens the balance screen, brand opens one brand's accounts, withdrawOn taps a card's
 * withdraw button by position, withdrawPage combines the three, and amount types a value and taps
 * withdraw. Positions and amounts are the ones the test server holds for each phone.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallanex.agent.account.BalanceAgentActivity;
import com.dallanex.agent.account.BrandAccountActivity;
import com.dallanex.agent.account.ReportInfoAgentActivity;
import com.dallanex.agent.account.WithDrawResultAgentActivity;
import com.dallanex.agent.account.WithdrawAgentActivity;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.setting.ForgotPwdAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent's money: balances by brand and 惠商, brand accounts with the withdraw gate, withdrawal and its result. */
@RunWith(RobolectricTestRunner.class)
public class AgentMoneyTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  private void balance(String phone, String password) throws Exception {
    openMainTab(host, AGENT_TAB, phone, password, MainAgentActivity.class, "我的");
    host.tap("btn_action_balance");
    host.waitFor(BalanceAgentActivity.class, 5000);
    // The first brand's name appearing means the balance list has loaded.
    untilText(host, "拉卡拉", 5000);
  }

  private void brand(String name) throws Exception {
    host.tap(name);
    host.waitFor(BrandAccountActivity.class, 5000);
    // A withdraw button existing means at least one account card is bound.
    until(host, () -> host.find("item_with_draw") != null, 5000);
  }

  /** Taps 提现 on the brand account card at this position. */
  private void withdrawOn(int position) throws Exception {
    // The 900 ms pass first so the list is laid out before its children are read.
    host.run(900);
    RecyclerView list = (RecyclerView) host.find("recycler_view");
    // getChildAt counts laid-out children, which matches the card position only while the list is
    // unscrolled. The button is clicked directly because every card shows one with the same id.
    list.getChildAt(position).findViewById(com.dallanex.agent.R.id.item_with_draw).performClick();
  }

  private void withdrawPage(String phone, String password) throws Exception {
    balance(phone, password);
    brand("拉卡拉");
    withdrawOn(0);
    host.waitFor(WithdrawAgentActivity.class, 5000);
    // The fee rule text shows that the withdraw page has loaded.
    untilText(host, "提现手续费：0.6%+2元", 5000);
  }

  private void amount(String value) throws Exception {
    // Types the amount, lets 900 ms pass, then taps withdraw.
    host.type("input_with_draw_amount", value);
    host.run(900);
    host.tap("action_withdraw");
  }

  @Test
  public void balancesGroupByBrandAndCollapse() throws Exception {
    balance("13900000133", "agent133");
    // Each assertion message is the full on-screen text list, so a failure shows what was
    // displayed.
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("品牌账户", "拉卡拉", "1,150.00", "盛付通", "150.00")));
    // a collapsed group shows its header only
    host.tap("品牌账户");
    host.run(300);
    // Collapsing the brand group hides its brand rows while the aggregate group stays listed.
    assertFalse(host.texts().contains("拉卡拉"));
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("聚合账户", "综合", "75.00")));
    host.tap("品牌账户");
    host.run(300);
    assertTrue(host.texts().contains("拉卡拉"));
    brand("拉卡拉");
    // A brand's page lists its profit, reward and activity accounts.
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("拉卡拉分润账户", "800.00", "拉卡拉奖励账户", "拉卡拉活动账户")));
  }

  @Test
  public void withdrawGateLeadsToReportAgreementOrWithdrawal() throws Exception {
    balance("13900000133", "agent133");
    brand("拉卡拉");
    // the agreement with the payment company is not signed: its page
    withdrawOn(2);
    WebAgentActivity web = host.waitFor(WebAgentActivity.class, 5000);
    // The agreement page receives a url ending in /paymentAgreement and the tapped card's account
    // type.
    assertTrue(web.getIntent().getStringExtra("url").endsWith("/paymentAgreement"));
    assertEquals("LKL_ACTIVE", web.getIntent().getStringExtra("accountType"));
    host.back();
    host.waitFor(BrandAccountActivity.class, 5000);
    // allowed: the withdrawal, which asks for a pay password first
    withdrawOn(0);
    host.waitFor(WithdrawAgentActivity.class, 5000);
    // The protocol is ticked before the amount, so the refusal that follows is the missing pay
    // password.
    host.tap("withdraw_protocol");
    amount("100");
    untilText(host, "未设置支付密码，为了您的资金安全，请设置支付密码", 3000);
    host.tap("设置密码");
    host.run(300);
    // The test finishes both screens itself to return to the account list.
    host.waitFor(ForgotPwdAgentActivity.class, 3000).finish();
    host.waitFor(WithdrawAgentActivity.class, 3000).finish();
    host.waitFor(BrandAccountActivity.class, 5000);
    // not reported yet: the report screen
    withdrawOn(1);
    until(host, () -> host.find("去报备") != null, 3000);
    host.tap("去报备");
    host.run(300);
    host.waitFor(ReportInfoAgentActivity.class, 3000);
  }

  /**
   * In the second brand, card 0 is under review and card 1 is stopped; each answers with a dialog
   * rather than opening a page.
   */
  @Test
  public void reportUnderReviewAndStoppedAccountAnswerAsDialogs() throws Exception {
    balance("13900000133", "agent133");
    brand("盛付通");
    withdrawOn(0);
    untilText(host, "报备中...", 3000);
    host.tap("好的");
    host.run(300);
    // Tapping 好的 closes the under-review dialog.
    assertFalse(host.texts().contains("报备中..."));
    withdrawOn(1);
    untilText(host, "该账户暂停提现，请联系客服", 3000);
  }

  @Test
  public void withdrawalChecksLimitsBalanceAndPayPassword() throws Exception {
    withdrawPage("13900000131", "agent131");
    // The default settle card shows its bank and last four digits.
    untilText(host, "中国工商银行(2233)", 3000);
    assertTrue(host.texts().contains("提现金额为：10元-5万元"));
    // another settle card
    host.tap("view_change_card");
    // The change-card list labels each card with bank, holder and masked number; after choosing
    // and confirming, the page shows the new card's last four digits.
    until(host, () -> host.find("中国建设银行(张伟 621700**********)") != null, 3000);
    host.tap("中国建设银行(张伟 621700**********)");
    host.run(900);
    host.tap("action_confirm");
    host.run(300);
    assertTrue(host.texts().contains("中国建设银行(9988)"));

    amount("100");
    // This refusal is read right after the tap, without until.
    assertEquals("请先阅读和勾选提现协议", toast());
    host.tap("withdraw_protocol");
    // 5 is below the 10 yuan minimum.
    amount("5");
    until(host, () -> "提现金额为：10元-5万元".equals(toast()), 3000);
    // 1300 is within the 5万 limit but above the available balance.
    amount("1300");
    until(host, () -> "提现金额超出可用金额".equals(toast()), 3000);
    amount("100");
    // The fee for 100 is 0.6% of 100 plus 2, which is 2.60, so 97.40 arrives.
    untilText(host, "2.60元", 3000);
    assertTrue(host.texts().contains("97.40元"));
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    host.type("password_tv", "111111");
    // One wrong password leaves 4 tries; this agent's correct password then opens the result page.
    untilText(host, "支付密码错误，还可输入4次", 3000);
    host.type("password_tv", "131131");
    host.waitFor(WithDrawResultAgentActivity.class, 5000);
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("提现成功", "¥ 100.00", "**** **** **** 9988")));
    // The shown order number is kept to reopen the same withdrawal by route.
    String order = ((TextView) host.find("tv_flow_id")).getText().toString();

    // the same withdrawal looked up by its order number, as a message opens it
    ARouter.getInstance().build("/agent/account/WithDrawResultAgentActivity").withString("transOrder", order).navigation(host.current());
    // The condition waits for a second result screen on the stack and for its amount, which
    // appears once the lookup by order number returns.
    until(host, () -> host.stack.stream().filter(c -> c.get() instanceof WithDrawResultAgentActivity).count() == 2
        && host.texts().contains("¥ 100.00"), 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("提现成功", order)));
    host.back();
    host.run(300);
    // back from the booked result: the accounts, 100 less
    host.back();
    host.waitFor(BrandAccountActivity.class, 5000);
    // The refreshed account list shows the balance lowered by the withdrawal.
    untilText(host, "1,100.50", 5000);
  }

  @Test
  public void fiveWrongPayPasswordsLockIt() throws Exception {
    withdrawPage("13900000132", "agent132");
    host.tap("withdraw_protocol");
    amount("100");
    until(host, () -> host.find("confirm_btn") != null, 3000);
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    // Each wrong entry counts the remaining tries down from 4 to 1; the fifth wrong entry locks
    // the password and offers 忘记密码.
    for (int i = 4; i >= 1; i--) {
      host.type("password_tv", "111111");
      String left = "支付密码错误，还可输入" + i + "次";
      untilText(host, left, 3000);
    }
    host.type("password_tv", "111111");
    untilText(host, "支付输入密码错误超限，请通过忘记密码重新设置密码", 3000);
    host.tap("忘记密码");
    host.run(300);
    host.waitFor(ForgotPwdAgentActivity.class, 3000);
  }
}
