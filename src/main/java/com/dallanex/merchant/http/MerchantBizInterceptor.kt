/*
 * Supplies fixed and per-device headers for merchant requests, building a new map on each
 * getHeaders call so the version, push id and token are read at that moment.
 */
package com.dallanex.merchant.http

import android.os.Build
import app.profile.AccountManager
import com.dallanex.common.http.BizInterceptor
import com.dallanex.common.utils.AppUtil
import com.dallanex.common.utils.Storage
import java.util.HashMap

class MerchantBizInterceptor : BizInterceptor() {
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["deviceType"] = "ANDROID"
        headers["appVersion"] = AppUtil.appVersionName
        headers["systemVersion"] = Build.VERSION.RELEASE
        headers["appCode"] = "UK_CUST_ANDROID"
        headers["prodType"] = "POS"
        headers["brand"] = "UK"
        headers["deviceModel"] = Build.BRAND + " " + Build.MODEL
        headers["imei"] = Storage.getJPushId()
        // A missing token is sent as an empty header value rather than left out.
        headers["token"] = AccountManager.getAuthToken() ?: ""
        return headers
    }
}
