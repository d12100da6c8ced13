package com.dallanex.linkageguest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/**
 * Not a test: the app's start. Starts the server stand-in with the sample data, points the app at
 * it, starts the app as Android would and prints each screen it reaches. Then reads commands:
 * tap TEXT|ID, type ID TEXT, scroll ID, slide [PERCENT], photo, album [N], js METHOD JSON, back,
 * install PACKAGE, wait SECONDS, quit. Each script the app runs in a page is printed as JS SCRIPT,
 * each intent it starts for another app as APP PACKAGE DATA EXTRAS.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {
  public static void main(String[] args) throws Exception {
    Server server = Server.start(0, Path.of(args.length > 0 ? args[0] : "stubs/server/sample-data.json"));
    System.setProperty("app.server.url", "http://127.0.0.1:" + server.port());
    Result r = JUnitCore.runClasses(AppMain.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    server.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  private String shown = "";
  private int toastsShown = 0;
  private int scriptsShown = 0;
  private int appsShown = 0;

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's drawing and image decoding, as the gallery saves need
  public void run() throws Exception {
    AppHost host = new AppHost();
    // the user allows what the app asks for in its manifest
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
        .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    host.launch();
    show(host, host.run(3000));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      String[] cmd = line.trim().split(" ", 3);
      try {
        switch (cmd[0]) {
          case "tap": host.tap(line.trim().substring(4)); break;
          case "type": host.type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
          case "scroll": host.scroll(cmd[1]); break;
          case "slide": host.slide(cmd.length > 1 ? Integer.valueOf(cmd[1]) : null); break;
          case "photo": host.photo(); break;
          case "album": host.album(cmd.length > 1 ? Integer.valueOf(cmd[1]) : null); break;
          case "back": host.back(); break;
          case "install": AppHost.install(cmd[1]); break;
          case "js": host.js(cmd[1], cmd.length > 2 ? cmd[2] : "{}"); break;
          case "wait": host.run(Long.parseLong(cmd[1]) * 1000); break;
          case "quit": return;
          case "": break;
          default: System.out.println("commands: tap TEXT|ID, type ID TEXT, scroll ID, slide [PERCENT], photo, album [N], js METHOD JSON, back, install PACKAGE, wait SECONDS, quit");
        }
      } catch (AssertionError e) {
        System.out.println(e.getMessage());
      }
      show(host, host.run(1500));
    }
  }

  /** An intent for another app: APP, its package (or action), its data, and its subject, text or stream. */
  private static String describe(Intent intent) {
    StringBuilder s = new StringBuilder("APP ").append(intent.getPackage() != null ? intent.getPackage()
        : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getAction());
    if (intent.getData() != null) s.append(' ').append(intent.getData());
    Bundle extras = intent.getExtras();
    for (String key : new String[] {Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT, Intent.EXTRA_STREAM}) {
      Object value = extras == null ? null : extras.get(key);
      if (value != null) s.append(' ').append(key.substring(key.lastIndexOf('.') + 1).toLowerCase()).append('=').append(String.valueOf(value).replace('\n', ' '));
    }
    return s.toString();
  }

  private void show(AppHost host, Activity activity) {
    while (scriptsShown < PageScriptsShadow.scripts.size()) {
      System.out.println("JS " + PageScriptsShadow.scripts.get(scriptsShown++));
    }
    while (appsShown < host.appsStarted.size()) {
      System.out.println(describe(host.appsStarted.get(appsShown++)));
    }
    // each toast as it shows
    if (ShadowToast.shownToastCount() > toastsShown) {
      toastsShown = ShadowToast.shownToastCount();
      System.out.println("TOAST " + SignInSteps.toast());
    }
    List<String> texts = host.texts();
    String screen = (activity == null ? "(no screen)" : activity.getClass().getName()) + "\n  " + String.join(" | ", texts);
    if (!screen.equals(shown)) {
      System.out.println("SCREEN " + screen);
      shown = screen;
    }
  }
}
