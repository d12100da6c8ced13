/*
 * Drives the agent's course detail through the UI against the test server. openCourse signs in,
 * opens the first course from the college tab and waits for the detail screen. The tests then play
 * a video lesson, open a PDF lesson that downloads and one that fails with a 404, and add and
 * remove a favourite from the collection list. The last test checks that the collection list
 * reloads its first page after coming back from a lesson. The favourite test needs an account
 * whose collection starts empty, while the paging test uses an account with more than ten
 * favourites.
 */
package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.dallanex.agent.college.ClassDetailActivity;
import com.dallanex.agent.college.CollectionClassActivity;
import com.dallanex.agent.college.CourseDetailAgentActivity;
import com.dallanex.agent.main.MainAgentActivity;
import com.github.barteksc.pdfviewer.PDFView;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The college's course detail (video lessons and catalogue), PDF lessons and favourites, on an agent of its own. */
@RunWith(RobolectricTestRunner.class)
public class CollegeDetailAgentTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /**
   * The extra one-second run after the detail screen appears lets its catalogue load, because the
   * first assertion reads the lesson titles straight away.
   */
  private void openCourse() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000101", "agent101", MainAgentActivity.class, "学院");
    host.tap("新手代理商入门");
    host.waitFor(CourseDetailAgentActivity.class, 3000);
    host.run(1000);
  }

  @Test
  public void videoCourseOpensWithItsCatalogueAndPlaysALesson() throws Exception {
    openCourse();
    assertTrue(host.texts().toString(), host.texts().containsAll(
        Arrays.asList("新手代理商入门", "128+人学过", "课程目录", "第一节 认识展业", "第二节 政策手册")));
    // Before a lesson is chosen there is no favourite checkbox, and it is found only once a lesson
    // plays.
    assertNull(host.find("checkbox"));
    host.tap("第一节 认识展业");
    host.run(300);
    // the player shows the lesson's title, the cover gives way and the favourite box shows
    assertEquals(2, host.texts().stream().filter("第一节 认识展业"::equals).count());
    assertNull(host.find("course_img"));
    assertFalse(((CheckBox) host.find("checkbox")).isChecked());
    host.tap("课程介绍");
    host.run(300);
    assertTrue(host.texts().toString(), host.texts().contains("了解展业流程"));
  }

  @Test
  public void pdfLessonDownloadsAndShowsAndAMissingOneFails() throws Exception {
    openCourse();
    host.tap("第二节 政策手册");
    host.waitFor(ClassDetailActivity.class, 3000);
    PDFView pdf = (PDFView) host.find("pdfView");
    // The page count is polled rather than read once, since the PDF is downloaded and loaded
    // later. A count of one means both steps finished.
    until(host, () -> pdf.getPageCount() == 1, 5000);
    assertNull(host.find("content_Loading"));
    assertNull(host.find("empty_view"));
    host.run(1000);
    // Two backs are needed: the first leaves the PDF screen and the second the course detail, so
    // the tab can open a different course.
    host.back();
    host.run(300);
    host.back();
    host.waitFor(MainAgentActivity.class, 3000);
    host.tap("终端激活技巧");
    host.waitFor(CourseDetailAgentActivity.class, 3000);
    host.run(1000);
    host.tap("第一节 激活手册");
    host.waitFor(ClassDetailActivity.class, 3000);
    // This course's PDF lesson fails to download, so the toast carries the 404 code and the viewer
    // stays at zero pages.
    until(host, () -> "网络请求失败，错误码404".equals(toast()), 3000);
    assertEquals(0, ((PDFView) host.find("pdfView")).getPageCount());
    // the failed download offers a retry instead of loading for ever
    assertTrue(host.texts().toString(), host.texts().contains("请重试"));
    host.back();
    host.run(300);
  }

  @Test
  public void favouriteIsAddedListedAndRemoved() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000101", "agent101", MainAgentActivity.class, "学院");
    host.tap("func_collection");
    host.waitFor(CollectionClassActivity.class, 3000);
    host.run(1000);
    // The empty-list text shows this account starts with no favourites, so the later listing can
    // only come from the tap in this test.
    assertTrue(host.texts().toString(), host.texts().contains("没有找到数据，要不刷新试试看"));
    host.back();
    host.run(300);
    host.tap("新手代理商入门");
    host.waitFor(CourseDetailAgentActivity.class, 3000);
    host.run(1000);
    host.tap("第二节 政策手册");
    host.waitFor(ClassDetailActivity.class, 3000);
    // The toast is awaited instead of a fixed wait, and only then must the box read checked.
    host.tap("checkbox");
    until(host, () -> "收藏成功".equals(toast()), 3000);
    assertTrue(((CheckBox) host.find("checkbox")).isChecked());
    host.back();
    host.run(300);
    host.back();
    host.run(300);
    host.tap("func_collection");
    host.waitFor(CollectionClassActivity.class, 3000);
    host.run(1000);
    assertTrue(host.texts().toString(), host.texts().contains("第二节 政策手册"));
    // In the collection list the row's own checkbox removes the favourite, and the row is gone
    // once the toast appears.
    host.tap("checkbox");
    until(host, () -> "已取消收藏".equals(toast()), 3000);
    assertFalse(host.texts().contains("第二节 政策手册"));
  }

  @Test
  public void favouritesComeBackFromTheFirstPage() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "学院");
    host.tap("func_collection");
    host.waitFor(CollectionClassActivity.class, 3000);
    RecyclerView list = (RecyclerView) host.find("recycler_view");
    // The first page fills ten rows. Scrolling to the last of them loads the next page, which here
    // adds exactly one, so the count goes from 10 to 11.
    until(host, () -> list.getAdapter().getItemCount() == 10, 3000);
    list.scrollToPosition(9);
    until(host, () -> list.getAdapter().getItemCount() == 11, 3000);
    // back from a lesson, the list starts again from its first page
    host.tap("收藏课");
    host.waitFor(ClassDetailActivity.class, 3000);
    host.back();
    host.waitFor(CollectionClassActivity.class, 3000);
    host.run(1000);
    // Ten again, not eleven, shows that the second page was dropped and the first one loaded anew.
    assertEquals(10, list.getAdapter().getItemCount());
  }
}
