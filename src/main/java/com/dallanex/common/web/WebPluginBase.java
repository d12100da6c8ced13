/*
 * Holds a plugin's enabled flag behind accessors that lock on the instance; onWebViewCreated does
 * nothing, and handleActivityResult always throws a NullPointerException.
 */
package com.dallanex.common.web;

import android.content.Intent;

public class WebPluginBase {
    public boolean enabled;

    public void onWebViewCreated(WebFragment fragment, XWebView webView) {
    }

    public synchronized boolean getEnabled() {

        return enabled;
    }

    public synchronized void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        throw null;
    }
}
