package com.dallanex.linkageguest;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The page's side of the bridge: no page runs here, so each script the app runs in a page is kept, in order. */
@Implements(WebView.class)
public class PageScriptsShadow extends ShadowWebView {
  static final List<String> scripts = new ArrayList<>();

  @Implementation
  @Override
  protected void evaluateJavascript(String script, ValueCallback<String> callback) {
    scripts.add(script);
    super.evaluateJavascript(script, callback);
  }
}
