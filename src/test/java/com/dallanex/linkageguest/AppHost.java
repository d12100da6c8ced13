package com.dallanex.linkageguest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the part of Android for the app under Robolectric: launches the manifest's launcher
 * activity, starts each activity the app asks for, runs the main looper and reads the screen.
 */
public class AppHost {
  public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

  public Activity launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // ARouter is initialised once per run and keeps that test's application for navigations made
    // without a context; each test has a new application.
    Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    routerContext.setAccessible(true);
    routerContext.set(null, app);
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
    return start(main.setClassName(app, info.activityInfo.name));
  }

  @SuppressWarnings("unchecked")
  private Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    Activity top = current();
    if (top != null && !top.isFinishing()) {
      controllerOf(top).pause();
    }
    stack.add(controller);
    controller.setup();
    return controller.get();
  }

  private ActivityController<? extends Activity> controllerOf(Activity activity) {
    for (ActivityController<? extends Activity> c : stack) {
      if (c.get() == activity) return c;
    }
    throw new IllegalStateException();
  }

  /** The activity on top that is not finishing, or null. */
  public Activity current() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      Activity a = stack.get(i).get();
      if (!a.isFinishing() && !a.isDestroyed()) return a;
    }
    return null;
  }

  /** Runs the main looper for the given time (real time too, so network replies arrive), starting activities as asked. */
  public Activity run(long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    do {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null) start(next);
      }
      for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
        if (c.get().isFinishing() && !c.get().isDestroyed()) {
          c.pause().stop().destroy();
          Activity top = current();
          if (top != null) controllerOf(top).resume();
        }
      }
      Thread.sleep(10);
    } while (System.currentTimeMillis() < end);
    return current();
  }

  /** Runs the looper until the top activity is of the given class, or fails after the timeout. */
  public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) throws Exception {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (System.currentTimeMillis() < end) {
      Activity a = run(100);
      if (cls.isInstance(a)) return cls.cast(a);
    }
    throw new AssertionError("expected " + cls.getSimpleName() + " but on " + current());
  }

  /** The visible texts of the top activity and of the dialogs it shows. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    Activity a = current();
    if (a == null) return out;
    collect(a.getWindow().getDecorView(), out);
    for (View dialogView : dialogViews(a)) collect(dialogView, out);
    return out;
  }

  public static List<View> dialogViews(Activity a) {
    List<View> views = new ArrayList<>();
    if (a instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
        if (f instanceof DialogFragment) {
          Dialog d = ((DialogFragment) f).getDialog();
          if (d != null && d.isShowing()) views.add(d.getWindow().getDecorView());
        }
      }
    }
    return views;
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** The first visible view, on screen or in a dialog, whose text or id name is the given one. */
  public View find(String textOrId) {
    Activity a = current();
    List<View> roots = dialogViews(a);
    roots.add(0, a.getWindow().getDecorView());
    View found = null;
    for (View root : roots) {
      View v = find(root, textOrId);
      if (v != null) found = v;
    }
    return found;
  }

  private static View find(View v, String key) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v.getId() != View.NO_ID && v.getId() > 0) {
      try {
        if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
      } catch (RuntimeException ignored) {
        // ids made at run time have no name
      }
    }
    if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View r = find(g.getChildAt(i), key);
        if (r != null) return r;
      }
    }
    return null;
  }

  public void tap(String textOrId) {
    View v = find(textOrId);
    if (v == null) throw new AssertionError("nothing shows " + textOrId + " on " + current() + ": " + texts());
    v.performClick();
  }

  public void type(String id, String text) {
    View v = find(id);
    if (!(v instanceof TextView)) throw new AssertionError("no input " + id + " on " + current());
    ((TextView) v).setText(text);
  }

  public void back() {
    current().onBackPressed();
  }
}
