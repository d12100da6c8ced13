// Stand-in for the Tencent face SDK's HTTP request: posts its body as JSON and parses the reply with Gson into the callback's type.
package com.tencent.cloud.huiyansdkface.wehttp2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {

    public enum ErrorType { NETWORK, SERVER, LOCAL }

    /** Told on the main thread: onStart, then onSuccess or onFailed, then onFinish. */
    public interface Callback<T> {
        void onStart(WeReq req);

        void onSuccess(WeReq req, T result);

        void onFailed(WeReq req, ErrorType type, int code, String msg, IOException e);

        void onFinish();
    }

    private static final String TAG = "WeOkHttp";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final WeConfig config;
    private final String url;
    private Object body;

    WeReq(WeConfig config, String url) {
        this.config = config;
        this.url = url;
    }

    public WeReq body(Object body) {
        this.body = body;
        return this;
    }

    public <T> void execute(Callback<T> callback) {
        callback.onStart(this);
        String json = GSON.toJson(body);
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        } catch (IllegalArgumentException e) {
            finish(callback, () -> callback.onFailed(this, ErrorType.LOCAL, -1, String.valueOf(e.getMessage()), null));
            return;
        }
        if (config.level() != WeLog.Level.NONE) {
            Log.d(TAG, "POST " + url + (config.level() == WeLog.Level.BODY ? " " + json : ""));
        }
        config.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, () -> callback.onFailed(WeReq.this, ErrorType.NETWORK, -1, String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrorType.NETWORK, response.code(), String.valueOf(e.getMessage()), e));
                    return;
                } finally {
                    response.close();
                }
                if (config.level() == WeLog.Level.BODY) {
                    Log.d(TAG, response.code() + " " + text);
                }
                if (!response.isSuccessful()) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrorType.SERVER, response.code(), response.message(), null));
                    return;
                }
                T result;
                try {
                    result = GSON.fromJson(text, resultType(callback));
                } catch (RuntimeException e) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrorType.LOCAL, response.code(), "bad reply: " + e.getMessage(), null));
                    return;
                }
                finish(callback, () -> callback.onSuccess(WeReq.this, result));
            }
        });
    }

    private static void finish(Callback<?> callback, Runnable outcome) {
        MAIN.post(() -> {
            outcome.run();
            callback.onFinish();
        });
    }

    /** The T of the callback's class (it implements Callback<T>), or Object when unknown. */
    private static Type resultType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
