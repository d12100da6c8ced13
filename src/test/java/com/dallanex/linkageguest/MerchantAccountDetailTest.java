/*
 * Walks one merchant's balance flow from start to end. The merchant logs in on the 我的 tab and
 * books a 100 withdrawal, confirmed with the payment password. The test then opens the month's
 * account history and checks paging, the type filter, one record's detail page and two other
 * months. Month labels come from LocalDate.now(), so the texts tapped and expected match whatever
 * month the run falls in.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.dallanex.merchant.account.AccountDetailMerActivity;
import com.dallanex.merchant.account.BalanceMerActivity;
import com.dallanex.merchant.account.WithdrawMerActivity;
import com.dallanex.merchant.account.WithdrawResultMerActivity;
import com.dallanex.merchant.main.MainActivity;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's account history: a month's records a page at a time, filters, months, a withdrawal's result. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAccountDetailTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /**
   * Reads the recycler_view of whichever screen is on top, so it is only meaningful while the
   * history screen is current. It counts adapter items rather than laid-out children, so rows off
   * screen still count.
   */
  private int rows() {
    RecyclerView list = host.current().findViewById(com.dallanex.merchant.R.id.recycler_view);
    return list.getAdapter().getItemCount();
  }

  @Test
  public void historyPagesFiltersAndOpensAWithdrawal() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000101", "mer00101", MainActivity.class, "我的");
    host.tap("btn_action_balance");
    host.waitFor(BalanceMerActivity.class, 5000);
    // Waits until the 明细 entry has appeared before using the balance screen.
    untilText(host, "明细", 5000);
    // a withdrawal booked now shows in this month's history
    host.tap("提现");
    host.waitFor(WithdrawMerActivity.class, 5000);
    host.tap("withdraw_protocol");
    host.type("input_with_draw_amount", "100");
    host.run(900);
    host.tap("action_withdraw");
    // Each dialog's button is polled for until its view exists, because the dialog appears only
    // after the previous step.
    until(host, () -> host.find("confirm_btn") != null, 3000);
    host.tap("confirm_btn");
    until(host, () -> host.find("password_tv") != null, 3000);
    // Typing the six-digit password completes the withdrawal and leads to its result screen.
    host.type("password_tv", "112233");
    host.waitFor(WithdrawResultMerActivity.class, 5000);
    host.back();
    host.waitFor(BalanceMerActivity.class, 5000);
    host.run(900);

    host.tap("明细");
    host.waitFor(AccountDetailMerActivity.class, 5000);
    // The history opens on the current month in yyyy-MM form, so month 3 shows as 03.
    assertTrue(host.texts().contains(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM"))));
    // 13 records of this month and the withdrawal, ten a page
    until(host, () -> rows() >= 10, 5000);
    // Scrolling the list loads the second page: 13 records plus the new withdrawal make 14 rows.
    host.scroll("recycler_view");
    until(host, () -> rows() == 14, 5000);

    host.tap("tv_screen_condition");
    // This filter leaves only the withdrawal just booked, shown as -100.00 with its success
    // status.
    host.tap("结算入账提现");
    until(host, () -> rows() == 1, 5000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("结算入账提现", "-100.00", "提现成功")));
    host.run(900);
    ((RecyclerView) host.current().findViewById(com.dallanex.merchant.R.id.recycler_view)).getChildAt(0).performClick();
    host.waitFor(WithdrawResultMerActivity.class, 5000);
    untilText(host, "¥ 100.00", 5000);
    host.back();
    host.waitFor(AccountDetailMerActivity.class, 5000);

    host.tap("tv_screen_condition");
    // The filter is reset to 全部 before the month changes, so the counts below are unfiltered.
    host.tap("全部");
    host.run(900);
    host.tap("tv_date_sel");
    // The previous month holds two credits, +500.00 and +600.00.
    host.tap(LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")));
    host.tap("确定");
    until(host, () -> rows() == 2, 5000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("+500.00", "+600.00")));
    host.run(900);
    host.tap("tv_date_sel");
    // Four months back holds no records, so the count drops to 0 and the empty-state text appears.
    host.tap(LocalDate.now().minusMonths(4).format(DateTimeFormatter.ofPattern("yyyy-MM")));
    host.tap("确定");
    until(host, () -> rows() == 0 && host.texts().contains("数据为空"), 5000);
  }
}
