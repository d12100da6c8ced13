// Stand-in for the base kit's ConsolePrinter: prints VLog output to logcat.
package com.tech.android.base.uikit.log

import android.util.Log

class ConsolePrinter : LogPrinter {
    override fun print(config: LogConfig, level: Int, tag: String, text: String) {
        // logcat truncates long entries, so long text goes out in pieces
        var start = 0
        do {
            val end = minOf(text.length, start + MAX_LEN)
            Log.println(level, tag, text.substring(start, end))
            start = end
        } while (start < text.length)
    }

    private companion object {
        const val MAX_LEN = 4000
    }
}
