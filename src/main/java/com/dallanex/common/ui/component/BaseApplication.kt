/*
 * Application base that installs MultiDex, then in onCreate sets up routing, the crash handler,
 * logging, MMKV storage and the web component in a fixed order. Its companion holds process-wide
 * values read by the UI classes, notably state, which BaseActivity checks on every create.
 */
package com.dallanex.common.ui.component

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import app.common.Logger
import com.tech.android.base.uikit.log.ConsolePrinter
import com.tech.android.base.uikit.log.LogConfig
import com.tech.android.base.uikit.log.LogManager
import com.tech.android.base.uikit.log.VLog
import com.tencent.mmkv.MMKV
import com.dallanex.common.crash.CommonCrashHandler
import com.dallanex.common.web.WebUtils
import com.dallanex.linkageguest.WelcomeActivity

open class BaseApplication : Application() {

    companion object {
        var app: Application? = null
            private set
        val currentApp get() = app

        /**
         * Starts at 0. BaseActivity.onCreate relaunches the app for any other value than 1, so
         * state has to be 1 before an activity can be created normally.
         */
        var state: Int = 0

        internal var appVersion: String = "1.0.0"

        /**
         * Log config that reports logging as disabled, with a fixed global tag and a stack depth
         * of 1.
         */
        private class QuietLogConfig : LogConfig() {
            override fun enable(): Boolean {
                return false
            }

            override fun getGlobalTag(): String {
                return "YS_APP"
            }

            override fun stackTraceDepth(): Int {
                return 1
            }
        }

        fun restartApp(application: Application) {
            val intent = Intent(application.applicationContext, WelcomeActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
                // drops the existing task so that WelcomeActivity starts it afresh.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            application.applicationContext.startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can load on platform
        // versions without native multidex.
        MultiDex.install(base)
    }

    fun initAppStarter() {
        ARouter.init(this)
    }

    fun initMmkv() {
        val rootDir = MMKV.initialize(this)
        VLog.d("mmkv root: $rootDir")
    }

    fun initLogger() {
        LogManager.init(QuietLogConfig(), ConsolePrinter())
    }

    fun initWebSetup() {
        WebUtils.initX5(this, true)
    }

    fun initCrashHandler(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(CommonCrashHandler())
        Logger.init(context)
    }

    internal fun setApp(app: Application) {
        BaseApplication.app = app
    }

    internal fun setAppVersion(appVersion: String) {
        BaseApplication.appVersion = appVersion
    }

    override fun onCreate() {
        super.onCreate()
        initAppStarter()
        // Installed right after routing, so exceptions thrown by the later logger, MMKV and web
        // setup reach CommonCrashHandler.
        initCrashHandler(this)
        initLogger()
        initMmkv()
        initWebSetup()
    }
}
