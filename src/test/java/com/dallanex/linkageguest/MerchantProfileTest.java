/*
 * Checks the merchant's profile tab under Robolectric against the test server: the balance and its
 * hide toggle, copying the merchant number, and the hotline call. profileOf logs in and opens the
 * 我的 tab. The hotline call also makes the app upload the day's local log to the server's file
 * store, whose folder the test reads back. Clipboard, call intent and permissions are read through
 * Robolectric shadows of the application.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import app.common.Logger;
import com.dallanex.merchant.main.MainActivity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The merchant's profile tab: balance and its eye, number copy, hotline. */
@RunWith(RobolectricTestRunner.class)
public class MerchantProfileTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  private MainActivity profileOf(String phone, String password) throws Exception {
    return openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, "我的");
  }

  @Test
  public void balanceEyeCopyAndHotline() throws Exception {
    // The uploaded log's path is built from the merchant number and today's date in yyyyMMdd form.
    // It is deleted first, so the later wait can only pass on this run's upload.
    Path kept = Path.of(getClass().getResource("/files").toURI())
        .resolve("merchant-files/APP_FILE_LOG/M100000041/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
    Files.deleteIfExists(kept);
    MainActivity main = profileOf("13800000041", "mer00041");
    TextView balance = main.findViewById(R.id.tv_accout_balance);
    // The balance loads asynchronously, so the test polls for it instead of reading it at once.
    until(host, () -> "1288.00".equals(balance.getText().toString()), 5000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("13800000041", "M100000041")));
    // The eye toggles between the six-star mask and the real amount on the same view.
    host.tap("accEyeImageView");
    assertEquals("******", balance.getText().toString());
    host.tap("accEyeImageView");
    assertEquals("1288.00", balance.getText().toString());

    host.tap("iv_copy");
    host.run(300);
    assertEquals("复制成功", toast());
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("M100000041", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // With CALL_PHONE granted, the call starts straight away after the dialog, and the test reads
    // its intent without a permission prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    host.tap("prof_hot_line");
    untilText(host, "是否拨打", 3000);
    host.tap("拨打");
    Intent call = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:400-000-0000", call.getData().toString());
    // the day's log goes up to the file store with the call
    until(host, () -> Files.isRegularFile(kept), 5000);
    String log = new String(Files.readAllBytes(Path.of(Logger.INSTANCE.localLogPath(RuntimeEnvironment.getApplication()))));
    // The upload is a copy of the local log taken when the call was made: the local file may have
    // grown since, so the check is a prefix match plus a non-empty file.
    assertTrue(log.startsWith(new String(Files.readAllBytes(kept))) && Files.size(kept) > 0);

    host.tap("关于我们");
    host.waitFor(com.dallanex.common.web.BrowserActivity.class, 3000);
  }
}
