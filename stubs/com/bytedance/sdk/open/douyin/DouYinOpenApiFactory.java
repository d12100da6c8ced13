// Stand-in for the Douyin OpenSDK's DouYinOpenApiFactory: an api that sees whether Douyin is installed but cannot share to it.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity);
    }

    private static class Api implements DouYinOpenApi {
        private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
        private final Activity activity;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isAppInstalled() {
            try {
                activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** This stand-in cannot hand content to Douyin. */
        @Override
        public boolean isAppSupportShareToContacts() {
            return false;
        }

        @Override
        public boolean shareToContacts(ShareToContact.Request request) {
            return false;
        }

        /** No Douyin response can come in, so every intent is reported as an error intent. */
        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (handler != null) {
                handler.onErrorIntent(intent);
            }
            return false;
        }
    }
}
