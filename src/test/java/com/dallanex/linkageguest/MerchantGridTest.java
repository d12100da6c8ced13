package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.passSlideCheck;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallanex.merchant.home.CardVerifyMerActivity;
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
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private void openTile(String phone, String password, String tile) throws Exception {
    openMainTab(host, MERCHANT_TAB, phone, password, MainActivity.class, null);
    until(host, () -> host.find(tile) != null, 5000);
    host.tap(tile);
  }

  private void waitForText(String text) throws Exception {
    until(host, () -> host.texts().contains(text), 3000);
  }

  private String wrongCode(String phone) {
    return "000000".equals(server.state().codeSentTo(phone)) ? "111111" : "000000";
  }

  @Test
  public void storeBecomesYoukeWithTheCodeOfItsNewPhone() throws Exception {
    openTile("13800000112", "mer00112", "成为优客");
    host.waitFor(UpgradeToYoukeActivity.class, 3000);
    waitForText("优客升级小店");
    host.tap("upgrade_modify");
    host.type("upgrade_merchant_phone_num", "13800000118");
    host.tap("send_verify_code");
    passSlideCheck(host);
    until(host, () -> server.state().codeSentTo("13800000118") != null, 3000);
    host.type("upgrade_merchant_verify_code", "123");
    host.tap("action_confirm");
    until(host, () -> toast().equals("请输入验证码"), 3000);
    host.type("upgrade_merchant_verify_code", wrongCode("13800000118"));
    host.run(900);
    host.tap("action_confirm");
    until(host, () -> toast().contains("验证码错误或已失效"), 3000);
    host.type("upgrade_merchant_verify_code", server.state().codeSentTo("13800000118"));
    host.run(900);
    host.tap("action_confirm");
    waitForText("成为优客成功");
    JsonObject store = server.state().merchantGrid.getAsJsonArray("upgradeStores").get(0).getAsJsonObject();
    assertEquals("Y", store.get("upgraded").getAsString());
    assertEquals("13800000118", store.get("phoneNo").getAsString());
    host.tap("知道了");
    host.waitFor(MainActivity.class, 3000);
    host.run(900);
    host.tap("成为优客");
    host.waitFor(UpgradeToYoukeActivity.class, 3000);
    until(host, () -> host.texts().stream().anyMatch(t -> t.contains("可升级优客的店铺")), 3000);
  }

  @Test
  public void magneticCardIsVerifiedOnceForTheStore() throws Exception {
    openTile("13800000111", "mer00111", "磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    waitForText("磁条卡小店");
    until(host, () -> host.texts().contains("张三"), 3000);
    host.type("item_card_no", "6222020200112231");
    host.tap("action_verify");
    until(host, () -> toast().contains("银行卡号不正确"), 3000);
    host.type("item_card_no", "6222020200112230");
    host.run(900);
    host.tap("action_verify");
    waitForText("认证成功，请使用该卡进行交易");
    JsonObject card = server.state().merchantGrid.getAsJsonArray("verifiedCards").get(0).getAsJsonObject();
    assertEquals("Y", card.get("selfFlag").getAsString());
    assertEquals("张三", card.get("accountName").getAsString());
    host.tap("确定");
    host.waitFor(MainActivity.class, 3000);

    host.run(900);
    host.tap("磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    until(host, () -> host.texts().contains("张三"), 3000);
    host.type("item_card_no", "6222020200112230");
    host.tap("action_verify");
    until(host, () -> toast().contains("该卡已认证"), 3000);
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
    openTile("13800000113", "mer00113", "磁条卡认证");
    host.waitFor(CardVerifyMerActivity.class, 3000);
    waitForText("未找到可认证磁条卡的店铺");
    host.tap("知道了");
    host.waitFor(MainActivity.class, 3000);
  }
}
