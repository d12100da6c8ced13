/*
 * Walks a merchant's identity screens under Robolectric: changing a settlement card, editing the
 * real-name identity, and the report that a withdrawal needs first. setUp starts the test server
 * and grants the camera permission, so photo taps open the camera screen without a permission
 * prompt. Each test logs in as its own merchant and taps through the screens by view id or visible
 * text. The form checks show up as toasts in a fixed order, and a test clears each one before
 * reaching the next. Card and ID recognition are refused here, so the tests check that the screens
 * stop at that point.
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
import com.dallanex.common.camera.CommonCamera;
import com.dallanex.common.faceid.FaceIdActivity;
import com.dallanex.merchant.account.BalanceMerActivity;
import com.dallanex.merchant.account.ReportInfoMerActivity;
import com.dallanex.merchant.auth.AuthBasicInfoActivity;
import com.dallanex.merchant.auth.AuthInfoActivity;
import com.dallanex.merchant.auth.BankNameMerActivity;
import com.dallanex.merchant.home.ChangeCorpSettleInfoMerActivity;
import com.dallanex.merchant.home.ChangeSettleInfoMerActivity;
import com.dallanex.merchant.home.SettleInfoMerActivity;
import com.dallanex.merchant.main.MainActivity;
import java.time.LocalDate;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Server;
import server.State;

/** The merchant's identity: settlement card changes, real-name auth, the report before withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class MerchantIdentityTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  /** Takes a picture with the camera the screen opened, as the system camera would. */
  private void takePicture() throws Exception {
    // Waits for the camera screen before asking the host for a photo, so the picture goes to the
    // screen that opened the camera; callers then wait for their own form to come back on top.
    host.waitFor(CommonCamera.class, 5000);
    host.photo();
  }

  private State.Merchant merchant(String phone) {
    // Looks up the server's record for a merchant phone and casts it to the merchant type; a
    // non-merchant record would throw ClassCastException.
    return (State.Merchant) server.state().byUsername(State.Kind.MERCHANT, phone);
  }

  @Test
  public void corporateSettleCardIsChanged() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000103", "mer00103", MainActivity.class, null);
    host.tap("home_settle_info");
    host.waitFor(SettleInfoMerActivity.class, 5000);
    untilText(host, "更换结算卡", 5000);
    host.tap("更换结算卡");
    host.waitFor(ChangeCorpSettleInfoMerActivity.class, 5000);
    assertTrue(host.texts().contains("对公商贸有限公司"));
    // Confirm checks the fields from top to bottom: the licence photo first, then the account
    // number, the bank area, the bank name and the phone, each check giving its own toast.
    host.tap("action_confirm");
    assertEquals("请上传开户许可证", toast());

    host.tap("settle_bank_card_img");
    takePicture();
    host.waitFor(ChangeCorpSettleInfoMerActivity.class, 5000);
    // Gives the photo's upload time to finish before confirm is tapped again.
    host.run(1500);
    host.tap("action_confirm");
    assertEquals("请输入企业银行账号", toast());

    // the BIN of the typed account number names its bank
    host.type("item_card_no", "6228480011223344");
    untilText(host, "中国农业银行", 5000);
    host.run(900);
    host.tap("action_confirm");
    assertEquals("请选择开户银行所在地区", toast());
    // The area picker opens on its first province. Tapping a province reloads the city column and
    // the districts of its first city; tapping a city reloads the districts. The chosen parts are
    // joined with hyphens.
    host.tap("item_bank_area");
    untilText(host, "东城区", 5000);
    host.tap("广东省");
    untilText(host, "天河区", 5000);
    host.tap("深圳市");
    untilText(host, "南山区", 5000);
    host.tap("确定");
    host.run(900);
    assertTrue(host.texts().contains("广东省-深圳市-南山区"));

    host.tap("item_bank_name");
    host.waitFor(BankNameMerActivity.class, 5000);
    untilText(host, "招商银行", 5000);
    // The search keeps only banks whose names match the word, so the unmatched bank's
    // disappearance shows that the filter ran.
    host.type("input_search_word", "建设");
    host.tap("tv_search");
    until(host, () -> !host.texts().contains("招商银行"), 3000);
    host.tap("中国建设银行");
    host.waitFor(ChangeCorpSettleInfoMerActivity.class, 5000);
    assertTrue(host.texts().contains("中国建设银行"));
    host.run(900);
    host.tap("action_confirm");
    assertEquals("请输入正确的银行预留手机号", toast());
    // Ten digits is one short of a phone number, so this gets past the empty-phone check and fails
    // the format check instead.
    host.type("item_phone_num", "1380000010");
    host.run(900);
    host.tap("action_confirm");
    until(host, () -> "银行预留手机号格式错误".equals(toast()), 3000);
    host.type("item_phone_num", "13800000103");
    host.run(900);
    host.tap("action_confirm");
    untilText(host, "变更结算成功!", 5000);
    host.tap("确定");
    host.waitFor(SettleInfoMerActivity.class, 5000);
    untilText(host, "审核中", 5000);
    assertTrue(host.texts().contains("6228480011223344"));
    // Finds the server's stored card for this merchant's userNo and checks that it carries the
    // code of the bank picked from the list, not the bank taken from the number's prefix.
    assertEquals("105", server.state().merchantSettleCards.stream()
        .filter(c -> "M100000103".equals(c.get("userNo").getAsString())).findFirst().get().get("bankCode").getAsString());
  }

  @Test
  public void settleCardPhotoIsRecognisedBeforeAChange() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000102", "mer00102", MainActivity.class, "我的");
    host.tap("iv_prof_user_head");
    host.waitFor(AuthInfoActivity.class, 5000);
    untilText(host, "6222020200102020", 5000);
    host.tap("auth_info_modify_settle_info");
    host.waitFor(ChangeSettleInfoMerActivity.class, 5000);
    assertTrue(host.texts().contains("孙七 110101199505051234"));
    host.tap("action_confirm");
    assertEquals("请上传并识别结算卡信息", toast());
    // card recognition is a licensed service: here it refuses
    host.tap("settle_bank_card_img");
    until(host, () -> toast().contains("licence refused"), 3000);
    // After the refusal the screen stays open and the card is still unrecognised.
    assertTrue(host.current() instanceof ChangeSettleInfoMerActivity);
  }

  @Test
  public void realNameAuthAsksForRecognisedIdPhotos() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000104", "mer00104", MainActivity.class, "我的");
    untilText(host, "您还未实名认证，是否前往实名认证?", 5000);
    host.tap("认证");
    host.waitFor(AuthBasicInfoActivity.class, 5000);
    assertTrue(host.texts().contains("实名认证"));
    host.tap("action_next");
    assertEquals("请上传并识别身份证（人像面）信息", toast());
    // ID recognition is a licensed service: here it refuses
    host.tap("auth_id_card_img");
    until(host, () -> toast().contains("licence refused"), 3000);
    // the hand-held photo is only uploaded and shown
    host.tap("auth_id_card_handle_img");
    takePicture();
    host.waitFor(AuthBasicInfoActivity.class, 5000);
    host.run(1000);

    // the validity dates: the end no earlier than today
    host.tap("item_valid_date_end");
    // The end-date picker opens on the current year; picking next year and confirming stores the
    // first of January of that year, which is no earlier than today.
    host.tap(LocalDate.now().getYear() + 1 + "年");
    host.tap("确定");
    host.run(900);
    assertTrue(host.texts().contains(LocalDate.now().plusYears(1).withMonth(1).withDayOfMonth(1).toString()));
    host.tap("item_valid_date_start");
    // Confirming the start picker without a change keeps its default, today's date.
    host.tap("确定");
    host.run(500);
    assertTrue(host.texts().contains(LocalDate.now().toString()));
    // The dates are set, but the front ID photo was never recognised, so next still stops at that
    // check.
    host.tap("action_next");
    assertEquals("请上传并识别身份证（人像面）信息", toast());
  }

  @Test
  public void authInfoEditsTheIdentity() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000101", "mer00101", MainActivity.class, "我的");
    host.tap("iv_prof_user_head");
    host.waitFor(AuthInfoActivity.class, 5000);
    untilText(host, "110101199404041234", 5000);
    // On this screen confirm opens the identity form in change mode: a change title, a save button
    // and the current ID number filled in.
    host.tap("action_confirm");
    host.waitFor(AuthBasicInfoActivity.class, 5000);
    assertTrue(host.texts().containsAll(Arrays.asList("身份信息变更", "保存", "110101199404041234")));
  }

  @Test
  public void withdrawalAsksForAReportFirst() throws Exception {
    openMainTab(host, MERCHANT_TAB, "13800000105", "mer00105", MainActivity.class, "我的");
    host.tap("btn_action_balance");
    host.waitFor(BalanceMerActivity.class, 5000);
    untilText(host, "明细", 5000);
    host.tap("提现");
    // This merchant has not reported yet, so withdrawing first offers the report screen instead of
    // the withdrawal form.
    untilText(host, "去报备", 3000);
    host.tap("去报备");
    host.waitFor(ReportInfoMerActivity.class, 5000);
    assertTrue(host.texts().contains("您的信息 周八  110101199707071234"));
    host.tap("action_report");
    assertEquals("请上传身份证（人像面）照片", toast());
    host.tap("img_auth_enp_id_card_front");
    until(host, () -> toast().contains("licence refused"), 3000);
    host.run(900);
    // Face verification is a separate step on the report screen and opens the face-ID screen even
    // though the ID photo failed recognition.
    host.tap("live_auth");
    host.run(300);
    host.waitFor(FaceIdActivity.class, 3000);
  }
}
