/*
 * Checks the native pages behind the merchant home grid's tiles, with each test logging in under
 * its own phone and password. The pages covered are the 优客 upgrade with an SMS code, magnetic card
 * verification, a frozen transaction's appeal with photos, and the 惠商 store pages. Besides the
 * screens, the tests read the server's state: the SMS code sent to a phone and the records stored
 * in merchantGrid. Helpers open a tile after login, pick a code that differs from the one sent,
 * find a view by its exact text, route gallery saves into a byte stream and take a photo through
 * the camera page.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import com.dallanex.common.camera.CommonCamera;
import com.dallanex.merchant.frozen.FrozenTransDetailActivity;
import com.dallanex.merchant.frozen.FrozenTransListActivity;
import com.dallanex.merchant.frozen.FrozenTransManagerActivity;
import com.dallanex.merchant.account.WithdrawMerActivity;
import com.dallanex.merchant.home.CardVerifyMerActivity;
import com.dallanex.merchant.huishang.HuiSAccDetailMerActivity;
import com.dallanex.merchant.huishang.HuiSBalanceActivity;
import com.dallanex.merchant.huishang.HuiSQrcodeDownloadActivity;
import com.dallanex.merchant.huishang.HuiSSettleInfoActivity;
import com.dallanex.merchant.huishang.LdHuishangActivity;
import org.robolectric.RuntimeEnvironment;
import com.dallanex.merchant.home.UpgradeToYoukeActivity;
import com.dallanex.merchant.main.MainActivity;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** The home grid's native tiles: card verification, 优客 upgrade, frozen transactions, 惠商 stores. */
@RunWith(RobolectricTestRunner.class)
public class MerchantGridTest {
  private final AppHost host = new AppHost();
  /**
   * Kept from setUp so tests can read the codes sent and the merchantGrid records the app's
   * requests left behind.
   */
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private void openTile(String phone, String password, String tile) throws Exception {
    openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, null);
    // Waits up to 5000 for a view matching the tile before tapping it.
    until(host, () -> host.find(tile) != null, 5000);
    host.tap(tile);
  }

  private String wrongCode(String phone) {
    // Always yields a code that differs from the one sent: 111111 when the server sent 000000,
    // otherwise 000000. The otherwise branch also covers a null result when nothing was sent.
    return "000000".equals(server.state().codeSentTo(phone)) ? "111111" : "000000";
  }

  @Test
  public void storeBecomesYoukeWithTheCodeOfItsNewPhone() throws Exception {
    openTile("13800000112", "mer00112", "成为优客");
    host.waitFor(UpgradeToYoukeActivity.class, 3000);
    untilText(host, "优客升级小店", 3000);
    // Switches to editing the store's phone, so the code is requested for the new number
    // 13800000118.
    host.tap("upgrade_modify");
    host.type("upgrade_merchant_phone_num", "13800000118");
    host.tap("send_verify_code");
    passSlideCheck(host);
    // Polls the server until it has recorded a code for the new phone.
    until(host, () -> server.state().codeSentTo("13800000118") != null, 3000);
    // A three-digit entry counts as no code, so the enter-code toast appears instead of a server
    // check.
    host.type("upgrade_merchant_verify_code", "123");
    host.tap("action_confirm");
    until(host, () -> toast().equals("请输入验证码"), 3000);
    // A wrong six-digit code reaches the server and comes back as invalid or expired.
    host.type("upgrade_merchant_verify_code", wrongCode("13800000118"));
    host.run(900);
    host.tap("action_confirm");
    until(host, () -> toast().contains("验证码错误或已失效"), 3000);
    host.type("upgrade_merchant_verify_code", server.state().codeSentTo("13800000118"));
    host.run(900);
    host.tap("action_confirm");
    untilText(host, "成为优客成功", 3000);
    // The server's first upgrade store must now be marked upgraded Y and hold the new phone
    // number.
    JsonObject store = server.state().merchantGrid.getAsJsonArray("upgradeStores").get(0).getAsJsonObject();
    assertEquals("Y", store.get("upgraded").getAsString());
    assertEquals("13800000118", store.get("phoneNo").getAsString());
    host.tap("知道了");
    host.waitFor(MainActivity.class, 3000);
    host.run(900);
    host.tap("成为优客");
    host.waitFor(UpgradeToYoukeActivity.class, 3000);
    // Opening the tile again must show the text about stores that can be upgraded.
    until(host, () -> host.texts().stream().anyMatch(t -> t.contains("可升级优客的店铺")), 3000);
  }

  @Test
  public void magneticCardIsVerifiedOnceForTheStore() throws Exception {
    openTile("13800000111", "mer00111", "磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    untilText(host, "磁条卡小店", 3000);
    untilText(host, "张三", 3000);
    // This number is refused as incorrect, while the one typed next, differing only in its last
    // digit, passes.
    host.type("item_card_no", "6222020200112231");
    host.tap("action_verify");
    until(host, () -> toast().contains("银行卡号不正确"), 3000);
    host.type("item_card_no", "6222020200112230");
    host.run(900);
    host.tap("action_verify");
    untilText(host, "认证成功，请使用该卡进行交易", 3000);
    // The stored card must be flagged as the holder's own and carry the store holder's name.
    JsonObject card = server.state().merchantGrid.getAsJsonArray("verifiedCards").get(0).getAsJsonObject();
    assertEquals("Y", card.get("selfFlag").getAsString());
    assertEquals("张三", card.get("accountName").getAsString());
    host.tap("确定");
    host.waitFor(MainActivity.class, 3000);

    host.run(900);
    host.tap("磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    untilText(host, "张三", 3000);
    // Verifying the same card a second time is refused as already verified.
    host.type("item_card_no", "6222020200112230");
    host.tap("action_verify");
    until(host, () -> toast().contains("该卡已认证"), 3000);
    // Ticking idcard_cb switches the form to a card in another person's name. The toast is
    // asserted straight after the tap with no run, so the ten-digit ID must be refused before any
    // request.
    host.tap("idcard_cb");
    host.type("item_card_name", "李四");
    host.type("item_id_card_no", "1101011990");
    host.type("item_card_no", "6217000000111126");
    host.run(900);
    host.tap("action_verify");
    assertEquals("身份证号格式不正确", toast());
  }

  @Test
  public void cardVerificationWithoutStoresCloses() throws Exception {
    // This merchant has no store eligible for card verification, so the page shows its not-found
    // text and the button returns to the main screen.
    openTile("13800000113", "mer00113", "磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    untilText(host, "未找到可认证磁条卡的店铺", 3000);
    host.tap("知道了");
    host.waitFor(MainActivity.class, 3000);
  }

  /**
   * Depth-first search that checks a view before its children and returns the first TextView whose
   * whole text equals the given text, or null when none matches.
   */
  private static android.view.View findText(android.view.View v, String text) {
    if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The gallery: what a saved image is written to. */
  private static java.io.ByteArrayOutputStream gallery() {
    java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
    // The next inserted row id is set to 1, and image URIs with ids 0, 1 and 2 are all bound to
    // one stream. Whichever of those ids a save receives, its bytes land in the returned stream;
    // ids beyond 2 are not bound.
    org.robolectric.shadows.ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
    media.setNextDatabaseIdForInserts(1);
    for (int id = 0; id < 3; id++) {
      media.registerOutputStream(android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), gallery);
    }
    return gallery;
  }

  /** Taps an evidence image: the camera page takes a picture (the system camera's part is played here) and hands it back. */
  private void takePhoto(String imageId) throws Exception {
    // Remembers the page so that, after the photo, the wait can confirm the same screen class is
    // back on top.
    Activity page = host.current();
    host.tap(imageId);
    host.waitFor(CommonCamera.class, 3000);
    host.photo();
    host.waitFor(page.getClass(), 3000);
  }

  @Test
  public void frozenTransactionIsAppealedWithItsEvidence() throws Exception {
    // Camera permission is granted up front so the camera page needs no permission prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    openTile("13800000113", "mer00113", "交易解冻");
    host.waitFor(FrozenTransManagerActivity.class, 3000);
    untilText(host, "冻结小店", 3000);
    host.tap("冻结小店");
    FrozenTransListActivity list = host.waitFor(FrozenTransListActivity.class, 3000);
    untilText(host, "待处理", 3000);
    assertTrue(host.texts().contains("审核通过"));
    host.tap("待处理");
    FrozenTransDetailActivity detail = host.waitFor(FrozenTransDetailActivity.class, 3000);
    untilText(host, "F1130001", 3000);
    // Moving to the next step before any evidence is added is refused with the please-upload
    // toast.
    host.tap("action_next_step");
    assertEquals("请上传资料", toast());
    // The stream is bound before the example image is saved, so that save writes into it.
    java.io.ByteArrayOutputStream gallery = gallery();
    host.tap("tv_check_example");
    until(host, () -> toast().startsWith("保存"), 5000);
    assertEquals("保存成功", toast());
    assertTrue(gallery.size() > 0);

    takePhoto("iv_trans_voucher");
    // Waits until the detail page holds the voucher photo's path before the second photo is taken.
    until(host, () -> detail.getTransEvidencePath() != null, 5000);
    host.run(900);
    takePhoto("iv_trans_scenario_one");
    until(host, () -> detail.getPlaceOnePath() != null, 5000);
    host.run(900);
    host.tap("action_next_step");
    untilText(host, "提交成功！", 3000);
    // The server's first frozen record must now be AUDITING, and the url of its second auditInfo
    // entry must equal the scene photo's path.
    JsonObject record = server.state().merchantGrid.getAsJsonArray("frozenRecords").get(0).getAsJsonObject();
    assertEquals("AUDITING", record.get("status").getAsString());
    assertEquals(detail.getPlaceOnePath(), record.getAsJsonArray("auditInfo").get(1).getAsJsonObject().get("url").getAsString());
    host.tap("确定");
    until(host, detail::isFinishing, 3000);
    // Delivers the finished detail page's intent and result code to the list screen, after which
    // the list must show 审核中 for the record.
    shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
    host.waitFor(FrozenTransListActivity.class, 3000);
    untilText(host, "审核中", 3000);
  }

  @Test
  public void huishangStoreCodeSettleCardWalletAndDetail() throws Exception {
    openTile("13800000114", "mer00114", "联动惠商");
    host.waitFor(LdHuishangActivity.class, 3000);
    untilText(host, "惠商小店", 3000);
    // The balance is shown with a thousands separator and two decimals, so 1000 appears as
    // 1,000.00元.
    assertTrue(host.texts().contains("1,000.00元"));

    host.tap("收款码");
    HuiSQrcodeDownloadActivity qr = host.waitFor(HuiSQrcodeDownloadActivity.class, 3000);
    untilText(host, "收款编码：C500000114", 3000);
    android.graphics.drawable.BitmapDrawable code =
        (android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.find("third_image")).getDrawable();
    // Decodes the drawn QR the same way as the invitation test; its content must end with the same
    // code, C500000114, that the page shows as text.
    Bitmap drawn = code.getBitmap();
    int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
    drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
    com.google.zxing.BinaryBitmap read = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
        new com.google.zxing.RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)));
    assertEquals("https://pay.example/jh/qr/C500000114", new com.google.zxing.qrcode.QRCodeReader().decode(read).getText());
    java.io.ByteArrayOutputStream gallery = gallery();
    host.tap("下载");
    // The download menu is a PopupWindow kept in a private field named popup. It is read by
    // reflection because a popup's views are not part of the activity's view tree.
    java.lang.reflect.Field popup = HuiSQrcodeDownloadActivity.class.getDeclaredField("popup");
    popup.setAccessible(true);
    android.widget.PopupWindow menu = (android.widget.PopupWindow) popup.get(qr);
    host.run(200);
    android.view.View option = findText(menu.getContentView(), "下载二维码");
    while (option != null && !option.isClickable()) option = (android.view.View) option.getParent();
    option.performClick();
    until(host, () -> toast().startsWith("保存"), 5000);
    assertEquals("保存成功", toast());
    assertTrue(gallery.size() > 0);
    host.back();

    host.waitFor(LdHuishangActivity.class, 3000);
    host.run(900);
    host.tap("结算信息");
    host.waitFor(HuiSSettleInfoActivity.class, 3000);
    // The settlement page must show the card number, the bank, the holder and the change-card
    // entry.
    untilText(host, "6222020200556677", 3000);
    assertTrue(host.texts().containsAll(java.util.Arrays.asList("中国工商银行", "赵六", "变更结算卡")));
    host.back();

    host.waitFor(LdHuishangActivity.class, 3000);
    host.run(900);
    host.tap("惠商钱包");
    host.waitFor(HuiSBalanceActivity.class, 3000);
    untilText(host, "D1钱包", 3000);
    untilText(host, "D0钱包：当日交易当日可提；D1钱包：次日到账", 3000);
    androidx.recyclerview.widget.RecyclerView accounts = (androidx.recyclerview.widget.RecyclerView) host.find("recycler_view");
    // getChildAt indexes laid-out rows. The second wallet's withdraw button gives the
    // account-error toast, while the first wallet's opens the withdraw page.
    accounts.getChildAt(1).findViewById(com.dallanex.merchant.R.id.action_withdraw).performClick();
    assertEquals("账户异常，请联系客服", toast());
    accounts.getChildAt(0).findViewById(com.dallanex.merchant.R.id.action_withdraw).performClick();
    host.waitFor(WithdrawMerActivity.class, 3000);
    host.back();

    host.waitFor(HuiSBalanceActivity.class, 3000);
    host.tap("明细");
    host.waitFor(HuiSAccDetailMerActivity.class, 3000);
    androidx.recyclerview.widget.RecyclerView records = (androidx.recyclerview.widget.RecyclerView) host.find("recycler_view");
    // the first page, and the next one as soon as the last rows come into view
    until(host, () -> records.getAdapter().getItemCount() >= 10, 3000);
    // Brings the tenth row, the last one loaded, into view and then reports a 100-pixel downward
    // scroll through onScrolled. The second page adds one record, for 11 in all.
    records.scrollToPosition(9);
    host.run(200);
    records.onScrolled(0, 100);
    until(host, () -> records.getAdapter().getItemCount() == 11, 3000);
  }
}
