/*
 * Checks the merchant's service tab under Robolectric against the test server: the paged
 * hot-question list, answers that expand in place, the per-type question lists and the
 * online-service button. The test logs in directly, opens 服务 and waits for the first question
 * before reading the list. Each other screen it opens is closed with back until the main screen is
 * on top again.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.MERCHANT_TAB;
import static com.dallanex.linkageguest.SignInSteps.logIn;
import static com.dallanex.linkageguest.SignInSteps.openLogin;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.dallanex.common.web.BrowserActivity;
import com.dallanex.merchant.main.MainActivity;
import com.dallanex.merchant.serv.QuestionMerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's service tab: hot questions, the questions of a type, online service. */
@RunWith(RobolectricTestRunner.class)
public class MerchantServiceTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void hotQuestionsPagedAnswerExpandsTypesOpenTheirLists() throws Exception {
    logIn(host, openLogin(host), MERCHANT_TAB, "13800000041", "mer00041");
    host.waitFor(MainActivity.class, 5000);
    host.tap("服务");
    untilText(host, "热门问题1：如何查看交易明细？", 5000);
    // the second page comes once the reader has scrolled to the end of the first
    RecyclerView list = (RecyclerView) host.find("recycler_view");
    // The first page holds ten questions; scrolling to the last one, index 9, asks for the next
    // page, which brings two more, making twelve.
    assertEquals(10, list.getAdapter().getItemCount());
    list.scrollToPosition(9);
    until(host, () -> list.getAdapter().getItemCount() == 12, 5000);
    // Scrolls back to the top so the feedback entry and the first question are on screen again.
    list.scrollToPosition(0);
    assertTrue(host.texts().contains("意见反馈"));
    assertFalse(host.texts().contains("在首页经营数据中点击查看明细即可查看每笔交易。"));
    // The answer is hidden until its question is tapped; the 300 ms run lets the row expand before
    // its text is checked.
    host.tap("热门问题1：如何查看交易明细？");
    host.run(300);
    assertTrue(host.texts().contains("在首页经营数据中点击查看明细即可查看每笔交易。"));
    host.tap("意见反馈");
    host.waitFor(BrowserActivity.class, 3000);
    host.back();
    host.waitFor(MainActivity.class, 3000);

    host.tap("登录注册");
    host.waitFor(QuestionMerActivity.class, 3000);
    untilText(host, "忘记登录密码怎么办？", 5000);
    // The per-type list screen does not show the feedback entry that the service tab shows.
    assertFalse(host.texts().contains("意见反馈"));
    host.back();
    host.waitFor(MainActivity.class, 3000);

    host.tap("交易查询");
    host.waitFor(QuestionMerActivity.class, 3000);
    // This type has no questions, so the list shows its empty-state text.
    untilText(host, "没有找到数据，要不刷新试试看", 5000);
    host.back();
    host.waitFor(MainActivity.class, 3000);

    host.tap("home_service_online_fab");
    host.waitFor(BrowserActivity.class, 3000);
  }
}
