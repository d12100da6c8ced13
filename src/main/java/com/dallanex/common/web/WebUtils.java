/*
 * Static helpers for the X5 web engine (QbSdk, its CookieManager and WebView): setting up the
 * engine once, clearing its cache and syncing cookies. syncCookies reduces the URL to a host with
 * extractDomain and then writes each cookie pair for that host. initX5 runs only in the process
 * whose name equals the package name. When isLoaded is false, it calls clearWebCache after
 * initX5Environment.
 */
package com.dallanex.common.web;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class WebUtils {

    public static String extractDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String domain = url.replace("http://", "").replace("https://", "");
        if (domain.contains("/")) {
            domain = domain.substring(0, domain.indexOf('/'));
        }
        return domain;
    }

    public static void clearWebCache() {
        // Builds a temporary view on the app context only to call clearCache(true), then destroys
        // it.
        WebView webView = new XWebView(Utils.getApp());
        webView.clearCache(true);
        webView.destroy();
    }

    public static void initX5(Context context, Boolean isLoaded) {
        // Does nothing unless this process's package name equals ProcessUtils.getCurrentProcessName().
        if (!context.getPackageName().equals(ProcessUtils.getCurrentProcessName())) return;
        // A null isLoaded fails when unboxed, with a NullPointerException.
        if (isLoaded) {
            QbSdk.disableSensitiveApi();
        } else {
            HashMap<String, Object> map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(context, null);
            clearWebCache();
        }
    }

    public static void syncCookies(Context activity, String url, Map<String, String> cookies) {
        String domain = extractDomain(url);
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are dropped before the new pairs are written, and pairs with an empty
        // key or value are skipped.
        cookieManager.removeSessionCookies(null);

        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                String cookie = key + "=" + value;
                cookieManager.setCookie(domain, cookie);
            }
        }
        cookieManager.setCookie(domain, "Domain=" + domain);
        cookieManager.setCookie(domain, "Path=/");
        cookieManager.flush();
    }

}
