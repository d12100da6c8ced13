// Stand-in for the base kit's LogManager: holds the LogConfig and printers that VLog uses.
package com.tech.android.base.uikit.log

object LogManager {
    @Volatile
    var config: LogConfig = LogConfig()
        private set

    @Volatile
    var printers: List<LogPrinter> = listOf(ConsolePrinter())
        private set

    @JvmStatic
    fun init(config: LogConfig, vararg printers: LogPrinter) {
        this.config = config
        this.printers = printers.toList()
    }
}
