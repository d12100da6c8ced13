/*
 * Supplies the header map that the logging interceptor base class asks for, describing the app
 * build, the device and the signed-in account. Both methods build a new map on every call, so the
 * token and profile values reflect AccountManager at that moment.
 */
package app.network.headers

import android.os.Build
import app.common.AppConfig
import app.common.JPushIdStore
import app.http.LoggingInterceptor
import app.profile.AccountManager

class AppHeaders : LoggingInterceptor() {
    override fun getCommonHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["deviceType"] = "ANDROID"
        headers["appVersion"] = AppConfig.version
        headers["systemVersion"] = Build.VERSION.RELEASE
        headers["appCode"] = "UK_AGENT_ANDROID"
        headers["brand"] = "UK"
        headers["deviceModel"] = "${Build.BRAND} ${Build.MODEL}"
        headers["imei"] = JPushIdStore.jpushId
        // An absent token is sent as an empty header value rather than left out.
        headers["token"] = AccountManager.getAuthToken() ?: ""
        return headers
    }

    /**
     * Same headers as getCommonHeaders plus parentAgentNo, which is empty when there is no profile
     * or agent info; every value is non-null despite the nullable map type.
     */
    fun getHeadersWithParentAgent(): Map<String, String?> {
        val headers = HashMap<String, String>()
        headers["deviceType"] = "ANDROID"
        headers["appVersion"] = AppConfig.version
        headers["systemVersion"] = Build.VERSION.RELEASE
        headers["appCode"] = "UK_AGENT_ANDROID"
        headers["brand"] = "UK"
        headers["parentAgentNo"] = AccountManager.getUserProfile()?.agentInfo?.parentAgentNo ?: ""
        headers["deviceModel"] = "${Build.BRAND} ${Build.MODEL}"
        headers["imei"] = JPushIdStore.jpushId
        headers["token"] = AccountManager.getAuthToken() ?: ""
        return headers
    }
}
