package com.dallanex.linkageguest.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends WechatHandlerActivity {

}
