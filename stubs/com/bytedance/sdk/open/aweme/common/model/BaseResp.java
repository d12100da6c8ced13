// Stand-in for the Douyin OpenSDK's BaseResp: a response from Douyin, with the type of the request it answers.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public abstract int getType();
}
