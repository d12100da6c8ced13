/*
 * Receives JPush callbacks and forwards them to PushManager. For a notification that arrives or is
 * opened, the extras JSON is parsed into PushData and passed to notifyReceived or notifyOpened. A
 * registration id goes to PushManager.registrationCallback when one is set. Callbacks with a null
 * context, or with a message that has no extras, are dropped.
 */
package com.dallanex.common.jpush.receiver

import android.content.Context

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.GsonUtils
import com.tech.android.base.uikit.log.VLog

import app.push.PushData
import app.push.PushManager

/**
 *     desc   : 极光推送回调接收器
 */
class PushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        VLog.d("接受到推送下来的通知:$message")
        context?.run {
            dispatchArrived(this, message)
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        VLog.d("用户点击打开了通知")
        context?.run {
            dispatchOpened(this, message)
        }
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        VLog.d("JPush 用户注册结果:${registrationId}")
        // A null id is never passed on, and nothing happens when no registration callback has been
        // set.
        if (registrationId != null) {
            PushManager.registrationCallback?.invoke(registrationId)
        }
    }

    /**
     * 通知分发
     */
    fun dispatchArrived(context: Context, message: NotificationMessage?) {
        // Returns without notifying when the message or its notificationExtras is null.
        val data = message?.notificationExtras ?: return
        // The extras string is parsed as JSON into a PushData; dispatchOpened uses the same parse.
        GsonUtils.fromJson(data, PushData::class.java).let {
            PushManager.notifyReceived(context, it)
        }
    }

    fun dispatchOpened(context: Context, message: NotificationMessage?) {
        val data = message?.notificationExtras ?: return
        GsonUtils.fromJson(data, PushData::class.java).let {
            PushManager.notifyOpened(context, it)
        }
    }

}
