/*
 * Exercises the merchant web screen's native bridge one method at a time. setUp launches the app
 * and accepts the first dialog. It then opens the privacy page through the merchant login's
 * protocol link and takes the bridge from the page's WebView shadow. Each test calls a bridge
 * method directly, as page script would. The answers to the page are read back from the scripts
 * that PageScriptsShadow recorded: lastScript takes the newest, and answer waits for a named
 * callback and unwraps its JSON argument. Photo tests seed the gallery provider first, and save
 * tests count gallery rows.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import app.common.CacheStore;
import com.dallanex.common.camera.CommonCamera;
import com.dallanex.common.scankit.ScanCodeActivity;
import com.dallanex.common.scankit.ScanKitUtil;
import com.dallanex.common.web.XWebView;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.fragment.FragmentMerchantLogin;
import com.dallanex.merchant.setting.SecuritySettingMerActivity;
import com.dallanex.merchant.web.WebMerchantActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each call a page makes through its "android" object, made as the page would on the web page the
 * app opens (the login screen's privacy page), and the page's answer through its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
  private final AppHost host = new AppHost();
  /**
   * These three fields are set in setUp before each test. bridge is the object the page reaches as
   * "android".
   */
  private WebMerchantActivity web;
  private WebView page;
  private WebMerchantActivity.NativeBridge bridge;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    Application app = RuntimeEnvironment.getApplication();
    // Granted before launch so that these tests reach the camera, call and album screens rather
    // than a permission request.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    host.launch();
    host.run(300);
    // The first screen after launch needs this tap before the login screen appears.
    host.tap("同意");
    LoginActivity login = host.waitFor(LoginActivity.class, 5000);
    // The login screen holds its tabs as fragments. Only the merchant login's protocol link is
    // clicked, and that opens the merchant web screen.
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (f instanceof FragmentMerchantLogin) f.requireView().findViewById(R.id.action_check_protocol).performClick();
    }
    web = host.waitFor(WebMerchantActivity.class, 3000);
    page = (WebView) ((XWebView) web.findViewById(R.id.web_view)).getView();
    bridge = (WebMerchantActivity.NativeBridge) shadowOf(page).getJavascriptInterface("android");
    host.run(200);
  }

  /** The script the app last ran in the page, e.g. javascript:getPhotoBase("{...}"). */
  private String lastScript() {
    // Returns an empty string when nothing has run yet, so the prefix checks in answer simply keep
    // waiting.
    return PageScriptsShadow.scripts.isEmpty() ? "" : PageScriptsShadow.scripts.get(PageScriptsShadow.scripts.size() - 1);
  }

  /** The JSON the page's callback of this name got last. */
  private JSONObject answer(String callback) throws Exception {
    return answer(callback, "");
  }

  /** The JSON the page's callback of this name got last, once it holds this text. */
  private JSONObject answer(String callback, String holding) throws Exception {
    // The holding text tells two answers to the same callback apart. The photo test waits for the
    // second getPhotoBase answer by its key.
    until(host, () -> lastScript().startsWith("javascript:" + callback + "(") && lastScript().contains(holding), 5000);
    String s = lastScript();
    // Everything between the first '(' and the last ')' is the argument, which is a quoted JSON
    // string.
    String quoted = s.substring(s.indexOf('(') + 1, s.lastIndexOf(')'));
    // Wrapping the argument as {"v":...} lets the parser undo the quoting, and the unquoted text
    // is then parsed as the answer. For example, javascript:payDone("{\"result\":\"false\"}")
    // gives {"result":"false"}.
    return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
  }

  @Test
  public void closeCurrentPageReturnsToTheCaller() throws Exception {
    bridge.closeCurrentPage("{}");
    host.waitFor(LoginActivity.class, 3000);
    // The login screen comes back only after the web screen finishes, and its result code must be
    // RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
  }

  @Test
  public void copyTextAndTips() throws Exception {
    bridge.copyText("{\"key\":\"T_9069804096421\"}");
    ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("T_9069804096421", cm.getPrimaryClip().getItemAt(0).getText().toString());

    bridge.tips("{\"title\":\"温馨提示\",\"message\":\"资料已提交\"}");
    // The message is awaited before the title is checked, because the dialog shows after the call
    // returns.
    untilText(host, "资料已提交", 3000);
    assertTrue(host.texts().contains("温馨提示"));
  }

  @Test
  public void slideVerifyAnswersThePage() throws Exception {
    bridge.openSlideVerify("{}");
    passSlideCheck(host);
    // A passed slide check answers the page with an empty string argument.
    assertEquals("javascript:slideVerifySuccess(\"\")", lastScript());
  }

  @Test
  public void rightButtonAndBackControl() throws Exception {
    bridge.setRightBarButtonTitle("{\"name\":\"筛选\",\"type\":\"clickAction\"}");
    host.tap("筛选");
    // Polled because the answer script runs only after the click is handled.
    until(host, () -> lastScript().equals("javascript:onClickRightButton(\"\")"), 3000);

    // back closes the page only through the page's own function
    bridge.setBackWithFunc("{\"enable\":\"true\",\"func\":\"close\"}");
    // The short run lets the back setting apply before back is pressed.
    host.run(200);
    host.back();
    host.waitFor(LoginActivity.class, 3000);
    assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
  }

  @Test
  public void cardPhotosNeedTheRecognitionLicence() throws Exception {
    bridge.takePhotoForIdCard("{\"direction\":\"side\"}");
    // The side value is rejected before any SDK is used, while front passes that check and reaches
    // the refused licence.
    until(host, () -> toast().equals("不支持的类型"), 3000);
    bridge.takePhotoForIdCard("{\"direction\":\"front\"}");
    until(host, () -> toast().contains("licence refused"), 3000);
    bridge.takePhotoForBankCard("{}");
    host.run(300);
    // the recognition service refuses before the camera opens
    assertTrue(host.current() instanceof WebMerchantActivity);
    assertTrue(toast().contains("licence refused"));
  }

  @Test
  public void photoAndAlbumGiveThePageTheImage() throws Exception {
    bridge.takePhotoOfDefault("{\"key\":\"doorPhoto\"}");
    // Both the photo and the album path go through the camera screen, where host.photo and
    // host.album act for the user.
    host.waitFor(CommonCamera.class, 3000);
    host.photo();
    // The image comes back base64-encoded under the key the page sent.
    String photo = answer("getPhotoBase").getString("doorPhoto");
    assertTrue(Base64.decode(photo, Base64.DEFAULT).length > 0);

    // The album needs an image to pick, so one is put in the gallery first.
    galleryPicture();
    bridge.takeAlbumOfDefault("{\"key\":\"shopPhoto\"}");
    host.waitFor(CommonCamera.class, 3000);
    host.album(null);
    // Waits for the answer holding the new key, because the earlier doorPhoto answer to the same
    // callback stays the last script until then.
    assertTrue(answer("getPhotoBase", "shopPhoto").getString("shopPhoto").length() > 0);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void qrCodeAndBase64ImageAreSavedToTheAlbum() throws Exception {
    // An empty url is refused with a toast before any image is made.
    bridge.saveQrcodeImg("{\"url\":\"\"}");
    until(host, () -> toast().equals("url为空不能生成图片"), 3000);
    // Each save also leaves a file in this folder, so its file count rises along with the gallery
    // count.
    File saved = new File(web.getExternalFilesDir(null), "shareData");
    bridge.saveQrcodeImg("{\"url\":\"https://pay.example/q/M100\"}");
    // Any toast with the save prefix ends the wait. The exact success text is then asserted, so a
    // failure shows up as a wrong message instead of a timeout.
    until(host, () -> toast().startsWith("保存"), 3000);
    assertEquals("保存成功", toast());
    assertEquals(1, AppHost.galleryImages());
    assertEquals(1, saved.list().length);

    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // The base64 image is a QR code drawn with the app's own helper, sent as PNG without line
    // breaks.
    ScanKitUtil.INSTANCE.createQrBitmap("M100", 200, 200, null).compress(Bitmap.CompressFormat.PNG, 100, png);
    bridge.saveB64ToAlbum("{\"base64\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
    // The gallery count is polled because decoding and saving finish after the call returns.
    until(host, () -> AppHost.galleryImages() == 2, 3000);
    assertEquals("保存成功", toast());
    assertEquals(2, saved.list().length);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void scannedCodeGoesBackToThePage() throws Exception {
    // The test first saves its own code image, so the gallery holds a code whose text is known.
    bridge.saveQrcodeImg("{\"url\":\"POS-SN-000123\"}");
    until(host, () -> AppHost.galleryImages() == 1, 3000);
    bridge.scanQrcode("{}");
    host.waitFor(ScanCodeActivity.class, 3000);
    // The scan screen's gallery button lets the code be read from the saved image instead of from
    // the camera.
    host.tap("scan_code_gallery");
    host.album(null);
    assertEquals("POS-SN-000123", answer("getQrcodeResult").getString("no"));
  }

  @Test
  public void callPhoneAsksFirst() throws Exception {
    bridge.callPhoneNumber("{\"no\":\"4008001234\"}");
    untilText(host, "是否拨打", 3000);
    // The confirm button is clicked directly, and the main looper is idled so the call intent has
    // been started before it is read.
    host.find("拨打").performClick();
    ShadowLooper.idleMainLooper();
    Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:4008001234", call.getDataString());
  }

  @Test
  public void alipayAnswerReachesTheNamedCallback() throws Exception {
    // WX is not a supported payment way and only gets a toast. ZFB goes on to the SDK, and its
    // outcome reaches the callback named in the request.
    bridge.pay("{\"payWay\":\"WX\",\"payData\":\"x\",\"callback\":\"payDone\"}");
    until(host, () -> toast().equals("不支持的支付方式：WX"), 3000);
    bridge.pay("{\"payWay\":\"ZFB\",\"payData\":\"app_id=1&biz_content=%7B%7D\",\"callback\":\"payDone\"}");
    // the Alipay SDK can't pay here (no Alipay app, no network): the page hears it was not paid
    assertEquals("false", answer("payDone").getString("result"));
  }

  @Test
  public void nativePageAndOuterBrowser() throws Exception {
    bridge.openOuterBrowser("{\"url\":\"https://www.example.com/help\"}");
    // Idling the main looper lets the posted start happen before the next started activity is
    // read.
    ShadowLooper.idleMainLooper();
    Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://www.example.com/help", view.getDataString());

    // dest names a native screen. Coming back from it to the web screen shows the web screen
    // stayed underneath.
    bridge.goOrigPage("{\"dest\":\"SecuritySetting\"}");
    host.waitFor(SecuritySettingMerActivity.class, 3000);
    host.back();
    host.waitFor(WebMerchantActivity.class, 3000);
  }

  @Test
  public void supplementDoneAndWillingnessCheck() throws Exception {
    // A pending status is set first so that the call has something to clear.
    CacheStore.INSTANCE.putCacheValue("MER_SUPPLEMENT_STATUS", "TODO");
    bridge.supplementInfoSucc("{}");
    // Read from the prefs with null as the default: an empty string rather than null shows the key
    // was overwritten, not removed.
    assertEquals("", CacheStore.INSTANCE.getCachePrefs().getString("MER_SUPPLEMENT_STATUS", null));

    bridge.willingnessCheck("{\"ownerNo\":\"M100000001\",\"question\":\"是否本人办理\",\"answer\":\"是\",\"variableValue\":\"\",\"posSn\":\"SN001\"}");
    com.dallanex.merchant.willingness.WillingnessIntroduceActivity check =
        host.waitFor(com.dallanex.merchant.willingness.WillingnessIntroduceActivity.class, 3000);
    // The check screen takes the request's owner number as its merchant number and the POS serial
    // from posSn.
    assertEquals("M100000001", check.merchantNo);
    assertEquals("SN001", check.posSn);
  }

  /** A picture taken earlier, in the phone's gallery. */
  private static void galleryPicture() throws Exception {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    // A small solid-colour image is compressed to JPEG into the new gallery row.
    // Try-with-resources closes the stream, so the bytes are written out before the album reads
    // them.
    Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.BLUE);
    try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()))) {
      b.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }
}
