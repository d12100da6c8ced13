package com.dallanex.linkageguest;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.android.ui.captcha.Captcha;
import app.common.CacheStore;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.fragment.FragmentAgentLogin;
import com.dallanex.linkageguest.user.fragment.FragmentMerchantLogin;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the way to a job, shared by the tests of the sign-in screens. */
final class Steps {
  static final int MERCHANT_TAB = 0;
  static final int AGENT_TAB = 1;

  /** From the app's start (consent) to the login screen, on the given tab with its agreement ticked. */
  static LoginActivity openLogin(AppHost host, int tab) throws Exception {
    host.launch();
    host.run(300);
    host.tap("同意");
    return onTab(host, host.waitFor(LoginActivity.class, 5000), tab);
  }

  /** Shows the tab of the login screen and ticks its agreement box. */
  static LoginActivity onTab(AppHost host, LoginActivity login, int tab) throws Exception {
    ((ViewPager) login.findViewById(R.id.login_content_vp)).setCurrentItem(tab, false);
    host.run(100);
    // the privacy page has been read: the box may be ticked
    CacheStore.INSTANCE.putDeviceValue("YOUKE", "TRUE");
    Class<?> page = tab == MERCHANT_TAB ? FragmentMerchantLogin.class : FragmentAgentLogin.class;
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (page.isInstance(f)) f.requireView().findViewById(R.id.action_check_protocol).performClick();
    }
    return login;
  }

  /** Makes a client app (WeChat, QQ...) installed on the device. */
  static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** Drags the slide check of the shown image-verify dialog onto its gap and lets go. */
  static void passSlideCheck(AppHost host) throws Exception {
    host.run(200);
    Captcha captcha = null;
    for (View root : AppHost.dialogViews(host.current())) {
      captcha = find(root, Captcha.class);
      if (captcha != null) break;
    }
    if (captcha == null) throw new AssertionError("no slide check shown");
    captcha.getSlider().setProgress(captcha.getGapPosition());
    long t = SystemClock.uptimeMillis();
    captcha.getSlider().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    captcha.getSlider().dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 1, 1, 0));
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

  /** The text of the last toast shown, or null. */
  static String lastToast() {
    Toast toast = ShadowToast.getLatestToast();
    if (toast == null) return null;
    if (toast.getView() != null) {
      TextView tv = find(toast.getView(), TextView.class);
      if (tv != null) return tv.getText().toString();
    }
    return ShadowToast.getTextOfLatestToast();
  }

  /** Runs the app until the condition holds, or fails after the timeout. */
  static void until(AppHost host, BooleanSupplier condition, long timeoutMillis) throws Exception {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + host.current() + ": " + host.texts());
      host.run(100);
    }
  }

  /** A code that is not the given one. */
  static String wrong(String code) {
    return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
  }

  private Steps() {}
}
