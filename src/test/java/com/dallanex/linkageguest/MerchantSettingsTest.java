/*
 * Drives the merchant app through its profile tab against a server started fresh before each test.
 * One test covers the settings screen: the update check, an account-deletion request, going into
 * and out of security settings, and logout. The other covers the notice list and a notice's
 * detail. Each test signs in with its own merchant phone and password through openMainTab, which
 * leaves the app on the profile tab. The tests then walk the screens with taps and waits, and each
 * timeout bounds how long that step may take.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.ModifyPasswordActivity;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.msg.MsgCenterMerActivity;
import com.dallanex.merchant.msg.MsgDetailMerActivity;
import com.dallanex.merchant.setting.SecuritySettingMerActivity;
import com.dallanex.merchant.setting.SettingMerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** The merchant's screens opened from the profile tab: notices; settings (update check, account deletion, security, logout). */
@RunWith(RobolectricTestRunner.class)
public class MerchantSettingsTest {
  private final AppHost host = new AppHost();
  /**
   * Kept from TestServer.start so a test can read back, through server.state(), what the app's
   * requests changed.
   */
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private void openProfile(String phone, String password) throws Exception {
    openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, "我的");
  }

  @Test
  public void updateCheckDeletionSecurityAndLogout() throws Exception {
    openProfile("13800000061", "mer00061");
    host.tap("prof_setting");
    host.waitFor(SettingMerActivity.class, 3000);

    host.tap("检查更新");
    untilText(host, "您的App已是最新版本", 5000);
    host.tap("知道了");

    host.tap("注销账号");
    untilText(host, "温馨提示", 3000);
    host.tap("确定");
    // The deletion request is checked on both sides: first the toast the app shows, then the first
    // cancel record the server stored, whose status must be AUDITING.
    until(host, () -> toast().contains("注销申请已提交"), 5000);
    assertEquals("AUDITING", server.state().merchantCancels.get(0).get("status").getAsString());

    host.tap("安全设置");
    host.waitFor(SecuritySettingMerActivity.class, 3000);
    host.tap("修改登录密码");
    host.waitFor(ModifyPasswordActivity.class, 3000);
    // Each back is followed by a wait for the screen beneath, so the next tap lands on that screen
    // and not on the one still closing.
    host.back();
    host.waitFor(SecuritySettingMerActivity.class, 3000);
    host.back();
    host.waitFor(SettingMerActivity.class, 3000);

    host.tap("退出登录");
    untilText(host, "是否确认退出登录", 3000);
    host.tap("确定");
    host.waitFor(LoginActivity.class, 5000);
  }

  @Test
  public void noticesListAndDetail() throws Exception {
    openProfile("13800000041", "mer00041");
    host.tap("prof_message_center");
    host.waitFor(MsgCenterMerActivity.class, 3000);
    untilText(host, "系统公告", 5000);
    host.tap("系统公告");
    host.waitFor(MsgDetailMerActivity.class, 3000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("系统公告", "2024-03-01 09:00:00", "系统将于周六凌晨2点升级维护，期间暂停提现")));
  }
}
