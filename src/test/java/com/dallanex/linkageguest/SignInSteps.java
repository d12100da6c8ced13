package com.dallanex.linkageguest;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.common.CacheStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallanex.agent.main.MainAgentActivity;
import com.dallanex.agent.prof.ProtocolAgentActivity;
import com.dallanex.agent.web.WebAgentActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.dallanex.linkageguest.user.fragment.FragmentAgentLogin;
import com.dallanex.linkageguest.user.fragment.FragmentMerchantLogin;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the sign-in screens, shared by the tests: login tabs, slide check, toasts. */
final class SignInSteps {
  static final int MERCHANT_TAB = 0;
  static final int AGENT_TAB = 1;

  /** Launches the app, agrees to the terms and waits for the login screen. */
  static LoginActivity openLogin(AppHost host) throws Exception {
    ARouter.openLog(); // routes that lead nowhere are then logged with their path
    host.launch();
    host.run(300);
    host.tap("同意");
    return host.waitFor(LoginActivity.class, 5000);
  }

  /** The view of this id on the merchant or agent tab of the login screen. */
  static View onTab(LoginActivity login, int tab, int id) {
    Class<?> page = tab == MERCHANT_TAB ? FragmentMerchantLogin.class : FragmentAgentLogin.class;
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (page.isInstance(f)) return f.requireView().findViewById(id);
    }
    throw new AssertionError("no login tab " + tab);
  }

  /** Logs in by password on a tab; the agreement counts as read, as its web page records. */
  static void logIn(AppHost host, LoginActivity login, int tab, String phone, String password) throws Exception {
    CacheStore.INSTANCE.putDeviceValue("YOUKE", "TRUE");
    until(host, () -> {
      try {
        return onTab(login, tab, R.id.change_login_func) != null;
      } catch (AssertionError notYet) {
        return false;
      }
    }, 3000);
    press(onTab(login, tab, R.id.change_login_func));
    AppHost.type((TextView) onTab(login, tab, R.id.input_phone_num), phone);
    AppHost.type((TextView) onTab(login, tab, R.id.input_password), password);
    host.run(100);
    press(onTab(login, tab, R.id.action_check_protocol));
    host.run(100);
    press(onTab(login, tab, R.id.action_login));
  }

  /** Logs in by password on a login tab, waits for that part's main screen and, unless null, taps one of its tabs. */
  static <T extends android.app.Activity> T openMainTab(
      AppHost host, int loginTab, String phone, String password, Class<T> main, String tab) throws Exception {
    logIn(host, openLogin(host), loginTab, phone, password);
    T screen = host.waitFor(main, 5000);
    host.run(1500);
    if (tab != null) {
      host.tap(tab);
      host.run(1500);
    }
    return screen;
  }

  /** The agent's privacy page, opened from the profile tab's protocols (agent 13900000001). */
  static WebAgentActivity openAgentPrivacyPage(AppHost host) throws Exception {
    openMainTab(host, AGENT_TAB, "13900000001", "agent123", MainAgentActivity.class, "我的");
    host.tap("协议");
    host.waitFor(ProtocolAgentActivity.class, 3000);
    host.tap("隐私政策");
    WebAgentActivity web = host.waitFor(WebAgentActivity.class, 3000);
    host.run(300);
    return web;
  }

  /** Taps a view as a user can: only when it is enabled. */
  static void press(View v) {
    assertTrue(v + " is disabled", v.isEnabled());
    v.performClick();
  }

  /** Taps the view of this id (or text) on the top screen once the screen has caught up; it must be enabled. */
  static void press(AppHost host, String idOrText) throws Exception {
    host.run(100);
    View v = host.find(idOrText);
    if (v == null) fail("nothing shows " + idOrText + ": " + host.texts());
    press(v);
  }

  /** Drags the piece of the slide check on screen onto its gap, then lets the code be asked for. */
  static void passSlideCheck(AppHost host) throws Exception {
    host.slide(null);
    host.run(1500);
  }

  /** The texts of the latest toast. */
  static String toast() {
    Toast t = ShadowToast.getLatestToast();
    if (t == null) return "";
    List<String> out = new ArrayList<>();
    collect(t.getView(), out);
    String text = ShadowToast.getTextOfLatestToast();
    return text != null && !text.isEmpty() ? text : String.join(" ", out);
  }

  private static void collect(View v, List<String> out) {
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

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

  /** Runs the app until the condition holds, or fails after the timeout. */
  static void until(AppHost host, BooleanSupplier condition, long timeoutMillis) throws Exception {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + host.current() + ": " + host.texts());
      host.run(100);
    }
  }

  /** Runs the app until the text shows, or fails after the timeout. */
  static void untilText(AppHost host, String text, long timeoutMillis) throws Exception {
    until(host, () -> host.texts().contains(text), timeoutMillis);
  }

  /** A code that is not the given one. */
  static String wrong(String code) {
    return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
  }

  private SignInSteps() {}
}
