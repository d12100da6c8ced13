/*
 * Logs HTTP traffic and adds extra request headers from inside the Resf interceptor chain. The
 * chain calls intercept once in the request phase, which stores the start time in timeRecord and
 * adds the headers from getHeaders. It calls it again in the response phase, which prints the time
 * elapsed since that stored value. Log lines go through printLog, so they are written only when
 * isLog is true.
 */
package com.dallanex.common.http

import android.util.Log

import com.tech.android.base.uikit.resful.ResfInterceptor

import org.json.JSONObject

open class BizInterceptor : ResfInterceptor {

    private val TAG = "HTTP Connection"
    private var isLog = false
    private var timeRecord: Long = -1

    override fun intercept(chain: ResfInterceptor.Chain): Boolean {
        if (chain.isRequestPeriod) {
            // 请求前的数据处理
            timeRecord = System.currentTimeMillis()
            val request = chain.request()
            // Subclasses supply headers by overriding getHeaders; the base returns an empty map,
            // so nothing is added.
            for ((key, value) in getHeaders()) {
                request.addHeader(key, value)
            }
            try {
                // A non-zero httpMethod is logged as POST and zero as GET; any failure while
                // logging is swallowed so it cannot stop the request.
                printLog("--> ${if (request.httpMethod != 0) "POST" else "GET"} ${request.endPointUrl()}")
                request.headers?.let {
                    for ((key, value) in it) {
                        printLog("$key = $value")
                    }
                }
                if (request.jsonPost) {
                    // The JSON object is built only to print the parameters as one string.
                    val jsonObject = JSONObject()
                    request.parammeters?.let {
                        for ((key, value) in request.parammeters!!) {
                            jsonObject.put(key, value)
                        }
                    }
                    val jsonStr = jsonObject.toString()
                    printLog(jsonStr)
                }
            } catch (e: Exception) {
            }
        } else {
            if (chain.response() != null) {
                try {
                    printLog("<-- ${if (chain.request().httpMethod != 0) "POST" else "GET"} ${chain.request().endPointUrl()} (${statisticTime(timeRecord)})")
                } catch (_: Exception) {
                }
                // With no raw body, the response's error stack trace is printed, and isLog does
                // not gate it.
                if (chain.response()?.getRawData() == null) {
                    chain.response()?.getError()?.printStackTrace()
                } else {
                    printLog(chain.response()?.getRawData().toString())
                }
            }
        }
        // Returns false in both phases.
        return false
    }

    open fun getHeaders(): Map<String, String> {
        return mapOf()
    }

    private fun printLog(msg: String) {
        if (isLog) Log.d(TAG, msg)
    }

    /**
     * Formats the time since record: 2350 ms gives "2s350ms" and 420 ms gives "420ms"; the -1
     * start value gives an empty string.
     */
    private fun statisticTime(record: Long): String {
        var tem = record
        if (tem == -1L) {
            return ""
        }
        val sb = StringBuilder()
        val time = System.currentTimeMillis() - tem
        val second = time / 1000
        if (second > 0) sb.append("${second}s")
        val millis = time % 1000
        sb.append("${millis}ms")
        return sb.toString()
    }
}
