// Stand-in for the base kit's LogConfig: the settings VLog reads (on/off, tag, caller lines shown).
package com.tech.android.base.uikit.log

open class LogConfig {
    open fun enable(): Boolean = true

    open fun getGlobalTag(): String = "VLog"

    /** How many caller frames are appended to each message; 0 appends none. */
    open fun stackTraceDepth(): Int = 0
}
