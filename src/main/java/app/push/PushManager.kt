/*
 * Holds settable callbacks that notifyReceived and notifyOpened forward push data to, and logs and
 * returns the JPush registration ID.
 */
package app.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.tech.android.base.uikit.log.VLog

object PushManager {

  var registrationCallback: ((String) -> Unit)? = null

  var receivedCallback: ((Context, PushData) -> Unit)? = null

  var openedCallback: ((Context, PushData) -> Unit)? = null

  fun getRegistrationId(context: Context): String {
    val regId = JPushInterface.getRegistrationID(context)
    VLog.d("JPush regId = $regId")
    return regId
  }

  fun notifyOpened(context: Context, data: PushData) {
    // Does nothing while the callback is unset, so set it before pushes arrive.
    openedCallback?.invoke(context, data)
  }

  fun notifyReceived(context: Context, data: PushData) {
    receivedCallback?.invoke(context, data)
  }
}
