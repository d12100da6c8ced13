/*
 * Sets up the X5 web engine and writes cookies into its cookie manager. init acts only in the main
 * process, where the package name equals the process name. It either disables sensitive APIs, or
 * applies loader settings, starts the environment and clears the web cache. synCookies sets
 * cookies for the host part of a URL.
 */
package com.dallanex.common.web;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebViewHelper {

  public static void init(Context context, Boolean disableApi) {
    //web 及 X5内核初始化
    if (context.getPackageName().equals(ProcessUtils.getCurrentProcessName())) {
      if (disableApi) {
        QbSdk.disableSensitiveApi();
      } else {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(context, null);

        clearCache();// 清除可能的缓存
      }
    }
  }

  static void synCookies(Context context, String url, Map<String, String> cookies) {
    String domain = getDomain(url);
    if (TextUtils.isEmpty(domain)) {
      return;
    }
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    // Session cookies are removed before the new pairs are written; pairs with an empty key or
    // value are skipped.
    cookieManager.removeSessionCookies(null);
    Set<Map.Entry<String, String>> entries = cookies.entrySet();
    for (Map.Entry<String, String> entry : entries) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        String str = key + "=" + value;
        cookieManager.setCookie(domain, str);
      }
    }
    cookieManager.setCookie(domain, "Domain=" + domain);
    cookieManager.setCookie(domain, "Path=/");
    cookieManager.flush();
  }

  private static String getDomain(String url) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }
    String domain = url.replace("http://", "").replace("https://", "");
    if (domain.contains("/")) {
      int i = domain.indexOf('/');
      domain = domain.substring(0, i);
    }
    return domain;
  }

  private static void clearCache() {
    // A temporary view on the application context is created only to clear the cache, then
    // destroyed.
    XWebView webView = new XWebView(Utils.getApp());
    webView.clearCache(true);
    webView.destroy();
  }
}
