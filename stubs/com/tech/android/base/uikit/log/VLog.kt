// Stand-in for the base kit's VLog: leveled logging through LogManager's config and printers.
package com.tech.android.base.uikit.log

import android.util.Log

object VLog {
    @JvmStatic
    fun d(vararg contents: Any?) = log(Log.DEBUG, contents)

    @JvmStatic
    fun i(vararg contents: Any?) = log(Log.INFO, contents)

    @JvmStatic
    fun e(vararg contents: Any?) = log(Log.ERROR, contents)

    private fun log(level: Int, contents: Array<out Any?>) {
        val config = LogManager.config
        if (!config.enable()) return
        val text = StringBuilder(contents.joinToString(" ") { it.toString() })
        val depth = config.stackTraceDepth()
        if (depth > 0) {
            Throwable().stackTrace
                .filter { it.className != VLog::class.java.name }
                .take(depth)
                .forEach { text.append("\n\tat ").append(it) }
        }
        for (printer in LogManager.printers) {
            printer.print(config, level, config.getGlobalTag(), text.toString())
        }
    }
}
