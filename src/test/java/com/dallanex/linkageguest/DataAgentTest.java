/*
 * Signs agents in and opens the data tab, then reads the guide overlay text and two summary
 * figures from their views by id. It then opens the other-conditions filter and recreates the top
 * activity, to check that the main screen survives being made again. An agent without real-name
 * verification gets the verification prompt instead of the figures.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent's data tab: first-show guide, team summary and charts, and the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class DataAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /**
   * openMainTab returns the main activity, so the figures can be read from their views by id
   * rather than searched among all texts.
   */
  private MainAgentActivity dataTab(String phone, String password) throws Exception {
    return openMainTab(host, AGENT_TAB, phone, password, MainAgentActivity.class, "数据");
  }

  private static String text(MainAgentActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  @Test
  public void dataTabShowsGuideThenTeamSummary() throws Exception {
    MainAgentActivity main = dataTab("13900000001", "agent123");
    List<String> texts = host.texts();
    assertTrue(texts.toString(), texts.contains("下拉可刷新数据，点击任意处关闭"));
    // merchants with transactions, and those new today
    assertEquals("2", text(main, R.id.mer_total_add));
    assertEquals("1", text(main, R.id.mer_today_new_add));
    // the other conditions, and the screen made again under them by the system
    host.tap("data_other_type_selection");
    host.run(300);
    assertTrue(host.texts().contains("重置"));
    // Calling recreate on the top of the host's stack acts like a configuration change. The filter
    // panel is open at that moment, so the screen has to restore itself with the panel showing.
    host.stack.get(host.stack.size() - 1).recreate();
    host.run(800);
    assertTrue(host.current() instanceof MainAgentActivity);
  }

  @Test
  public void unverifiedAgentIsAskedForRealNameAuthentication() throws Exception {
    dataTab("13900000003", "agent333");
    assertTrue(host.texts().toString(), host.texts().contains("用户信息未完善，为了您的账户和资金安全，请进行实名认证"));
  }
}
