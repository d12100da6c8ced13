/*
 * Supplies the common headers for merchant requests: fixed device and product tags, the OS
 * version, brand and model, and the auth token. The token falls back to an empty string when none
 * is stored.
 */
package app.merchant

import android.os.Build
import app.common.AppConfig
import app.common.JPushIdStore
import app.http.LoggingInterceptor
import app.profile.AccountManager

class HeaderInterceptor : LoggingInterceptor() {
    override fun getCommonHeaders(): Map<String, String> =
        hashMapOf(
            "deviceType" to "ANDROID",
            "appVersion" to AppConfig.version,
            "systemVersion" to Build.VERSION.RELEASE,
            "appCode" to "UK_CUST_ANDROID",
            "prodType" to "POS",
            "brand" to "UK",
            "deviceModel" to "${Build.BRAND} ${Build.MODEL}",
            "imei" to JPushIdStore.jpushId,
            "token" to (AccountManager.getAuthToken() ?: ""))
}
