// Stand-in for the Douyin OpenSDK's DouYinOpenApi.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.ShareToContact;

/**
 * Declares install checks, contact sharing and response handling.
 */
public interface DouYinOpenApi {

    boolean isAppInstalled();

    boolean isAppSupportShareToContacts();

    boolean shareToContacts(ShareToContact.Request request);

    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
