// Stand-in for the Douyin OpenSDK's DouYinOpenApiFactory: an api that shares to Douyin once it is
// installed, and hands Douyin's answer (a share response) to the caller's entry activity.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.ArrayList;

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
        /** The type of a share-to-contact answer. */
        private static final int TYPE_SHARE_TO_CONTACT = 6;
        private static final String EXTRA_RESP_TYPE = "douyin_resp_type";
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

        @Override
        public boolean isAppSupportShareToContacts() {
            return isAppInstalled();
        }

        /** Starts Douyin with the request's images; Douyin answers the request's entry activity with a successful share. */
        @Override
        public boolean shareToContacts(ShareToContact.Request request) {
            if (!isAppInstalled()) {
                return false;
            }
            ArrayList<Uri> images = new ArrayList<>();
            for (String path : request.mMediaContent.mMediaObject.mImagePaths) {
                images.add(Uri.parse(path));
            }
            activity.startActivity(new Intent(Intent.ACTION_SEND_MULTIPLE)
                    .setPackage(DOUYIN_PACKAGE)
                    .setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            activity.startActivity(new Intent()
                    .setClassName(activity, request.callerLocalEntry)
                    .putExtra(EXTRA_RESP_TYPE, TYPE_SHARE_TO_CONTACT));
            return true;
        }

        /** A Douyin response in the intent goes to onResp; any other intent to onErrorIntent. */
        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_RESP_TYPE)) {
                if (handler != null) {
                    handler.onErrorIntent(intent);
                }
                return false;
            }
            if (handler != null) {
                handler.onResp(new Response(intent.getIntExtra(EXTRA_RESP_TYPE, 0)));
            }
            return true;
        }
    }

    /** Douyin's answer to a request, of the request's type; this stand-in answers only successful shares. */
    private static class Response extends BaseResp {
        private final int type;

        Response(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
