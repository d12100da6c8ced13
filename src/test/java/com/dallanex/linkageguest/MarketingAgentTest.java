/*
 * Logs in as an agent through openMainTab, then taps through the home tab's marketing entries and
 * checks what each screen shows and produces. The invitation card is checked for its code, QR
 * content, clipboard copy and saved image. The posters are checked for paging, the category filter
 * and the share dialog, and the ranking screen for both of its boards. Contents are read from the
 * host's collected texts or straight from views by id, with until polling under a timeout. list
 * and posterCount find the poster list on the pager's visible page and report -1 until it exists.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dallanex.agent.R;
import com.dallanex.agent.home.ActivateRankingAgentActivity;
import com.dallanex.agent.home.InvitationYkAgentActivity;
import com.dallanex.agent.home.MarketPosterAgentActivity;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.linkageguest.douyinapi.DouYinEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The agent's marketing screens from the home tab: invitation card, posters, activation ranking. */
@RunWith(RobolectricTestRunner.class)
public class MarketingAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    // The server handle isn't kept because these tests check only what the screens show.
    TestServer.start();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's image decoder reads the saved picture into the gallery
  public void invitationShowsCodeAndQrAndCopies() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, null);
    host.tap("邀请优客");
    InvitationYkAgentActivity invite = host.waitFor(InvitationYkAgentActivity.class, 3000);
    // The whole text list is the failure message, so a miss shows everything the screen held.
    assertTrue(host.texts().toString(), host.texts().contains("INV001") && host.texts().contains("张伟"));
    // the QR code leads to the sign-up page with the agent's invite code
    Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
    // Copies the bitmap's pixels row by row, with a stride equal to the width, into one array.
    // RGBLuminanceSource turns that array into grey levels for the hybrid binarizer and the QR
    // reader.
    int[] pixels = new int[qr.getWidth() * qr.getHeight()];
    qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
    String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    // The decoded link must carry the same invite code INV001 that the card shows as text.
    assertEquals("https://h5.payments.example/app-agent-uk/signIn?inviterCode=INV001", text);
    host.tap("invitation_info_copy");
    host.run(300);
    assertEquals("邀请码复制成功！", toast());
    // Reads the system clipboard to confirm that the copy holds the bare code and not the label
    // text around it.
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("INV001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    host.tap("func_invitation_save_img");
    // Waits for any toast that starts with the save prefix and only then checks for the success
    // text. A failed save therefore shows up in the assertion instead of as a timeout.
    until(host, () -> toast().startsWith("保存"), 3000);
    assertEquals("保存成功", toast());
    // Exactly one picture must reach the gallery from this save.
    assertEquals(1, AppHost.galleryImages());
    host.tap("func_invitation_wx");
    host.run(500);
    // No messaging app is installed in this test, so sharing stops with the not-installed toast.
    assertEquals("未安装微信", toast());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's image decoder reads the saved picture into the gallery
  public void postersArePagedByCategoryAndCarryTheAgent() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, null);
    host.tap("营销海报");
    MarketPosterAgentActivity posters = host.waitFor(MarketPosterAgentActivity.class, 3000);
    // twelve hot posters: the first page of ten, then the rest when the list is scrolled to its end
    until(host, () -> posterCount(posters) == 10, 3000);
    // Scrolling far past the first page brings the list's end into view, which must load the
    // remaining two posters.
    list(posters).scrollBy(0, 5000);
    until(host, () -> posterCount(posters) == 12, 3000);
    // Runs a while longer and counts again, so an extra page load would push the count past 12 and
    // fail.
    host.run(500);
    assertEquals(12, posterCount(posters));

    // The share dialog starts with the agent's details hidden, so the invite code line must be
    // absent.
    host.tap("分享海报");
    host.run(300);
    assertTrue(host.texts().toString(), host.texts().contains("显示我的信息") && !host.texts().contains("邀请码：INV001"));
    // Ticking the box adds the agent's name and the invite code line to the poster.
    host.tap("check_box");
    host.run(300);
    assertTrue(host.texts().toString(), host.texts().contains("张伟") && host.texts().contains("邀请码：INV001"));
    host.tap("func_auth_save_img");
    until(host, () -> toast().startsWith("保存"), 3000);
    assertEquals("保存成功", toast());
    assertEquals(1, AppHost.galleryImages());
    // with Douyin on the phone, the picture goes to it through the file provider, and Douyin's answer closes the entry page
    AppHost.install("com.ss.android.ugc.aweme");
    host.tap("func_auth_dy_friend");
    host.run(500);
    // The last recorded outgoing intent is the share that this tap just sent.
    Intent toDouyin = host.appsStarted.get(host.appsStarted.size() - 1);
    assertEquals("com.ss.android.ugc.aweme", toDouyin.getPackage());
    // The picture is the first entry of the EXTRA_STREAM list, given as a content URI under the
    // app's provider authority rather than as a file path.
    Uri picture = toDouyin.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
    assertTrue(picture.toString(), picture.toString().startsWith("content://com.dallanex.linkageguest.provider/"));
    // Opening the URI through the content resolver and reading one byte shows that the provider
    // serves the saved file.
    try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(picture)) {
      assertTrue(in.read() >= 0);
    }
    // The entry page that took the reply must be on the stack and already destroyed, with the
    // poster screen on top again.
    assertTrue(host.stack.stream().anyMatch(c -> c.get() instanceof DouYinEntryActivity && c.get().isDestroyed()));
    assertSame(posters, host.current());
    host.tap("iv_dialog_close");
    host.run(300);

    // The festival category replaces the list with its own single poster.
    host.tap("节日海报");
    until(host, () -> posterCount(posters) == 1, 3000);
  }

  @Test
  public void rankingShowsDirectAndNationalPodiums() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, null);
    host.tap("激活排行");
    ActivateRankingAgentActivity ranking = host.waitFor(ActivateRankingAgentActivity.class, 3000);
    // Waits on the first place's count so the direct board has loaded before its other fields are
    // read.
    until(host, () -> "5".equals(text(ranking, R.id.agent_act_count_no1)), 3000);
    assertEquals("李娜", text(ranking, R.id.agent_name_no2));
    assertEquals("2", text(ranking, R.id.agent_self_act_count));
    // The national board refills the same podium views, so its first place and count differ from
    // the direct board's. The list must also show the agent's masked phone.
    host.tap("全国榜");
    until(host, () -> "孙丽".equals(text(ranking, R.id.agent_name_no1)), 3000);
    assertEquals("7", text(ranking, R.id.agent_act_count_no1));
    assertTrue(host.texts().toString(), host.texts().contains("张伟") && host.texts().contains("139****0001"));
  }

  /**
   * Works only for an id that exists in the screen's layout and belongs to a TextView; a missing
   * id fails with a null pointer on getText.
   */
  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The poster list on the pager's current page. */
  private static RecyclerView list(MarketPosterAgentActivity a) {
    // A ViewPager keeps neighbouring pages as children whose order need not match page order. The
    // current page is the child whose left edge sits at currentItem times the pager width; for
    // example, item 1 on a 1080-wide pager is the child at left 1080.
    ViewPager pager = a.findViewById(R.id.view_pager);
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) return page.findViewById(com.dallanex.common.R.id.recycler_view);
    }
    // Null while no child sits at that offset, for example before the first layout.
    return null;
  }

  private static int posterCount(MarketPosterAgentActivity a) {
    RecyclerView list = list(a);
    // -1 marks a list or adapter that isn't there yet. It never equals an awaited count, so until
    // keeps polling.
    return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
  }
}
