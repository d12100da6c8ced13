// Stand-in for the Douyin OpenSDK's ShareToContact: a share-to-contact request.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;

public class ShareToContact {

    public static class Request {
        public MediaContent mMediaContent;
        /** Class name of the activity that gets Douyin's response. */
        public String callerLocalEntry;
    }
}
