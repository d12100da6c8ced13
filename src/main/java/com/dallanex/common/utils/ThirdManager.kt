/*
 * Starts the third-party SDKs in a fixed order from one Activity: web engine, Mob privacy, push,
 * DouYin open platform, Baidu statistics and ads. The web engine, push and statistics SDKs get the
 * application or its context, while the ad SDK gets the Activity itself. The push setup also
 * registers callbacks that keep the stored registration ID current, speak voice-flagged messages
 * and route notification taps to the agent main screen.
 */
package com.dallanex.common.utils

import android.app.Activity
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.baidu.mobstat.StatService
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.tech.android.base.uikit.log.VLog
import app.profile.AccountManager
import com.dallanex.common.ad.AdManager
import com.dallanex.common.jpush.Message
import com.dallanex.common.jpush.PushManager
import com.dallanex.common.web.WebViewHelper
import me.xuan.speaker.SpeakManager

object ThirdManager {

    //第三方SDK初始化
    fun init(act:Activity) {
        //初始化X5浏览器
        initX5Web(act)

        //Mob隐私
        initMob(act)

        //极光推送
        initJPush(act)

        //抖音开放平台
        initDouYin(act)

        //百度统计
        initBaiduAnalytics(act)

        //广告SDK
        initAdSDK(act)
    }

    //广告SDK
    private fun initAdSDK(act: Activity) {
        AdManager.initAdSDK(act)
    }

    //Mob隐私
    fun initMob(act:Activity) {
        VLog.d("--------------- 初始化MOb隐私 -------------------")
        ThirdPlatManager.initMob()
    }

    //极光推送
    fun initJPush(act: Activity) {
        VLog.d("--------------- 初始化JPush ----------------")
        //极光推送
        JPushInterface.init(act.application)
        //授权极光采集相关信息
        JCollectionAuth.setAuth(act, true)
        // Stores whatever ID is available now, or an empty string; the register callback below
        // overwrites it once registration reports an ID.
        Storage.putJPushId(PushManager.getDeviceId(act.application) ?: "")

        //注册监听
        PushManager.setRegisterListener {
            VLog.d("JPush Register ID : ${it}")
            Storage.putJPushId(PushManager.getDeviceId(act.application) ?: "")
        }

        //消息接收
        PushManager.setReceiveListener { _,extrasData ->
            if ("TRUE" == extrasData.voiceStatus) {
                // Speech runs only when voiceStatus is exactly the uppercase string TRUE and
                // content is present.
                extrasData.voiceContent?.let { SpeakManager.speak(it) }
            }
        }

        //消息打开
        PushManager.setOpenListener { context,extrasData ->
            //只针对代理商有效
            if (!AccountManager.isAgent()) return@setOpenListener
            val message = Message(
                time = extrasData.createTime,
                title =extrasData.title,
                content = extrasData.content,
            )
            //如果已经登录直接前往主页
            if (AccountManager.isLogin() && AccountManager.isAgent()) {
                // Taps from non-agent accounts return early. A logged-in agent is sent to the
                // agent main screen; otherwise nothing happens.
                ARouterManager.goActNor(context, "/agent/main/MainActivity")
            }
        }
    }

    //X5内核
    private fun initX5Web(act: Activity) {
        VLog.d("--------------- 初始化X5Web浏览器 ----------------")
        WebViewHelper.init(act.applicationContext, false)
    }

    //抖音
    private fun initDouYin(act:Activity) {
        DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
    }

    //百度统计
    private fun initBaiduAnalytics(act:Activity) {
        VLog.d("--------------- 初始化Baidu tongji ----------------")
        // Authorization and app-list collection are switched off before start, so the statistics
        // SDK begins with those settings in place.
        StatService.setAuthorizedState(act.application, false)
        StatService.enableAppList(act.application, false)
        StatService.start(act.application)
        VLog.d("Test DeviceId : ${StatService.getTestDeviceId(act.application)}")
    }

    //Bugly（当前未启用）
    fun initBugly(act:Activity) {
    }

}
