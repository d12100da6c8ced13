/*
 * Receives the callback intent that the Douyin SDK sends to this app and hands it to a
 * DouYinOpenApi instance, which parses it and calls back into this activity as a request, a
 * response or an error. The page closes itself only for one response type.
 */
package com.dallanex.linkageguest.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * 抖音回调事件监听页面
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    /**
     * Created in onCreate. The callbacks below depend on it having parsed the launching intent.
     */
    public DouYinOpenApi openApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建DouYinOpenApi实例
        openApi = DouYinOpenApiFactory.create(this);
        //处理intent
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        //错误数据
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //请求数据，处理第三方应用拉起抖音的请求数据
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //是响应数据，处理抖音发送出去的响应数据，通常是关闭页面等处理
        if (baseResp.getType() == 6) {
            // The page closes only when getType() equals 6. Any other response type, and every
            // request passed to the empty onReq, leaves the activity open.
            finish();
        }
    }
}
