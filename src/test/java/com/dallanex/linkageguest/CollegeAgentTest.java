/*
 * Signs in as an agent, opens the college tab and checks the course list for each type. On arrival
 * the first type's course shows with its learner count. A course of another type appears only
 * after its tab is tapped, and a third type shows the empty-list text. Each tab tap is followed by
 * a one-second run so the list can reload before its texts are read.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallanex.agent.main.MainAgentActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent's college tab: courses by type, and a type without courses. */
@RunWith(RobolectricTestRunner.class)
public class CollegeAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void collegeListsCoursesByTypeAndShowsEmptyType() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "学院");
    List<String> texts = host.texts();
    assertTrue(texts.toString(), texts.contains("新手代理商入门") && texts.contains("128人学习"));
    // This is checked before the tab tap, so the later assertion shows that the switch itself
    // brought the course in.
    assertFalse(texts.contains("团队管理"));
    host.tap("成长课堂");
    host.run(1000);
    assertTrue(host.texts().toString(), host.texts().contains("团队管理"));
    host.tap("行业资讯");
    host.run(1000);
    assertTrue(host.texts().toString(), host.texts().contains("暂无课程"));
  }
}
