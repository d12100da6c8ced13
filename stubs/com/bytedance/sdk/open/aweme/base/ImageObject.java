// Stand-in for the Douyin OpenSDK's ImageObject: images (content URIs) to share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {

    public ArrayList<String> mImagePaths;
}
