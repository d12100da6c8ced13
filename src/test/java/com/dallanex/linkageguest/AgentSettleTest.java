/*
 * Drives the agent's settlement-card screens under Robolectric through an AppHost, against the
 * TestServer started before each test. Each test signs in and opens the card list with cards, then
 * taps and fills views found by their text or view id name, waiting for activities and texts to
 * show. Both tests go through the face check entry, see a credit card number refused with a toast,
 * then submit a valid one. The second test ends by reading the server's state.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.prof.ChangeSettleInfoAgentActivity;
import com.dallanex.agent.prof.OtherSettleInfoActivity;
import com.dallanex.agent.prof.SettleInfoAgentActivity;
import com.dallanex.common.camera.CommonCamera;
import com.dallanex.common.faceid.FaceIdActivity;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agent's settlement cards: the list with its add check, changing a card, resubmitting a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class AgentSettleTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity stack and pending
   * device requests.
   */
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /**
   * Leaves the caller on the card list after waiting up to 5 s for the given text, so the server's
   * reply is already on screen.
   */
  private void cards(String phone, String password, String shown) throws Exception {
    openMainTab(host, AGENT_TAB, phone, password, MainAgentActivity.class, "我的");
    host.tap("结算卡");
    host.waitFor(SettleInfoAgentActivity.class, 5000);
    untilText(host, shown, 5000);
  }

  /**
   * Sets the row's content directly, without the delete key and setText steps that AppHost.type
   * plays.
   */
  private void set(String id, String value) {
    ((TitleInputItemLayout) host.find(id)).setContent(value);
  }

  @Test
  public void changesACardAndRefusesACreditCard() throws Exception {
    cards("13900000134", "agent134", "6222020200778899");
    untilText(host, "添加", 5000);
    // The screen's texts serve as the failure message, so a failing run shows what was on screen.
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("中国工商银行", "钱进", "110101199303033456", "添加")));
    host.tap("添加");
    host.run(300);
    // Adding a card first asks for the face check, and backing out of it returns to the card list.
    host.waitFor(FaceIdActivity.class, 3000);
    host.back();
    host.waitFor(SettleInfoAgentActivity.class, 3000);

    host.tap("变更");
    host.waitFor(ChangeSettleInfoAgentActivity.class, 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("钱进", "110101199303033456")));
    set("item_card_no", "6225880011223344");
    // the bank as the bank list gives it back
    set("item_bank_name", "招商银行");
    set("item_phone_num", "13711112222");
    host.tap("action_confirm");
    // The first number is refused with this toast and the form stays open, so the fields are
    // corrected in place below.
    until(host, () -> "结算卡不可为贷记卡".equals(toast()), 3000);
    set("item_card_no", "6222020200990011");
    set("item_bank_name", "中国工商银行");
    host.run(1600);
    host.tap("action_confirm");
    untilText(host, "变更结算成功!", 3000);
    host.tap("确定");
    host.waitFor(SettleInfoAgentActivity.class, 5000);
    // The list shows the new card number once it has reloaded.
    untilText(host, "6222020200990011", 5000);
  }

  @Test
  public void resubmitsARejectedCard() throws Exception {
    server.Server server = TestServer.start();
    cards("13900000135", "agent135", "授权书不清晰");
    // a rejected card shows masked, with its reason and the resubmit entry
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("621700**********", "孙*", "重新提交")));
    host.tap("重新提交");
    host.run(300);
    host.waitFor(FaceIdActivity.class, 3000);
    host.back();
    host.waitFor(SettleInfoAgentActivity.class, 3000);

    // the face check, once passed, opens the form with the card's data
    JSONObject card = new JSONObject().put("id", "SCA1000001353").put("bankAccountNo", "6217000010001122")
        .put("bankName", "中国建设银行").put("bankCode", "CCB").put("bankAccountName", "孙丽")
        .put("identityNo", "110101199404044567").put("idRsPath", "img/SETTLE_CARD/SCA1000001353-rs.jpg")
        .put("idWsPath", "img/SETTLE_CARD/SCA1000001353-ws.jpg").put("cardPath", "img/SETTLE_CARD/SCA1000001353-card.jpg")
        .put("warrantyPath", "img/SETTLE_CARD/SCA1000001353-warranty.jpg").put("prePhone", "13700000000");
    // The navigation starts from the card list on top, so AppHost's run picks up the intent and
    // builds the form with the card JSON and the face picture path.
    ARouter.getInstance().build("/agent/prof/OtherSettleInfoActivity").withString("jsonData", card.toString())
        .withString("facePath", "img/FACE/1.jpg").navigation(host.current());
    host.waitFor(OtherSettleInfoActivity.class, 5000);
    // The prePhone 13700000000 shows grouped as 137 0000 0000.
    assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("孙丽", "110101199404044567", "中国建设银行", "137 0000 0000")));

    // a new photo of the authorization letter is uploaded
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    OtherSettleInfoActivity form = (OtherSettleInfoActivity) host.current();
    host.tap("img_auth_letter_authorization");
    host.waitFor(CommonCamera.class, 3000);
    // The letter tap asked for the phone's camera; photo writes a JPEG at that request's output
    // and answers with RESULT_OK.
    host.photo();
    host.waitFor(OtherSettleInfoActivity.class, 3000);
    host.run(1000);

    set("et_bank_card_no", "6225880099887766");
    host.tap("action_next_step");
    until(host, () -> "结算卡不可为贷记卡".equals(toast()), 3000);
    set("et_bank_card_no", "6217000010001122");
    host.run(900);
    host.tap("action_next_step");
    // Submitting a valid number closes the form, and the list then shows the card under review
    // (审核中).
    until(host, () -> host.current() instanceof SettleInfoAgentActivity && host.texts().contains("审核中"), 5000);
    assertFalse(host.texts().contains("添加"));
    // the card now carries the uploaded letter
    String letter = server.state().agentMoney.getAsJsonArray("settleCards").asList().stream()
        .map(c -> c.getAsJsonObject()).filter(c -> "SCA1000001353".equals(c.get("id").getAsString()))
        .findFirst().get().get("warrantyPath").getAsString();
    // The warrantyPath, first the -warranty.jpg name, now names a file of digits only, which shows
    // the new photo replaced the old letter.
    assertTrue(letter, letter.matches("img/SETTLE_CARD/\\d+\\.jpg"));
  }
}
