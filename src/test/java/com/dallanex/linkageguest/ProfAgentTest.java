/*
 * Checks the agent profile tab for a signed-in agent. The first test covers the shown name, agent
 * number and invitation code, and the balance hidden until the eye is tapped. It also covers
 * copying the code to the clipboard, the grade picture dialog, and that the tab shown survives the
 * activity being recreated. The second test switches to another agent of the same login and checks
 * that the tab then shows that agent's data.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import com.dallanex.agent.main.MainAgentActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agent's profile tab: current agent, balance behind the eye, invitation code copy. */
@RunWith(RobolectricTestRunner.class)
public class ProfAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void profileShowsAgentBalanceAndCopiesInvitationCode() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "我的");
    List<String> texts = host.texts();
    assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("A100000001") && texts.contains("INV001"));
    // The balance starts masked; 1500.50 shows only after the eye is tapped.
    assertTrue(texts.contains("******"));
    host.tap("accEyeImageView");
    host.run(300);
    assertTrue(host.texts().toString(), host.texts().contains("1500.50"));
    host.tap("iv_copy");
    host.run(300);
    assertTrue(toast(), toast().contains("复制成功"));
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("INV001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    // the grade block opens the picture of the agent's profit grade
    int shown = AppHost.dialogViews(host.current()).size();
    host.tap("区/县级600-1200万");
    host.run(300);
    // Opening the grade picture must add exactly one dialog view, and closing it must remove that
    // view again. The counts are compared with the number shown before, so other dialogs do not
    // matter.
    assertEquals(shown + 1, AppHost.dialogViews(host.current()).size());
    host.tap("关闭");
    host.run(300);
    assertEquals(shown, AppHost.dialogViews(host.current()).size());
    // the tab shown is kept when the screen is made again
    host.stack.get(host.stack.size() - 1).recreate();
    host.run(500);
    ViewPager pager = host.current().findViewById(com.dallanex.agent.R.id.main_view_pager);
    // Index 3 is the profile tab opened before the recreate; the pager must come back on it.
    assertEquals(3, pager.getCurrentItem());
  }

  @Test
  public void switchesToAnotherAgentOfTheSameLogin() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "我的");
    // Tapping the name opens the list of agents under this login, each listed as name followed by
    // agent number.
    host.tap("张伟");
    host.run(500);
    assertTrue(host.texts().toString(), host.texts().contains("张伟(A100000001)"));
    host.tap("李娜(A100000002)");
    host.run(1000);
    List<String> texts = host.texts();
    assertTrue(texts.toString(), texts.contains("李娜") && texts.contains("A100000002") && texts.contains("市级2000-5000万") && !texts.contains("张伟(A100000001)"));
  }
}
