/*
 * On start, registers this application and the version name 2.3.9 and code 239 with the base
 * class, AppConfig and AppUtil, where other code reads them.
 */
package com.dallanex.linkageguest

import com.dallanex.common.ui.component.BaseApplication
import app.common.AppConfig
import com.dallanex.common.utils.AppUtil

class LApplication : BaseApplication() {

    override fun onCreate() {
        // The base class setup runs before any of these values are set.
        super.onCreate()
        setApp(this)
        setAppVersion("2.3.9")
        AppConfig.application = this
        AppConfig.version = "2.3.9"
        AppConfig.configVersion = 239
        AppUtil.application = this
        AppUtil.appVersionName = "2.3.9"
        AppUtil.appVersionCode = 239
    }
}
