/*
 * Calls the app's login API through its real clients and checks how results arrive. A network
 * failure must reach the callback's failure branch. A token made stale by a second login must
 * yield an ApiException with fail code 1001, which the app's error handler turns into a dialog
 * leading back to login. Each callback stores whatever it receives in one AtomicReference, and
 * await polls that reference while running the host.
 */
package com.dallanex.linkageguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.gateway.LoginApi;
import app.http.ApiException;
import app.http.LambdaCallback;
import app.http.RetrofitCallFactory;
import app.merchant.ApiClient;
import app.profile.AccountManager;
import app.profile.MerchantUserProfile;
import app.profile.UserProfile;
import com.dallanex.common.ui.component.BaseActivity;
import com.dallanex.linkageguest.user.LoginActivity;
import com.tech.android.base.uikit.resful.Restful;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.helper.ActivityUiHelper;

/** Requests through the app's API clients reach the server stand-in and come back as the screens see them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
  private final AppHost host = new AppHost();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  private Object await(AtomicReference<Object> result) throws Exception {
    // Runs the host 50 ms at a time for at most 100 turns, about 5 seconds in all. It returns null
    // if neither branch fired by then.
    for (int i = 0; i < 100 && result.get() == null; i++) host.run(50);
    return result.get();
  }

  private Object merchantLogin(String phone, String password) throws Exception {
    AtomicReference<Object> result = new AtomicReference<>();
    // The success lambda stores the profile and the failure lambda stores the error in the same
    // reference, so the caller tells them apart by type.
    LambdaCallback<MerchantUserProfile> cb = new LambdaCallback<>(p -> { result.set(p); return null; }, e -> { result.set(e); return null; });
    ApiClient.INSTANCE.createService(LoginApi.class).login(phone, password, "", "PASSWORD").enqueue(cb);
    return await(result);
  }

  @Test
  public void networkFailureReachesTheFailureListener() throws Exception {
    // Port 1 on the loopback address is used as a target with nothing listening, so the call fails
    // at connection and the failure arrives as an IOException.
    String dead = "http://127.0.0.1:1";
    AtomicReference<Object> result = new AtomicReference<>();
    LambdaCallback<MerchantUserProfile> cb = new LambdaCallback<>(p -> { result.set(p); return null; }, e -> { result.set(e); return null; });
    new Restful(dead, new RetrofitCallFactory(dead)).create(LoginApi.class).login("13800000001", "mer12345", "", "PASSWORD").enqueue(cb);
    assertTrue(await(result) instanceof IOException);
  }

  @Test
  public void expiredLoginLeadsBackToLogin() throws Exception {
    Activity welcome = host.launch();
    MerchantUserProfile first = (MerchantUserProfile) merchantLogin("13800000001", "mer12345");
    AccountManager.INSTANCE.loginSuccess(AccountManager.UserType.MERCHANT, new UserProfile(null, first));
    merchantLogin("13800000001", "mer12345"); // a newer login replaces the saved token
    AtomicReference<Object> result = new AtomicReference<>();
    LambdaCallback<Object> cb = new LambdaCallback<>(p -> { result.set(p); return null; }, e -> { result.set(e); return null; });
    ApiClient.INSTANCE.createService(LoginApi.class).modifyLoginPassword("mer12345", "new12345").enqueue(cb);
    ApiException e = (ApiException) await(result);
    assertEquals("1001", e.getFailCode());
    // showError is called on the welcome activity so that its dialog is drawn. Confirming the
    // dialog must end on LoginActivity with the account logged out.
    ActivityUiHelper.showError((BaseActivity) welcome, e);
    host.run(200);
    assertTrue(host.texts().contains("登录已失效！"));
    host.tap("确定");
    host.waitFor(LoginActivity.class, 3000);
    assertFalse(AccountManager.INSTANCE.isLogin());
  }
}
