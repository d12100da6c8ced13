/*
 * Checks face liveness and the willingness check from both the agent side and the merchant side.
 * Each test reaches a web screen and takes the bridge object the page knows as "android" from the
 * WebView's shadow. It calls bridge methods directly, as page script would, and then drives the
 * screens they open with taps. Since the face SDKs refuse to start, the tests wait for the refusal
 * toast. The order helper then reads the server's state to confirm that the server calls made
 * before the refusal took place. Camera permission is granted in setUp before each test.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.openAgentPrivacyPage;
import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;
import app.common.Router;
import app.gateway.CommonApi;
import com.dallanex.agent.face.FaceLiveAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import com.dallanex.common.faceid.FaceIdActivity;
import com.dallanex.common.web.JsBridgeHandler;
import com.dallanex.common.web.XWebView;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.web.WebMerchantActivity;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Server;

/**
 * Face liveness and the willingness check: the licensed SDK stand-ins refuse, and the screens say
 * so; the server work behind them (tickets, faceId) is done before the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceWillingnessTest {
  /**
   * The only slot in this request template is the owner number, so one template serves both a
   * merchant that has face data and one that has none.
   */
  private static final String CHECK =
      "{\"ownerNo\":\"%s\",\"question\":\"是否本人办理POS机\",\"answer\":\"是\",\"variableValue\":\"\",\"posSn\":\"SN0121\"}";
  private final AppHost host = new AppHost();
  /**
   * Kept from setUp so that order can read the server's face orders after a flow.
   */
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  private JsBridgeHandler agentPage() throws Exception {
    return bridge(openAgentPrivacyPage(host));
  }

  private static JsBridgeHandler bridge(Activity web) {
    // XWebView wraps the platform WebView. The inner view's shadow holds the JavaScript interfaces
    // the app added, found under the name the page uses.
    WebView page = (WebView) ((XWebView) web.findViewById(R.id.web_view)).getView();
    return (JsBridgeHandler) shadowOf(page).getJavascriptInterface("android");
  }

  @Test
  public void agentFaceCheckIsRefusedByTheLicence() throws Exception {
    agentPage().takeFaceActive("{\"type\":\"AGENT_INCR\",\"tip\":\"提现前请完成本人认证\"}");
    FaceIdActivity face = host.waitFor(FaceIdActivity.class, 3000);
    // The face screen carries the route it will open after the check, so the agent's liveness
    // route is asserted before the refusal.
    assertEquals("/agent/face/FaceLiveAgentActivity", face.targetPath);
    assertTrue(host.texts().contains("提现前请完成本人认证"));
    host.tap("action_face");
    // The code is matched by its prefix and the refusal text separately, since the toast holds
    // both.
    until(host, () -> toast().startsWith("错误码：1"), 3000);
    assertTrue(toast().contains("licence refused"));
    assertTrue(host.current() instanceof FaceIdActivity);

    // the liveness screen itself reports that detection can't start, and closes on confirm
    Router.INSTANCE.navigate(face, "/agent/face/FaceLiveAgentActivity", null, -1, 162, null);
    FaceLiveAgentActivity live = host.waitFor(FaceLiveAgentActivity.class, 3000);
    untilText(host, "认证失败", 3000);
    host.tap("确定");
    host.waitFor(FaceIdActivity.class, 3000);
    // Either state counts as closed, because the activity may still be finishing when the face
    // screen is back on top.
    assertTrue(live.isFinishing() || live.isDestroyed());
  }

  @Test
  public void merchantWillingnessSignsThenTheSdkRefusesTheLicence() throws Exception {
    MainActivity main = openMainTab(host, MERCHANT_TAB, "13800000121", "mer00121", MainActivity.class, null);
    // Opens the merchant web screen on a page URL so that its bridge can be taken.
    Router.INSTANCE.openWebPage(main, "/merchant/web/WebMerchantActivity", "https://h5.example/app-cust/pos", "POS", null);
    bridge(host.waitFor(WebMerchantActivity.class, 3000)).willingnessCheck(String.format(CHECK, "M100000121"));
    host.waitFor(com.dallanex.merchant.willingness.WillingnessIntroduceActivity.class, 3000);

    // not without the agreement
    host.tap("action_willingness");
    // Tapping before accepting only shows the agreement prompt. The checkbox is then set directly,
    // and the short run lets that settle before the second tap.
    untilText(host, "请阅读并同意《人脸核验服务协议》后进行认证", 3000);
    host.tap("同意并继续");
    ((CheckBox) host.find("willingness_protocol")).setChecked(true);
    host.run(900);
    host.tap("action_willingness");
    until(host, () -> toast().startsWith("登录刷脸sdk失败！"), 5000);
    assertTrue(toast().contains("licence refused"));
    // the order was signed twice and the face service gave it a faceId
    assertTrue(order("M100000121").has("faceId"));
  }

  @Test
  public void agentWillingnessForAMerchantWithoutDataFailsThenSignsForOne() throws Exception {
    JsBridgeHandler bridge = agentPage();
    // This owner number has no face data on the server, so the toast names the missing data.
    bridge.willingnessCheck(String.format(CHECK, "M999999999"));
    host.waitFor(com.dallanex.agent.willingness.WillingnessIntroduceActivity.class, 3000);
    ((CheckBox) host.find("willingness_protocol")).setChecked(true);
    host.tap("action_willingness");
    until(host, () -> toast().contains("未找到该商户的核身信息"), 5000);
    // After back, the same bridge object is used again for the second request.
    host.back();
    host.waitFor(WebAgentActivity.class, 3000);

    bridge.willingnessCheck(String.format(CHECK, "M100000001"));
    host.waitFor(com.dallanex.agent.willingness.WillingnessIntroduceActivity.class, 3000);
    ((CheckBox) host.find("willingness_protocol")).setChecked(true);
    host.run(900);
    host.tap("action_willingness");
    until(host, () -> toast().startsWith("登录刷脸sdk失败！"), 5000);
    assertTrue(order("M100000001").has("faceId"));
    // A faceId without a result means the order was created and signed, and the SDK refusal
    // stopped it before any result was recorded.
    assertFalse(order("M100000001").has("result"));
  }

  /** The latest willingness order of this owner on the server. */
  private JsonObject order(String ownerNo) {
    // Every order is walked and the last match is kept, so with several orders for one owner the
    // latest in iteration order wins. It returns null when none match.
    JsonObject found = null;
    for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.state().webFace.getAsJsonObject("orders").entrySet()) {
      if (ownerNo.equals(e.getValue().getAsJsonObject().get("ownerNo").getAsString())) found = e.getValue().getAsJsonObject();
    }
    return found;
  }
}
