/*
 * Holds app-wide state; getPackageName returns empty until application is set.
 */
package com.dallanex.common.utils

import android.app.Application

object AppUtil {

    var application: Application? = null
    var appVersionName = "1.0.0"
    var appVersionCode = 1

    fun getPackageName(): String {
        return application?.packageName ?: ""
    }
}
