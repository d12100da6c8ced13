/*
 * Holds optional app callbacks that the package's internal handlers call for received or opened
 * pushes, and reads the JPush registration ID, logging it before returning it.
 */
package com.dallanex.common.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.tech.android.base.uikit.log.VLog

object PushManager {

    var registerListener:((String)->Unit)? = null

    var receiveListener:((Context,PushData)->Unit)? = null

    var openListener:((Context,PushData)->Unit)? = null

    /**
     * 获取deviceId
     * @param context
     */
    fun getDeviceId(context: Context): String{
        val registrationID = JPushInterface.getRegistrationID(context)
        VLog.d("JPush regId = $registrationID")
        return registrationID
    }

    /**
     * When no receive listener is set, the data is dropped, not queued. The same holds for
     * openNotification with openListener.
     */
    internal fun handlePush(context: Context,data:PushData){
        receiveListener?.invoke(context,data)
    }

    internal fun openNotification(context: Context,data: PushData){
        openListener?.invoke(context,data)
    }


}
