// Stand-in for the base kit's log printer contract: where VLog output goes.
package com.tech.android.base.uikit.log

interface LogPrinter {
    fun print(config: LogConfig, level: Int, tag: String, text: String)
}
