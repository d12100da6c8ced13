/*
 * Base class with empty hooks for setup, base URL and activity results, plus a page-loaded flag
 * whose getter and setter are synchronized so threads see each other's writes.
 */
package com.dallanex.common.web;

import android.content.Intent;

public class JsHandler {

  private boolean mPageLoaded;

  protected void init(WebFragment fragment, XWebView webView) {
  }

  protected String getBaseUrl() {
    return null;
  }

  protected void onActivityResult(int reqCode, int resultCode, Intent data) {
  }

  public synchronized boolean isPageLoaded() {
    return mPageLoaded;
  }

  public synchronized void setPageLoaded(boolean pageLoaded) {
    this.mPageLoaded = pageLoaded;
  }
}
