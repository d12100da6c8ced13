/*
 * Startup tests. The first launch shows WelcomeActivity with a consent dialog. Agreeing leads to
 * the login screen, and refusing leaves no screen running. The privacy link in the consent text
 * opens the agent web page on a URL ending in /privacy. The router sends an unknown path to the
 * global not-found page.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.common.Router;
import com.dallanex.common.route.DegradeGlobalActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.dallanex.agent.web.WebAgentActivity;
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
  public void consentPrivacyLinkOpensAgentWebPage() throws Exception {
    host.launch();
    host.run(300);
    TextView tip = (TextView) host.find("tv_read_protocol");
    Spanned text = (Spanned) tip.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    // The first clickable span in the consent text is the privacy link.
    links[0].onClick(tip);
    WebAgentActivity web = host.waitFor(WebAgentActivity.class, 3000);
    assertTrue(web.getIntent().getStringExtra("url").endsWith("/privacy"));
    assertTrue(host.texts().contains("隐私政策"));
  }

  @Test
  public void refusingConsentClosesTheApp() throws Exception {
    host.launch();
    host.run(300);
    host.tap("不同意");
    // run returning null is how the test sees that refusing left no screen open.
    assertNull(host.run(300));
  }

  @Test
  public void unknownRouteOpensNotFoundPage() throws Exception {
    Activity welcome = host.launch();
    // A path with no route is sent to DegradeGlobalActivity.
    Router.INSTANCE.navigate(welcome, "/nowhere/page", null, -1, -1, null);
    host.waitFor(DegradeGlobalActivity.class, 3000);
  }
}
