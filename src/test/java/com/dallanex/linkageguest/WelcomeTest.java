/*
 * Robolectric tests of the welcome screen. Each test starts from a fresh test server and a
 * first-run flag already stored, then launches the app through the host and runs it for a set
 * span. It then checks one of these: the ad's skip view, the activity it reaches, the cached icon
 * JSON and downloaded file, or the update text on the screen.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import app.common.CacheStore;
import com.dallanex.common.utils.DeviceCacheUtil;
import com.dallanex.linkageguest.user.LoginActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** A later launch of the same version: update check, page icons, splash ad, then login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
  private final AppHost host = new AppHost();
  private Server server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
    // Stored before any launch so that every test starts with this flag already set for version
    // 2.3.9.
    DeviceCacheUtil.INSTANCE.putValue("APP_VERSION_NAME_2.3.9", "Y");
  }

  @Test
  public void splashAdCountsDownThenOpensLogin() throws Exception {
    host.launch();
    host.run(1500);
    View skip = host.find("pass_go");
    assertNotNull("the ad and its skip button show", skip);
    host.waitFor(LoginActivity.class, 8000);
  }

  @Test
  public void skippingTheAdOpensLoginAtOnce() throws Exception {
    host.launch();
    host.run(1500);
    host.tap("pass_go");
    // The tap must reach LoginActivity within 300 ms, far below the 8000 ms the countdown test
    // allows.
    assertTrue(host.run(300) instanceof LoginActivity);
  }

  @Test
  public void pageIconsAreKept() throws Exception {
    host.launch();
    host.run(1500);
    String agentFoot = CacheStore.INSTANCE.getIconValue("AGENT_FOOT");
    assertTrue(agentFoot, agentFoot.contains("\"AGENT_FOOT_HOME_COLOR\":\"#1B8EF3\""));
    // the icon the server has is downloaded into the app's files and its path kept
    File icon = new File(RuntimeEnvironment.getApplication().getFilesDir(), "agent_foot_home.png");
    assertTrue(icon.length() > 0);
    // The AGENT_FOOT_HOME value in the cached JSON must be the absolute path of that same
    // downloaded file.
    assertEquals(icon.getAbsolutePath(), new JSONObject(agentFoot).getString("AGENT_FOOT_HOME"));
  }

  @Test
  public void newerVersionShowsTheUpdateAndStays() throws Exception {
    // Saved so that the finally block puts the server's version back even when an assertion fails.
    String version = server.state().appUpdate.get("version").getAsString();
    // 9.0.0 is above the app's version, so the launch is offered an update.
    server.state().appUpdate.addProperty("version", "9.0.0");
    try {
      host.launch();
      host.run(6000);
      assertTrue(host.texts().toString(), host.texts().contains("发现新版本"));
      assertEquals(WelcomeActivity.class, host.current().getClass());
      // the system can make the screen again with the update on it
      host.current().recreate();
      host.run(6000);
      assertTrue(host.texts().toString(), host.texts().contains("发现新版本"));
      assertEquals(WelcomeActivity.class, host.current().getClass());
    } finally {
      server.state().appUpdate.addProperty("version", version);
    }
  }
}
