// Stand-in for the base kit's MainHandler: runs code on the main (UI) thread.
package com.tech.android.base.uikit.utils

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    /** Runs at once when already on the main thread, otherwise posts. */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }
}
