package com.dallanex.linkageguest;

import static com.dallanex.linkageguest.SignInSteps.AGENT_TAB;
import static com.dallanex.linkageguest.SignInSteps.openMainTab;
import static com.dallanex.linkageguest.SignInSteps.toast;
import static com.dallanex.linkageguest.SignInSteps.until;
import static com.dallanex.linkageguest.SignInSteps.untilText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.prof.AuthorizationCertifyAgentActivity;
import com.dallanex.agent.prof.GradeArchivesActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The agent's profile tab beyond the basics: head image, shop orders, growth archive, certificate. */
@RunWith(RobolectricTestRunner.class)
public class AgentProfileMoreTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void profileShowsHeadImageOrdersAndGrowthArchive() throws Exception {
    MainAgentActivity main = openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "我的");
    ImageView head = main.findViewById(com.dallanex.agent.R.id.iv_prof_user_head);
    Drawable.ConstantState placeholder = main.getDrawable(com.dallanex.agent.R.mipmap.agent_invitation_head).getConstantState();
    until(host, () -> head.getDrawable() != null && head.getDrawable().getConstantState() != placeholder, 5000);
    // two orders wait for payment, one for delivery, three are on the way, none paid offline
    assertEquals("2", text(main, com.dallanex.agent.R.id.prof_shop_wait_pay_num));
    assertEquals("1", text(main, com.dallanex.agent.R.id.prof_shop_wait_deliver_num));
    assertEquals("3", text(main, com.dallanex.agent.R.id.prof_shop_wait_receive_num));
    assertEquals("0", text(main, com.dallanex.agent.R.id.prof_shop_pay_offline_num));

    host.tap("成长档案");
    host.waitFor(GradeArchivesActivity.class, 3000);
    untilText(host, "2026年等级", 3000);
    List<String> texts = host.texts();
    assertTrue(texts.toString(), texts.contains("2025年等级") && texts.contains("12月") && texts.indexOf("2026年等级") < texts.indexOf("2025年等级"));
    // a month shows its gift (M2) and trade (M3) grades
    host.tap("10月");
    host.run(300);
    texts = host.texts();
    assertTrue(texts.toString(), texts.contains("2026年10月") && texts.contains("区/县级200-600万") && texts.contains("区/县级600-1200万"));
    host.tap("iv_dialog_close");
    host.run(300);
    assertTrue(AppHost.dialogViews(host.current()).isEmpty());
    // made again by the system, the month's dialog has lost its month and closes
    host.tap("10月");
    host.run(300);
    host.stack.get(host.stack.size() - 1).recreate();
    host.run(500);
    assertTrue(AppHost.dialogViews(host.current()).isEmpty());
  }

  @Test
  public void agentWithoutGradesOrOrdersSeesNone() throws Exception {
    MainAgentActivity main = openMainTab(host, AGENT_TAB, "13900000111", "agent111", MainAgentActivity.class, "我的");
    until(host, () -> "0".equals(text(main, com.dallanex.agent.R.id.prof_shop_wait_pay_num)), 3000);
    host.tap("成长档案");
    host.waitFor(GradeArchivesActivity.class, 3000);
    untilText(host, "没有找到数据，要不刷新试试看", 3000);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's drawing: a view's capture is a copy, not its cache
  public void certificateShowsAgentAndSharesNeedWeChat() throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "我的");
    host.tap("授权证书");
    host.waitFor(AuthorizationCertifyAgentActivity.class, 3000);
    List<String> texts = host.texts();
    // dated by the agent's creation, not by the login
    assertTrue(texts.toString(), texts.contains("兹授权：张伟为星河商盟授权服务商")
        && texts.contains("授权期内可推广本公司产品并提供售后服务编号：A100000001") && texts.contains("2023年06月18日"));
    host.tap("func_auth_save_img");
    until(host, () -> toast().startsWith("保存"), 3000);
    assertEquals("保存成功", toast());
    assertEquals(1, AppHost.galleryImages());
    // no WeChat on the device: the share says so
    host.tap("func_auth_wx");
    host.run(500);
    assertEquals("未安装微信", toast());
  }

  private static String text(android.app.Activity a, int id) {
    return ((android.widget.TextView) a.findViewById(id)).getText().toString();
  }
}
