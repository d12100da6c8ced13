/*
 * Exercises the agent message centre for one agent: the unread count, search, marking all read,
 * opening linked pages, deletion, and the notices tab with its empty search result. Checks look
 * only at the pager page currently on screen. page finds that page by matching a child's left edge
 * to the pager's scroll offset. shown and unread then walk its visible views to collect texts and
 * count unread marks. Because the lists load asynchronously, the tests poll these helpers through
 * until rather than asserting right away.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dallanex.agent.account.WithDrawResultAgentActivity;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.msg.MsgCenterAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent's message centre, on an agent of its own: its messages are read and deleted here. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void messagesAreSearchedReadDeletedAndOpened() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000111", "agent111", MainAgentActivity.class, "我的");
    host.tap("消息中心");
    MsgCenterAgentActivity centre = host.waitFor(MsgCenterAgentActivity.class, 3000);
    // the centre opens on 优客消息: two of its three messages are unread
    until(host, () -> shown(centre).contains("活动通知") && unread(centre) == 2, 3000);
    // shown reads only the page on screen, so this checks that the first tab's list does not hold
    // that message.
    assertFalse(shown(centre).contains("10月分润到账"));

    host.type("search_word_input", "维护");
    host.tap("tv_search");
    until(host, () -> shown(centre).contains("系统维护") && !shown(centre).contains("活动通知"), 3000);
    // An empty search word must bring back the full list, which the reappearance of 活动通知 proves.
    host.type("search_word_input", "");
    host.run(900);
    host.tap("tv_search");
    until(host, () -> shown(centre).contains("活动通知"), 3000);

    host.tap("全部已读");
    until(host, () -> unread(centre) == 0 && shown(centre).contains("活动通知"), 3000);

    // a message with a web page opens it
    host.tap("查看详情");
    WebAgentActivity web = host.waitFor(WebAgentActivity.class, 3000);
    assertEquals("https://h5.agent.example/app-agent-uk/activity", web.getIntent().getStringExtra("url"));
    host.back();
    host.waitFor(MsgCenterAgentActivity.class, 3000);

    // swiping the newest message shows its delete button: it is gone, also after a reload
    host.tap("btn_delete");
    until(host, () -> !shown(centre).contains("活动通知"), 3000);
    // Reloading through the search button after the delete checks that the deletion reached the
    // server and not only the list on screen: 新商户入网 stays and 活动通知 does not come back.
    host.run(900);
    host.tap("tv_search");
    host.run(500);
    assertTrue(shown(centre).toString(), shown(centre).contains("新商户入网") && !shown(centre).contains("活动通知"));

    // 优客收益: a withdrawal message opens the withdrawal result
    host.tap("优客收益");
    until(host, () -> shown(centre).contains("提现成功"), 3000);
    host.tap("查看详情");
    host.run(300);
    host.waitFor(WithDrawResultAgentActivity.class, 3000);
  }

  @Test
  public void noticesTabShowsNoticesWithoutDetailAndSearches() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000111", "agent111", MainAgentActivity.class, "我的");
    host.tap("消息中心");
    MsgCenterAgentActivity centre = host.waitFor(MsgCenterAgentActivity.class, 3000);
    host.tap("优客公告");
    until(host, () -> shown(centre).contains("系统升级公告"), 3000);
    // Index 2 is the pager's third page, the one the 优客公告 tab opened.
    assertEquals(2, ((ViewPager) centre.findViewById(com.dallanex.agent.R.id.view_pager)).getCurrentItem());
    // Notices carry no detail link, so no 查看详情 text may appear on this page.
    assertFalse(shown(centre).contains("查看详情"));
    host.type("search_word_input", "不存在的公告");
    host.tap("tv_search");
    until(host, () -> shown(centre).contains("没有找到数据，要不刷新试试看"), 3000);
  }

  /** The page of the pager that is on screen. */
  private static View page(MsgCenterAgentActivity centre) {
    ViewPager pager = centre.findViewById(com.dallanex.agent.R.id.view_pager);
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      // A laid-out page whose left edge equals the pager's scroll offset is the one filling the
      // viewport; the pages kept offscreen sit a page width to either side.
      if (page.getLeft() == pager.getScrollX()) return page;
    }
    // If no child matches, for example before layout, the whole pager is returned, so texts and
    // marks of every kept page would be counted.
    return pager;
  }

  /** The unread marks shown on that page. */
  private static int unread(MsgCenterAgentActivity centre) {
    return count(page(centre));
  }

  /** The texts shown on that page. */
  private static List<String> shown(MsgCenterAgentActivity centre) {
    List<String> out = new ArrayList<>();
    texts(page(centre), out);
    return out;
  }

  private static void texts(View v, List<String> out) {
    // A hidden view ends the walk for its whole subtree, so children of a GONE or INVISIBLE parent
    // contribute nothing even if they are visible themselves.
    if (v.getVisibility() != View.VISIBLE) return;
    // Empty texts are left out, so the list holds only words actually drawn.
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
  }

  private static int count(View v) {
    if (v.getVisibility() != View.VISIBLE) return 0;
    // Each visible view carrying the home_msg_unread id counts once; for example, two rows with
    // their mark showing give 2, and a hidden mark gives 0.
    int n = v.getId() == com.dallanex.agent.R.id.home_msg_unread ? 1 : 0;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i));
    }
    return n;
  }
}
