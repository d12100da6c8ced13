// Stand-in for the Tencent face SDK's HTTP client settings: timeouts and logging.
package com.tencent.cloud.huiyansdkface.wehttp2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeConfig {

    private long connectSeconds = 15;
    private long readSeconds = 15;
    private long writeSeconds = 15;
    private WeLog.Level level = WeLog.Level.NONE;
    private OkHttpClient client;

    public synchronized WeConfig timeout(long connectSeconds, long readSeconds, long writeSeconds) {
        this.connectSeconds = connectSeconds;
        this.readSeconds = readSeconds;
        this.writeSeconds = writeSeconds;
        client = null;
        return this;
    }

    public WeConfig log(WeLog.Level level) {
        this.level = level;
        return this;
    }

    WeLog.Level level() {
        return level;
    }

    synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                    .readTimeout(readSeconds, TimeUnit.SECONDS)
                    .writeTimeout(writeSeconds, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
