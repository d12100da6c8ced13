/*
 * Builds the merchant test activity directly, since no route leads to it. The test clicks its
 * first list row and checks that the merchant web activity is started with the bundled test page
 * as its url extra.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.dallanex.merchant.R;
import com.dallanex.merchant.test.TestActivity;
import com.dallanex.merchant.web.WebMerchantActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The merchant's developer test page, which nothing routes to: its button opens the test web page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTestPageTest {
  @Test
  public void buttonOpensTheTestWebPage() throws Exception {
    TestServer.start();
    new AppHost().launch();
    TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
    RecyclerView list = page.findViewById(R.id.recycler_view);
    // A RecyclerView has no child views until it is measured and laid out; a 720 by 1280 layout
    // gives the first row a place, so getChildAt(0) is not null.
    list.measure(0, 0);
    list.layout(0, 0, 720, 1280);
    list.getChildAt(0).performClick();
    ShadowLooper.idleMainLooper();
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals(WebMerchantActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("file:///android_asset/test.html", next.getStringExtra("url"));
  }
}
