package com.dallanex.linkageguest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.common.Router;
import com.dallanex.common.route.DegradeGlobalActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void firstLaunchAsksForConsentThenOpensLogin() throws Exception {
    Activity welcome = host.launch();
    assertTrue(welcome instanceof WelcomeActivity);
    host.run(300);
    assertTrue(host.texts().contains("用户协议与隐私政策"));
    host.tap("同意");
    host.waitFor(LoginActivity.class, 5000);
  }

  @Test
  public void refusingConsentClosesTheApp() throws Exception {
    host.launch();
    host.run(300);
    host.tap("不同意");
    assertFalse(host.run(300) instanceof WelcomeActivity);
  }

  @Test
  public void unknownRouteOpensNotFoundPage() throws Exception {
    Activity welcome = host.launch();
    Router.INSTANCE.navigate(welcome, "/nowhere/page", null, -1, -1, null);
    host.waitFor(DegradeGlobalActivity.class, 3000);
  }
}
