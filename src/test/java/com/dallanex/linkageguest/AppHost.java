package com.dallanex.linkageguest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import app.android.ui.captcha.Captcha;
import app.profile.AccountManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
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
  private final Map<WebView, String> pagesPlayed = new WeakHashMap<>();
  /** Who started each activity, and with which intent, so that its result goes back there. */
  private final Map<Activity, Object[]> startedBy = new WeakHashMap<>();
  /** A request to the phone's own camera or gallery that waits for the user: who asked, and the intent. */
  private Object[] deviceRequest;
  /** The intents that the app started for other apps (a share, a call, a browser), in order. */
  public final List<Intent> appsStarted = new ArrayList<>();

  public Activity launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Each test is a new process with a new Application, but ARouter's static state outlives it:
    // it must start activities from this test's application.
    Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    context.setAccessible(true);
    context.set(null, app);
    // nor may the session kept in memory by the last test's process
    forgetSession();
    // nor the scripts that the last test's pages ran
    PageScriptsShadow.scripts.clear();
    // nor the file provider's folders, which are the last test's
    Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    paths.setAccessible(true);
    ((Map<?, ?>) paths.get(null)).clear();
    // the device's gallery, where the app saves pictures
    Robolectric.setupContentProvider(GalleryProvider.class, android.provider.MediaStore.AUTHORITY);
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
    return start(main.setClassName(app, info.activityInfo.name));
  }

  /** How many pictures the gallery holds, each with its bytes written. */
  public static int galleryImages() {
    int n = 0;
    try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_data"}, null, null, null)) {
      while (c.moveToNext()) if (new java.io.File(c.getString(0)).length() > 0) n++;
    }
    return n;
  }

  /** Makes a client app (WeChat, QQ...) installed on the device. */
  public static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** Drops what the session store keeps in memory, as a new process would not have it. */
  public static void forgetSession() throws Exception {
    for (String name : new String[] {"userProfile", "auth_token"}) {
      Field f = AccountManager.class.getDeclaredField(name);
      f.setAccessible(true);
      f.set(AccountManager.INSTANCE, null);
    }
  }

  @SuppressWarnings("unchecked")
  private Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    int flags = intent.getFlags();
    if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      // the old task's screens close
      for (ActivityController<? extends Activity> c : stack) c.get().finish();
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      // the instance already in the stack comes back, and the screens above it close
      int found = stack.size() - 1;
      while (found >= 0 && (stack.get(found).get().getClass() != cls || stack.get(found).get().isFinishing())) found--;
      for (int i = stack.size() - 1; found >= 0 && i > found; i--) stack.get(i).get().finish();
      if (found >= 0 && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
        stack.get(found).newIntent(intent);
        return stack.get(found).get();
      }
      // without SINGLE_TOP it is made again
      if (found >= 0) stack.get(found).get().finish();
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    Activity top = current();
    if (top != null && !top.isFinishing()) {
      controllerOf(top).pause();
    }
    stack.add(controller);
    controller.setup();
    if (top != null) startedBy.put(controller.get(), new Object[] {top, intent});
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
    long last = System.currentTimeMillis();
    do {
      // the looper's clock follows real time, so timers and network replies keep their order
      long now = System.currentTimeMillis();
      ShadowLooper.idleMainLooper(Math.max(1, now - last), TimeUnit.MILLISECONDS);
      last = now;
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) start(next);
        else if (DEVICE_APPS.contains(next.getAction())) deviceRequest = new Object[] {current(), next};
        else appsStarted.add(next);
      }
      for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
        if (c.get().isFinishing() && !c.get().isDestroyed()) {
          c.pause().stop().destroy();
          deliverResult(c.get());
          // the screen now on top comes back, unless it is already resumed
          Activity top = current();
          if (top != null && !top.isResumed()) controllerOf(top).resume();
        }
      }
      Activity top = current();
      if (top != null) playPageLoads(top.getWindow().getDecorView());
      Thread.sleep(10);
    } while (System.currentTimeMillis() < end);
    return current();
  }

  private static final List<String> DEVICE_APPS =
      Arrays.asList(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT);

  /** The phone's camera app takes a picture for the request waiting on it: a plain JPEG at the request's EXTRA_OUTPUT. */
  public void photo() throws Exception {
    Intent request = waiting(MediaStore.ACTION_IMAGE_CAPTURE);
    Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    picture.eraseColor(Color.rgb(70, 130, 180));
    Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
      picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    answer(Activity.RESULT_OK, null);
  }

  /** The gallery hands back its newest picture, or its Nth (from 1), for the pick waiting on it. */
  public void album(Integer n) throws Exception {
    waiting(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT);
    List<Long> ids = new ArrayList<>();
    Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(images, new String[] {"_id"}, null, null, null)) {
      while (c.moveToNext()) ids.add(c.getLong(0));
    }
    int index = n == null ? ids.size() - 1 : n - 1;
    if (index < 0 || index >= ids.size()) throw new AssertionError("the gallery holds " + ids.size() + " pictures");
    answer(Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(images, ids.get(index))));
  }

  /** The request of one of these actions that waits for the phone's camera or gallery. */
  private Intent waiting(String... actions) throws Exception {
    run(100);
    if (deviceRequest == null || !Arrays.asList(actions).contains(((Intent) deviceRequest[1]).getAction())) {
      throw new AssertionError("no " + String.join(" or ", actions) + " waits on " + current());
    }
    return (Intent) deviceRequest[1];
  }

  private void answer(int resultCode, Intent data) throws Exception {
    Object[] request = deviceRequest;
    deviceRequest = null;
    shadowOf((Activity) request[0]).receiveResult((Intent) request[1], resultCode, data);
    run(100);
  }

  /** An activity started for a result hands its result to the one that started it, as Android does. */
  private void deliverResult(Activity done) {
    Object[] from = startedBy.remove(done);
    if (from == null || ((Activity) from[0]).isDestroyed()) return;
    try {
      shadowOf((Activity) from[0]).receiveResult((Intent) from[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    } catch (RuntimeException notStartedForResult) {
      // started without asking for a result
    }
  }

  /**
   * The pages can't be fetched here and Robolectric's WebView loads nothing: for each page a web
   * view was asked to load, the engine's load callbacks are played once, as a browser would make them.
   */
  private void playPageLoads(View v) {
    if (v instanceof WebView) {
      WebView page = (WebView) v;
      String url = shadowOf(page).getLastLoadedUrl();
      WebViewClient client = shadowOf(page).getWebViewClient();
      if (url != null && client != null && !url.equals(pagesPlayed.put(page, url))) {
        shadowOf(page).pushEntryToHistory(url);
        client.onPageStarted(page, url, null);
        client.onPageFinished(page, url);
      }
    } else if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) playPageLoads(g.getChildAt(i));
    }
  }

  /** Scrolls the web page in the view of this id (or text) down, or swipes a pager to its next page, as a finger would. */
  public void scroll(String textOrId) throws Exception {
    run(100);
    View v = find(textOrId);
    if (v == null) throw new AssertionError("nothing shows " + textOrId + " on " + current());
    if (v instanceof androidx.viewpager.widget.ViewPager) {
      // a swipe to the next page
      androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v;
      pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
      return;
    }
    View page = firstWebView(v);
    View target = page != null ? page : v;
    target.scrollTo(0, Math.max(1, target.getHeight()));
  }

  private static View firstWebView(View v) {
    if (v instanceof WebView) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View r = firstWebView(((ViewGroup) v).getChildAt(i));
        if (r != null) return r;
      }
    }
    return null;
  }

  /** Makes the call a page's script makes to the app through its "android" object, e.g. js("copyText", "{\"key\":\"x\"}"). */
  public Object js(String method, String json) throws Exception {
    run(100);
    View page = firstWebView(current().getWindow().getDecorView());
    if (page == null) throw new AssertionError("no web page on " + current());
    Object bridge = shadowOf((WebView) page).getJavascriptInterface("android");
    for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
      if (m.getName().equals(method) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
        try {
          return m.getParameterCount() == 0 ? m.invoke(bridge) : m.invoke(bridge, json);
        } catch (java.lang.reflect.InvocationTargetException e) {
          throw new AssertionError(method + ": " + e.getCause());
        }
      }
    }
    throw new AssertionError("the page's android object has no " + method);
  }

  /** Runs the looper until the top activity is of the given class, or fails after the timeout. */
  public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) throws Exception {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (System.currentTimeMillis() < end) {
      Activity a = run(100);
      if (cls.isInstance(a)) return cls.cast(a);
    }
    throw new AssertionError("expected " + cls.getSimpleName() + " but on " + current() + ": " + texts());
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
    if (a instanceof FragmentActivity) addDialogs(((FragmentActivity) a).getSupportFragmentManager(), views);
    // then plain dialogs and pop-up windows of this activity, in the order they were shown
    for (View v : windows()) {
      if (v != a.getWindow().getDecorView() && v.isShown() && !views.contains(v) && activityOf(v.getContext()) == a) views.add(v);
    }
    return views;
  }

  /** The root views of the app's windows, in the order they were shown. */
  @SuppressWarnings("unchecked")
  private static List<View> windows() {
    try {
      Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
      Field f = global.getClass().getDeclaredField("mViews");
      f.setAccessible(true);
      return new ArrayList<>((List<View>) f.get(global));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Activity activityOf(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? (Activity) c : null;
  }

  private static void addDialogs(FragmentManager fm, List<View> views) {
    for (Fragment f : fm.getFragments()) {
      if (f instanceof DialogFragment) {
        Dialog d = ((DialogFragment) f).getDialog();
        if (d != null && d.isShowing()) views.add(d.getWindow().getDecorView());
      }
      if (f.isAdded()) addDialogs(f.getChildFragmentManager(), views);
    }
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      TextView tv = (TextView) v;
      // as shown: a password field shows dots
      CharSequence t = tv.getTransformationMethod() == null ? tv.getText() : tv.getTransformationMethod().getTransformation(tv.getText(), tv);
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

  /** The first match that is on screen (a pager's other pages are not), else the first match. */
  private static View find(View v, String key) {
    List<View> found = new ArrayList<>();
    collectMatches(v, key, found);
    for (View m : found) {
      if (onCurrentPage(m)) return m;
    }
    return found.isEmpty() ? null : found.get(0);
  }

  /** False for a view on a pager's page that is not the one shown. */
  private static boolean onCurrentPage(View v) {
    View child = v;
    for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
      if (p instanceof androidx.viewpager.widget.ViewPager && child.getLeft() != ((View) p).getScrollX()) return false;
      child = (View) p;
    }
    return true;
  }

  private static void collectMatches(View v, String key, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v.getId() != View.NO_ID && v.getId() > 0) {
      try {
        if (key.equals(v.getResources().getResourceEntryName(v.getId()))) {
          out.add(v);
          return;
        }
      } catch (RuntimeException ignored) {
        // ids made at run time have no name
      }
    }
    if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
      out.add(v);
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectMatches(g.getChildAt(i), key, out);
    }
  }

  /** Taps as a user does: once the screen has caught up, and only an enabled view. */
  public void tap(String textOrId) throws Exception {
    run(100);
    View v = find(textOrId);
    if (v == null) throw new AssertionError("nothing shows " + textOrId + " on " + current() + ": " + texts());
    // a touch on a row of a list picks that row
    for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
      if (child.getParent() instanceof android.widget.AdapterView) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        return;
      }
    }
    // a touch on a view that takes no clicks goes to the nearest parent that does
    View target = v;
    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
    if (target.isClickable()) v = target;
    if (!v.isEnabled()) throw new AssertionError(textOrId + " is not enabled on " + current());
    if (!touchTaken(v)) v.performClick();
  }

  /** As on a device, a view's own touch listener sees the finger first; true when it takes the tap. */
  private static boolean touchTaken(View v) throws Exception {
    Field info = View.class.getDeclaredField("mListenerInfo");
    info.setAccessible(true);
    Object listeners = info.get(v);
    if (listeners == null) return false;
    Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
    touch.setAccessible(true);
    View.OnTouchListener l = (View.OnTouchListener) touch.get(listeners);
    if (l == null) return false;
    long t = SystemClock.uptimeMillis();
    boolean down = l.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    return l.onTouch(v, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0)) && down;
  }

  public void type(String id, String text) {
    View v = find(id);
    // a titled input row takes the text in its own field
    if (v instanceof ViewGroup) v = firstEditText((ViewGroup) v);
    if (!(v instanceof TextView)) throw new AssertionError("no input " + id + " on " + current());
    type((TextView) v, text);
  }

  /** Enters the text in the field as a user does: a field that holds text is cleared first with the delete key. */
  public static void type(TextView field, String text) {
    if (field.length() > 0) {
      field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
      field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
    field.setText(text);
  }

  private static View firstEditText(ViewGroup g) {
    for (int i = 0; i < g.getChildCount(); i++) {
      View c = g.getChildAt(i);
      View e = c instanceof android.widget.EditText ? c : c instanceof ViewGroup ? firstEditText((ViewGroup) c) : null;
      if (e != null) return e;
    }
    return null;
  }

  /** The back key: a dialog that shows takes it first, as on a device, else the screen. */
  public void back() throws Exception {
    Activity a = current();
    List<View> dialogs = dialogViews(a);
    View top = null;
    for (View window : windows()) {
      if (dialogs.contains(window)) top = window;
    }
    if (top == null) {
      a.onBackPressed();
      return;
    }
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  /**
   * A finger drags the piece of the slide check on screen and lets go on its gap, or, given a
   * percent, at that place on the bar.
   */
  public void slide(Integer percent) throws Exception {
    run(100);
    Captcha captcha = null;
    for (View root : dialogViews(current())) {
      if (captcha == null) captcha = find(root, Captcha.class);
    }
    if (captcha == null) throw new AssertionError("no slide check on " + current());
    Captcha.SlideBar bar = captcha.getSlider();
    int to = percent == null ? captcha.getGapPosition() : percent * Captcha.SlideBar.MAX / 100;
    float travel = bar.getWidth() - bar.getHeight();
    float x = bar.getHeight() / 2f + bar.getProgress() * travel / Captcha.SlideBar.MAX;
    float toX = x + (to - bar.getProgress()) * travel / Captcha.SlideBar.MAX;
    long t = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, toX, 10, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, toX, 10, 0));
  }

  private static <T extends View> T find(View v, Class<T> cls) {
    if (cls.isInstance(v)) return cls.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T r = find(((ViewGroup) v).getChildAt(i), cls);
        if (r != null) return r;
      }
    }
    return null;
  }
}
