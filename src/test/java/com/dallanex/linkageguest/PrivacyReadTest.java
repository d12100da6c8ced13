package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.common.CacheStore;
import com.dallanex.common.ui.view.CustomCheckBox;
import com.dallanex.common.web.XWebView;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.fragment.FragmentMerchantLogin;
import com.dallanex.merchant.web.WebMerchantActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login screens' privacy box can only be ticked once the privacy page has been read: the page
 * opens in the merchant web container, its bottom bar unlocks after the countdown and a scroll to
 * the bottom, and its button records the reading on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyReadTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void privacyBoxTicksOnlyAfterThePageIsRead() throws Exception {
    View merchantPage = openMerchantLogin();
    CustomCheckBox box = (CustomCheckBox) find(merchantPage, "action_check_protocol");

    // Not read yet: the tap opens the privacy page and the box stays unticked.
    box.performClick();
    assertFalse(box.isChecked());
    WebMerchantActivity web = host.waitFor(WebMerchantActivity.class, 3000);
    assertTrue(web.getIntent().getStringExtra("url").contains("privacy?protocolStatus=FALSE&userReadKey=YOUKE"));
    assertEquals(View.VISIBLE, find(web, "protocol_layout").getVisibility());
    // Leaving without reading records nothing.
    host.back();
    assertSame(LoginActivity.class, host.waitFor(LoginActivity.class, 3000).getClass());
    assertFalse(box.isChecked());
    assertFalse("TRUE".equals(CacheStore.INSTANCE.getDeviceValue("YOUKE")));

    box.performClick();
    assertFalse(box.isChecked());
    readAndConfirm(host.waitFor(WebMerchantActivity.class, 3000));

    host.waitFor(LoginActivity.class, 3000);
    assertEquals("TRUE", CacheStore.INSTANCE.getDeviceValue("YOUKE"));
    box.performClick();
    assertTrue(box.isChecked());
    // No page opens any more; a second tap unticks the box.
    host.run(200);
    assertTrue(host.current() instanceof LoginActivity);
    box.performClick();
    assertFalse(box.isChecked());
  }

  /** Welcome, consent, then the login screen's merchant page. */
  private View openMerchantLogin() throws Exception {
    host.launch();
    host.run(300);
    host.tap("同意");
    LoginActivity login = host.waitFor(LoginActivity.class, 5000);
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (f instanceof FragmentMerchantLogin) return f.requireView();
    }
    throw new AssertionError("no merchant page on the login screen");
  }

  /** Loads the page, waits out the countdown, scrolls to the bottom and taps the bar's button. */
  private void readAndConfirm(WebMerchantActivity web) throws Exception {
    View button = find(web, "btn_read_protocol");
    TextView label = (TextView) find(web, "read_protocol_text");
    XWebView xWebView = (XWebView) find(web, "web_view");
    WebView page = (WebView) xWebView.getView();
    assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof WebMerchantActivity.NativeBridge);

    host.run(200);
    assertTrue(label.getText().toString(), label.getText().toString().startsWith("请划到底部完成阅读（"));
    button.performClick(); // too early: nothing happens
    host.run(100);
    assertSame(web, host.current());

    ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS); // countdown over, but not scrolled yet
    host.run(100);
    assertFalse("已完成阅读".contentEquals(label.getText()));
    assertFalse(button.isClickable());

    host.scroll("web_view");
    host.run(100);
    assertEquals("已完成阅读", label.getText().toString());
    assertTrue(button.isClickable());
    button.performClick();
    host.run(200);
    assertTrue(web.isFinishing() || web.isDestroyed());
  }

  private static View find(android.app.Activity activity, String idName) {
    return find(activity.getWindow().getDecorView(), idName);
  }

  private static View find(View root, String idName) {
    View v = findOrNull(root, idName);
    if (v == null) throw new AssertionError("no view " + idName);
    return v;
  }

  private static View findOrNull(View v, String idName) {
    if (v.getId() != View.NO_ID && v.getId() > 0) {
      try {
        if (idName.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
      } catch (RuntimeException ignored) {
        // ids made at run time have no name
      }
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View r = findOrNull(g.getChildAt(i), idName);
        if (r != null) return r;
      }
    }
    return null;
  }
}
