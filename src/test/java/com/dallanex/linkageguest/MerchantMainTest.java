package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dallanex.merchant.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's main screen: configured tabs, the tab kept when the screen is made again, a kept session's start. */
@RunWith(RobolectricTestRunner.class)
public class MerchantMainTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void configuredTabsKeptOnRecreationAndKeptSessionStartsOnMainScreen() throws Exception {
    logIn(host, openLogin(host), MERCHANT_TAB, "13800000041", "mer00041");
    MainActivity main = host.waitFor(MainActivity.class, 5000);
    host.tap("服务");
    host.stack.get(host.stack.size() - 1).recreate();
    host.run(500);
    MainActivity again = (MainActivity) host.current();
    assertNotSame(main, again);
    assertEquals(1, ((ViewPager) again.findViewById(R.id.main_view_pager)).getCurrentItem());

    // the app started again while the merchant's session is kept
    host.launch();
    until(host, () -> host.current() instanceof MainActivity && ((MainActivity) host.current()).init, 10000);
    // a later start loads the page icons: the selected tab's colour is the configured one
    assertEquals(0xFFFE1E1D, ((TextView) host.find("首页")).getCurrentTextColor());
  }
}
