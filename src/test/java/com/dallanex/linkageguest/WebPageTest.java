/*
 * Tests of the agent's web pages. Each test reaches the privacy page through
 * SignInSteps.openAgentPrivacyPage, which logs in as agent 13900000001 and goes through the
 * profile tab and its protocols. page unwraps the XWebView to the platform WebView, so
 * Robolectric's shadow can report the loaded URL, headers, chrome client and JavaScript
 * interfaces. Through that shadow the tests check the session headers and cookie, the title and
 * back history, bridge calls that open new pages, and the file chooser's album pick and cancel.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.openAgentPrivacyPage;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import app.common.Router;
import app.profile.AccountManager;
import com.dallanex.agent.prof.ProtocolAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import com.dallanex.agent.web.WebAgentWithoutToolbarActivity;
import com.dallanex.common.web.JsBridgeHandler;
import com.dallanex.common.web.XWebView;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agent's web pages: the session goes with the page, its title and history, new pages, the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    // Granting image read access lets the album choice go ahead.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
  }

  private static WebView page(Activity web) {
    // getView yields the underlying view, which is cast to the platform WebView.
    return (WebView) ((XWebView) web.findViewById(R.id.web_view)).getView();
  }

  @Test
  public void pageLoadsWithTheSessionThenTitleAndHistory() throws Exception {
    WebAgentActivity web = openAgentPrivacyPage(host);
    WebView page = page(web);
    String url = web.getIntent().getStringExtra("url");
    String token = AccountManager.INSTANCE.getAuthToken();
    assertTrue(token != null && !token.isEmpty());
    // the session's headers go with the load, its token as a cookie of the page's host
    assertEquals(url, shadowOf(page).getLastLoadedUrl());
    Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
    // The session token and the "UK_AGENT_ANDROID" app code go as extra headers on the load.
    assertEquals(token, headers.get("token"));
    assertEquals("UK_AGENT_ANDROID", headers.get("appCode"));
    String cookies = CookieManager.getInstance().getCookie(url);
    assertTrue(cookies, cookies.contains("token=" + token));
    // The user agent ends with the app code and the app's version.
    assertTrue(page.getSettings().getUserAgentString().endsWith(" UK_AGENT_ANDROID/" + app.common.AppConfig.INSTANCE.getVersion()));

    // the page's own title replaces the one it was opened with
    assertTrue(host.texts().contains("隐私政策"));
    // Simulates the page reporting its own title, which must replace the title bar text.
    shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私政策（2024版）");
    assertTrue(host.texts().contains("隐私政策（2024版）"));

    // back first goes back through the page's history, then closes it
    page.loadUrl("https://h5.example/app-agent/next");
    host.run(200);
    host.back();
    host.run(200);
    assertSame(web, host.current());
    // The first back goes back once in the page's history and keeps the same activity on top.
    assertEquals(1, shadowOf(page).getGoBackInvocations());
    host.back();
    // The second back closes the page and returns to the protocols screen.
    host.waitFor(ProtocolAgentActivity.class, 3000);
  }

  @Test
  public void pageOpensANewPageAndThePageWithoutToolbar() throws Exception {
    WebAgentActivity web = openAgentPrivacyPage(host);
    JsBridgeHandler bridge = (JsBridgeHandler) shadowOf(page(web)).getJavascriptInterface("android");
    // isClose "true" makes the current page finish once the new one opens.
    bridge.goNewWeb("{\"url\":\"https://h5.example/app-agent/notice\",\"isClose\":\"true\"}");
    until(host, () -> host.current() != web && host.current() instanceof WebAgentActivity, 3000);
    assertEquals("https://h5.example/app-agent/notice", host.current().getIntent().getStringExtra("url"));
    assertTrue(web.isFinishing() || web.isDestroyed());

    // The toolbar-less route opens a page whose title bar is gone but which still has the
    // "android" bridge.
    Router.INSTANCE.openWebPage(host.current(), "/agent/web/WebAgentWithoutToolbarActivity", "https://h5.example/app-agent/full", "全屏", null);
    WebAgentWithoutToolbarActivity full = host.waitFor(WebAgentWithoutToolbarActivity.class, 3000);
    assertEquals(View.GONE, full.findViewById(R.id.title_bar).getVisibility());
    assertTrue(shadowOf(page(full)).getJavascriptInterface("android") instanceof JsBridgeHandler);
    assertEquals("https://h5.example/app-agent/full", shadowOf(page(full)).getLastLoadedUrl());
  }

  @Test
  public void fileChooserGivesThePageAPictureOrNothing() throws Exception {
    WebAgentActivity web = openAgentPrivacyPage(host);
    WebView page = page(web);
    // Starts at "none" so the null from a cancel can be told apart from the callback never
    // running.
    AtomicReference<Object> chosen = new AtomicReference<>("none");
    ValueCallback<Uri[]> callback = uris -> chosen.set(uris);

    shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null);
    untilText(host, "从相册选择", 3000);
    // The image added to the media store is the one the page must receive from the album choice.
    Uri picture = web.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
    host.tap("从相册选择");
    host.album(null);
    assertEquals(picture, ((Uri[]) chosen.get())[0]);

    shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null);
    untilText(host, "取消", 3000);
    host.tap("取消");
    host.run(200);
    // Cancelling hands the page null instead of a list of pictures.
    assertNull(chosen.get());
  }
}
