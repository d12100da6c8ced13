/*
 * Checks that the screens WeChat and Douyin call back into are declared and start. callBack builds
 * an intent by class name and asserts the package manager resolves it, which fails for an
 * undeclared activity. It starts the intent from the application context, runs the app, then looks
 * for the new instance on AppHost's activity stack.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.dallanex.linkageguest.douyinapi.DouYinEntryActivity;
import com.dallanex.linkageguest.wxapi.WXEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The pages that WeChat and Douyin call back are declared and start. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallbackTest {
  private final AppHost host = new AppHost();

  /** Another app opens the page by its class name, as WeChat and Douyin do. */
  private Activity callBack(Class<? extends Activity> page) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application, not
    // from an activity.
    Intent intent = new Intent().setClassName(app, page.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
    app.startActivity(intent);
    host.run(300);
    // The stack also holds the launch screens, so the page is found by type.
    for (ActivityController<? extends Activity> c : host.stack) {
      if (page.isInstance(c.get())) return c.get();
    }
    throw new AssertionError(page.getSimpleName() + " did not start");
  }

  @Test
  public void weChatCallbackStartsAndCloses() throws Exception {
    TestServer.start();
    host.launch();
    // The WeChat entry page finishes itself as soon as it starts.
    assertTrue(callBack(WXEntryActivity.class).isFinishing());
  }

  @Test
  public void douyinCallbackReportsAnIntentItCannotRead() throws Exception {
    TestServer.start();
    host.launch();
    callBack(DouYinEntryActivity.class);
    // An intent with no SDK data makes the Douyin page show an error toast.
    assertEquals("Intent出错", ShadowToast.getTextOfLatestToast());
  }
}
