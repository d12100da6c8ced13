// Stand-in for the Tencent face SDK's HTTP client: JSON POSTs through OkHttp.
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeOkHttp {

    private final WeConfig config = new WeConfig();

    public WeConfig config() {
        return config;
    }

    public WeReq request(String url) {
        return new WeReq(config, url);
    }
}
