/*
 * Logs HTTP traffic around a Resf call in two phases on one instance. The request phase records
 * the start time, adds common headers and logs method, URL, headers and any JSON parameters. The
 * response phase logs method, URL and elapsed time, then the raw body, or prints the error when
 * there is no body. Output goes to Log.d only while enabled is true, but headers are added and
 * timing recorded regardless.
 */
package app.http

import android.util.Log
import com.tech.android.base.uikit.resful.ResfInterceptor
import org.json.JSONObject

open class LoggingInterceptor : ResfInterceptor {

    var enabled: Boolean = false
    /**
     * -1 means no request phase has run; the single field is overwritten by each request passing
     * through this instance.
     */
    var startTime: Long = -1
    val tag: String = "HTTP Connection"

    open fun getCommonHeaders(): Map<String, String> {
        return null!!
    }

    private fun log(message: String) {
        if (enabled) {
            Log.d(tag, message)
        }
    }

    /**
     * Splits elapsed milliseconds into seconds and remainder, e.g. 2350 gives 2s350ms and 800
     * gives 800ms; an unset start gives an empty string.
     */
    private fun formatElapsed(start: Long): String {
        if (start == (-1).toLong()) {
            return ""
        }
        val elapsedTime = System.currentTimeMillis() - start
        val sb = StringBuilder()
        if (elapsedTime / 1000 > 0) {
            sb.append("${elapsedTime / 1000}s")
        }
        sb.append("${elapsedTime % 1000}ms")
        return sb.toString()
    }

    override fun intercept(chain: ResfInterceptor.Chain): Boolean {
        if (chain.isRequestPeriod()) {
            // 开始计算
            startTime = System.currentTimeMillis()

            val request = chain.request()
            val header = getCommonHeaders()
            for ((k, v) in header) {
                request.addHeader(k, v)
            }

            // Logging failures are swallowed so they cannot stop the request; the headers above
            // are already added by then.
            try {
                // 请求前
                val methodStr = if (request.getHttpMethod() == 0) "GET" else "POST"
                log("--> $methodStr ${request.endPointUrl()}")
                request.getHeaders()?.let {
                    for ((k, v) in it) {
                        log("$k = $v")
                    }
                }
                // The JSON body is logged by rebuilding an object from the parameter map.
                if (request.getJsonPost()) {
                    val jsonObj = JSONObject()
                    request.getParammeters()?.let {
                        for ((k, v) in it) {
                            jsonObj.put(k, v)
                        }
                    }
                    val str = jsonObj.toString()
                    log(str)
                }
            } catch (exp: Exception) {

            }
        } else {
            // result period
            if (chain.response() == null) {
                // 无数据
            } else {
                try {
                    // 打印请求时间

                    // 接口耗时
                    val request = chain.request()
                    val method = if (request.getHttpMethod() == 0) "GET" else "POST"
                    log(
                        "<-- $method ${chain.request().endPointUrl()} (${
                            formatElapsed(
                                startTime
                            )
                        })"
                    )
                } catch (exp: Exception) {
                }
                // 打印请求结果
                if (chain.response()?.getRawData() == null) {
                    // 空数据，打印错误
                    chain.response()?.getError()?.printStackTrace()
                } else {
                    log(chain.response()?.getRawData().toString())
                }

            }
        }
        return false
    }
}
