/*
 * Drives the merchant app under Robolectric against a local test server: each test logs in through
 * the shared sign-in steps, then reads the home tab's views or the dialogs on top of them. The
 * start-up dialogs arrive one after another, so a test must close each one before the next appears
 * and before it can reach the statistics, the notice strip or the grid below. Two tests edit the
 * server's version record to steer the version check. They put the record back in a finally block,
 * so the edit ends with the test even when an assertion fails.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.dallanex.common.web.BrowserActivity;
import com.dallanex.merchant.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** The merchant's home tab: start-up dialogs in turn, statistics, notice strip, function grid. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  /**
   * Logs in on the merchant tab of a freshly opened login screen and waits up to five seconds for
   * the main screen, which it returns so the test can read its views by id.
   */
  private MainActivity logInAs(String phone, String password) throws Exception {
    logIn(host, openLogin(host), MERCHANT_TAB, phone, password);
    return host.waitFor(MainActivity.class, 5000);
  }

  /**
   * The cast assumes the id names a TextView; any other view type fails the test with a
   * ClassCastException rather than a false comparison.
   */
  private String text(MainActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  @Test
  public void dialogsInTurnThenStatisticsNoticeAndGrid() throws Exception {
    // the daily pop-up shows once a day: an earlier test may have shown it today
    SPUtils.getInstance().remove("DAILY_SAFE_LastShowTime");
    MainActivity main = logInAs("13800000041", "mer00041");
    // Start-up order: the maintenance notice, then the start-page ad, recognised by its banner
    // view, then the safety tip, which is closed with its confirm button; the 300 ms run lets the
    // tip's dialog go before its text is checked as gone.
    untilText(host, "系统将于周六凌晨2点升级维护，期间暂停提现", 5000);
    host.tap("iv_dialog_close");
    until(host, () -> host.find("banner") != null, 5000);
    host.tap("iv_dialog_close");
    untilText(host, "收款时请核对顾客身份，谨防诈骗", 5000);
    host.tap("确定");
    host.run(300);
    assertFalse(host.texts().contains("收款时请核对顾客身份，谨防诈骗"));

    // The statistics open on today (800.50 over 2 transactions); tapping 昨日 loads yesterday's
    // figures into the same views, 1,000.00 with 1 settlement.
    assertEquals("800.50", text(main, R.id.home_trans_amount));
    assertEquals("2", text(main, R.id.home_trans_count));
    host.tap("昨日");
    assertEquals("1,000.00", text(main, R.id.home_trans_amount));
    assertEquals("1", text(main, R.id.home_settle_count));

    // The notice strip repeats yesterday's settled amount; its close button hides the whole strip
    // as GONE, so it takes no space, rather than leaving it INVISIBLE.
    assertTrue(host.texts().contains("您昨日的交易款1,000.00元已结算到账"));
    host.tap("iv_msg_close");
    host.run(100);
    assertEquals(View.GONE, main.findViewById(R.id.ll_notify).getVisibility());

    // the badge of the frozen transactions' tile, and the native and web tiles
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("交易解冻", "2", "特惠卡包")));
    host.tap("成为优客");
    host.waitFor(com.dallanex.merchant.home.UpgradeToYoukeActivity.class, 3000);
    // no store of this merchant may upgrade: the dialog, which the back key can't close, leads back
    untilText(host, "知道了", 3000);
    host.tap("知道了");
    host.waitFor(MainActivity.class, 3000);
    host.tap("达标活动");
    host.waitFor(BrowserActivity.class, 3000);
  }

  @Test
  public void updateOfferedAndUnverifiedMerchantAskedForRealName() throws Exception {
    // Keeps the current version string for the finally block, then sets 9.0.0, a version the app
    // treats as newer, so the update dialog with its change notes comes before the usual three
    // dialogs.
    String version = server.state().merchantVersion.get("version").getAsString();
    server.state().merchantVersion.addProperty("version", "9.0.0");
    try {
      logInAs("13800000042", "mer00042");
      untilText(host, "发现新版本", 5000);
      assertTrue(host.texts().contains("1. 首页新增经营数据"));
      host.tap("iv_dialog_close");
      untilText(host, "系统将于周六凌晨2点升级维护，期间暂停提现", 5000);
      host.tap("iv_dialog_close");
      until(host, () -> host.find("banner") != null, 5000);
      host.tap("iv_dialog_close");
      // A merchant without real-name verification gets this prompt after the other start-up
      // dialogs.
      untilText(host, "您还未实名认证，是否前往实名认证?", 5000);
    } finally {
      server.state().merchantVersion.addProperty("version", version);
    }
  }

  @Test
  public void failedVersionCheckIsShownAndTheOtherDialogsFollow() throws Exception {
    // With no version record the check fails: the app shows the 暂无版本信息 toast and still goes on to
    // the maintenance notice.
    com.google.gson.JsonObject version = server.state().merchantVersion;
    server.state().merchantVersion = null;
    try {
      logInAs("13800000041", "mer00041");
      until(host, () -> "暂无版本信息".equals(SignInSteps.toast()), 5000);
      untilText(host, "系统将于周六凌晨2点升级维护，期间暂停提现", 5000);
    } finally {
      server.state().merchantVersion = version;
    }
  }
}
