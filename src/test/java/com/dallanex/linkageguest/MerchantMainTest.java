package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.viewpager.widget.ViewPager;
import com.dallanex.merchant.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's main screen: a kept session's start, the tab kept when the screen is made again */
@RunWith(RobolectricTestRunner.class)
public class MerchantMainTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void keptSessionStartsOnMainScreenWhoseTabIsKeptOnRecreation() throws Exception {
    logIn(host, openLogin(host), MERCHANT_TAB, "13800000041", "mer00041");
    host.waitFor(MainActivity.class, 5000);

    // the app started again while the merchant's session is kept
    host.launch();
    until(host, () -> host.current() instanceof MainActivity && ((MainActivity) host.current()).init, 10000);
    MainActivity main = (MainActivity) host.current();

    // the start-up's dialogs first: the notice (unless the first start showed it), the start-page ad
    until(host, () -> host.find("iv_dialog_close") != null, 5000);
    if (host.find("banner") == null) {
      host.tap("iv_dialog_close");
      until(host, () -> host.find("banner") != null, 5000);
    }
    host.tap("iv_dialog_close");

    host.tap("服务");
    host.stack.get(host.stack.size() - 1).recreate();
    host.run(500);
    MainActivity again = (MainActivity) host.current();
    assertNotSame(main, again);
    assertEquals(1, ((ViewPager) again.findViewById(R.id.main_view_pager)).getCurrentItem());
  }
}
