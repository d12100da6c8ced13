/*
 * Runs an Alipay payment and reports the outcome through a callback. One coroutine runs the
 * payment on IO and emits the result map into a shared flow. A second coroutine on the main thread
 * takes the first map it receives and invokes payFinish.
 */
package com.dallanex.common.pay

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.tech.android.base.uikit.log.VLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take

object PayManager {

    private val payResultFlow = MutableSharedFlow<Map<String, String>>()

    fun getPayResultFlow(): MutableSharedFlow<Map<String, String>> {
        return payResultFlow
    }

    fun aliPay(activity: Activity, orderInfo: String, payFinish: ((success: Boolean) -> Unit)?) {
        // payV2 blocks until the payment finishes, so it runs on a background thread instead of the
        // caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            PayTask(activity).payV2(orderInfo, true).let { result ->
                VLog.d("pay sync ：$result")
                payResultFlow.emit(result)
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            // take(1) ends collection after the first map, so this collector invokes the callback
            // at most once.
            payResultFlow.take(1).collect { result ->
                val payResult = PayResult(result)
                VLog.d("payFinish：$payResult")
                // Success means resultStatus equals "9000"; any other status, including null,
                // reports false.
                payFinish?.invoke("9000" == payResult.resultStatus)
            }
        }
    }

}
