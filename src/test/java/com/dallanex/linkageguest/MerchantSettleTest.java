/*
 * Checks that the signed-in merchant's identity screen and settlement-card screen show that
 * merchant's data as the server returns it. setUp starts the server and signs merchant 13800000051
 * in before each test, so both tests begin on the main screen. One test reaches the auth info
 * through the profile tab's head image; the other opens the settlement cards from the home tab.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertTrue;

import com.dallanex.merchant.auth.AuthInfoActivity;
import com.dallanex.merchant.home.SettleInfoMerActivity;
import com.dallanex.merchant.main.MainActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's identity and settlement card: auth info, settlement cards. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSettleTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    logIn(host, openLogin(host), MERCHANT_TAB, "13800000051", "mer00051");
    host.waitFor(MainActivity.class, 5000);
  }

  @Test
  public void authInfoShowsTheMerchantsData() throws Exception {
    host.tap("我的");
    host.tap("iv_prof_user_head");
    host.waitFor(AuthInfoActivity.class, 5000);
    // Waiting for the card number first makes sure the data has loaded before all the other fields
    // are checked at once.
    untilText(host, "6222020200445566", 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("中国工商银行", "李四", "110101199202021234", "已认证", "13800000051")));
  }

  @Test
  public void settleCardsShowFromHome() throws Exception {
    host.tap("home_settle_info");
    host.waitFor(SettleInfoMerActivity.class, 5000);
    untilText(host, "6222020200445566", 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("中国工商银行", "钱袋小店(POS)", "商编：M100000051", "更换结算卡")));
  }
}
