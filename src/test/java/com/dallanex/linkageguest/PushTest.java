/*
 * Robolectric tests of push handling. setUp starts the test server, launches the app, taps through
 * the consent dialog and waits for the login screen, so each test begins logged out on that
 * screen. push builds the notification's JSON extras and broadcasts them to the app's own package,
 * as the push SDK would, then runs the app so receivers can act. spoken reads what the speech
 * component logged, which is how the tests see read-aloud text without audio.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import app.common.JPushIdStore;
import app.profile.AccountManager;
import app.profile.AgentUserProfile;
import app.profile.UserProfile;
import cn.jpush.android.api.JPushInterface;
import com.dallanex.linkageguest.user.LoginActivity;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import com.dallanex.agent.main.MainAgentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push: the app registers at start; arrived notifications are spoken, opened ones take an agent to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
  private final AppHost host = new AppHost();
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    host.launch();
    host.run(300);
    host.tap("同意");
    host.waitFor(LoginActivity.class, 5000);
    host.run(300);
  }

  /** The push service hands a notification to the app, as it does on the device. */
  private void push(String action, String title, String voiceStatus, String voice) throws Exception {
    // The JSON is built by concatenation, so title and voice must not contain quotes or
    // backslashes. voiceStatus decides whether the content is spoken.
    String extras = "{\"title\":\"" + title + "\",\"content\":\"" + voice + "\",\"createTime\":\"2024-01-01 08:00:00\","
        + "\"voiceStatus\":\"" + voiceStatus + "\",\"voiceContent\":\"" + voice + "\"}";
    // Setting both the category and the package to the app's own package means only its receivers
    // get the broadcast.
    app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
        .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    // The 300 ms run lets the receiver, and any screen it starts, finish before the caller
    // asserts.
    host.run(300);
  }

  private static List<String> spoken() {
    List<String> out = new ArrayList<>();
    // Each log line under this tag counts as one utterance; the assertion shows lines carry a
    // "speak: " prefix before the text.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeakManager")) out.add(item.msg);
    return out;
  }

  @Test
  public void registersAndSpeaksArrivedNotifications() throws Exception {
    String id = JPushInterface.getRegistrationID(app);
    assertFalse(id.isEmpty());
    // The registration id must be non-empty and must match the id kept in JPushIdStore.
    assertEquals(id, JPushIdStore.INSTANCE.getJpushId());

    push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "收款到账", "TRUE", "收款100元");
    push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "收款到账", "FALSE", "收款200元");
    // Only the notification with voiceStatus TRUE is spoken; the FALSE one adds nothing, so
    // exactly one item is expected.
    assertEquals(List.of("speak: 收款100元"), spoken());
  }

  @Test
  public void openedNotificationTakesAgentToMainScreen() throws Exception {
    push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "TRUE", "收款100元");
    // With nobody logged in, opening a notification leaves the login screen up, and opened
    // notifications are not spoken.
    assertTrue(host.current() instanceof LoginActivity);
    assertTrue(spoken().isEmpty());

    AgentUserProfile agent = new Gson().fromJson("{\"agentNo\":\"A100000001\",\"username\":\"13900000001\",\"token\":\"t1\"}", AgentUserProfile.class);
    // Logging in as an agent is what lets the next opened notification route to the agent main
    // screen.
    AccountManager.INSTANCE.loginSuccess(AccountManager.UserType.AGENT, new UserProfile(agent, null));
    push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "TRUE", "收款100元");
    host.waitFor(MainAgentActivity.class, 3000);
  }
}
