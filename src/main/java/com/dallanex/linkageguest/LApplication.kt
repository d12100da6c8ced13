package com.dallanex.linkageguest

import com.dallanex.common.ui.component.BaseApplication
import app.common.AppConfig

class LApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The version name "2.3.9" and config version 239 are the same version in two forms, so
        // they must be changed together.
        setApp(this)
        setAppVersion("2.3.9")
        AppConfig.setApplication(this)
        AppConfig.setVersion("2.3.9")
        AppConfig.setConfigVersion(239)
    }
}
