/*
 * Logs an uncaught exception's stack trace and a "CrashReport" marker through Logger, then passes
 * the same thread and throwable on to the default handler that existed when this object was built.
 */
package com.dallanex.common.crash

import android.util.Log

import app.common.Logger

class CommonCrashHandler : Thread.UncaughtExceptionHandler {
    private val TAG = "COMMON_CRASH"
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // Captured only once, at construction, so a default handler set later is never chained.
        exceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val trace: String = Log.getStackTraceString(e)
        val logs = trace
        Logger.log(logs)
        Logger.log("CrashReport")

        exceptionHandler?.let { it.uncaughtException(t, e) }
    }
}
