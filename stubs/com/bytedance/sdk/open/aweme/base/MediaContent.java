// Stand-in for the Douyin OpenSDK's MediaContent: the media of a share.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {

    public ImageObject mMediaObject;
}
