package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** The agent's home tab: dashboard, statistics, start-up chain, and an agent not yet verified. */
@RunWith(RobolectricTestRunner.class)
public class HomeAgentTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private List<String> home(String phone, String password) throws Exception {
    logIn(host, openLogin(host), AGENT_TAB, phone, password);
    host.waitFor(MainAgentActivity.class, 5000);
    host.run(2000);
    return host.texts();
  }

  @Test
  public void homeShowsDashboardStatisticsAndStartUpChain() throws Exception {
    List<String> texts = home("13900000001", "agent123");
    // menu switches: card zone and my order on, liquor off
    assertTrue(texts.toString(), texts.contains("号卡专区") && texts.contains("我的订单"));
    assertFalse(texts.contains("贵州醇酒"));
    // unread ticker and the notice popup of the start-up chain
    assertTrue(texts.contains("您的3月分润已到账"));
    assertTrue(texts.contains("系统将于周日凌晨升级维护"));
    host.tap("今日");
    host.run(800);
    assertTrue(host.texts().toString(), host.texts().contains("1,500.00"));
    host.tap("累计");
    host.run(800);
    assertTrue(host.texts().toString(), host.texts().contains("5,800.00"));
    // closing the notice leads to the work-order reminder, which opens the work orders
    host.tap("iv_dialog_close");
    host.run(800);
    assertTrue(host.texts().toString(), host.texts().contains("您有1个工单待处理，请及时处理"));
    host.tap("去处理");
    WebAgentActivity web = host.waitFor(WebAgentActivity.class, 3000);
    assertTrue(web.getIntent().getStringExtra("url").endsWith("/workorderList"));
  }

  @Test
  public void closingTheWorkOrderLeadsToTheRewardTags() throws Exception {
    home("13900000001", "agent123");
    host.tap("iv_dialog_close");
    host.run(800);
    assertTrue(host.texts().toString(), host.texts().contains("您有1个工单待处理，请及时处理"));
    host.tap("iv_dialog_close");
    host.run(800);
    // the chain goes on to the unused level tags
    assertTrue(host.texts().toString(), host.texts().contains("分润等级"));
  }

  @Test
  public void unverifiedAgentWithoutMessagesSeesNoFigures() throws Exception {
    List<String> texts = home("13900000003", "agent333");
    assertTrue(texts.toString(), texts.contains("暂无未读消息"));
    // the real-name gate keeps the statistics from loading
    assertFalse(texts.contains("2,300.00"));
    assertTrue(texts.contains("0.00"));
  }
}
