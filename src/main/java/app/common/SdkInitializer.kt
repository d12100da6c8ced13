/*
 * Starts the third-party SDKs from an Activity in the fixed order that initAll sets, and wires up
 * the push callbacks. initJPush stores the current registration ID and assigns three PushManager
 * callbacks. A registration event stores the ID again, a received notification may be spoken
 * aloud, and an opened message sends a logged-in agent to the agent main page.
 */
package app.common

import android.app.Activity
import android.content.Context
import app.profile.AccountManager
import app.push.PushData
import app.push.PushManager
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.baidu.mobstat.StatService
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.jpush.Message
import com.dallanex.common.utils.ThirdPlatManager
import com.dallanex.common.web.WebUtils
import me.xuan.speaker.SpeakManager

object SdkInitializer {
    fun initAll(act: Activity) {
        initX5Web(act)
        initMobPrivacy(act)
        initJPush(act)
        initDouyin(act)
        initBaiduStats(act)
    }

    fun initX5Web(act: Activity) {
        VLog.d("--------------- 初始化X5Web浏览器 ----------------")
        WebUtils.initX5(act.applicationContext, false)
    }

    fun initMobPrivacy(act: Activity) {
        VLog.d("--------------- 初始化MOb隐私 -------------------")
        ThirdPlatManager.initMob()
    }

    fun initJPush(act: Activity) {
        VLog.d("--------------- 初始化JPush ----------------")
        JPushInterface.init(act.application)
        JCollectionAuth.setAuth(act, true)
        var pushId = JPushIdStore
        var pushClient = PushManager
        // A null registration ID is stored as an empty string; the registration callback set below
        // stores the ID again when it fires.
        pushId.setJpushId(pushClient.getRegistrationId(act.application) ?: "")
        pushClient.registrationCallback = { onJPushRegistrationId(act, it) }
        pushClient.receivedCallback = { context, notification -> onNotificationReceived(context, notification) }
        pushClient.openedCallback = { context, message -> onPushMessageReceived(context, message) }
    }

    /**
     * Logs the ID passed in, then stores the value read again from PushManager, again keeping null
     * as an empty string.
     */
    fun onJPushRegistrationId(act: Activity, id: String) {
        VLog.d("JPush Register ID : " + id)
        var pushId = JPushIdStore
        var pushClient = PushManager
        pushId.setJpushId(pushClient.getRegistrationId(act.application) ?: "")
    }

    fun onPushMessageReceived(act: Context, msg: PushData) {
        var am = AccountManager
        // Pushes are dropped when nobody is logged in. Otherwise an agent is routed to
        // the main page.
        if (!am.isLogin()) return
        val message = Message(
                title = msg.title,
                content = msg.content,
                createTime = msg.createTime
        )
        // A logged-in user who is not an agent gets no navigation; the inner login check repeats
        // the guard above.
        if (am.isAgent()) {
            if (am.isLogin()) {
                Router.navigate(act, "/agent/main/MainActivity")
            }
        }
    }

    fun onNotificationReceived(context: Context, notification: PushData) {
        // Speech happens only when voiceStatus is exactly the string TRUE, case-sensitive, and
        // voiceContent is not null; e.g. a voiceStatus of true or null skips it.
        when (notification.voiceStatus == "TRUE") {
            true -> notification.voiceContent?.let { SpeakManager.speak(it) }
            else -> {}
        }
    }

    fun initDouyin(act: Activity) {
        DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
    }

    fun initBaiduStats(act: Activity) {
        VLog.d("--------------- 初始化Baidu tongji ----------------")
        // Turns off both the authorization state and app-list collection before start is called.
        StatService.setAuthorizedState(act.application, false)
        StatService.enableAppList(act.application, false)
        StatService.start(act.application)
        VLog.d("Test DeviceId : ${StatService.getTestDeviceId(act.application)}")
    }
}
