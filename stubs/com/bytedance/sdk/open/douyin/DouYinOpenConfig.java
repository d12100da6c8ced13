// Stand-in for the Douyin OpenSDK's DouYinOpenConfig: the app's client key.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
