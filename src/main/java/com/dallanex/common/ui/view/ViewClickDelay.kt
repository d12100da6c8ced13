/*
 * Process-wide state shared by every clickDelay listener; SPACE_TIME is in milliseconds.
 */
package com.dallanex.common.ui.view

object ViewClickDelay {
    var hash = 0
    var lastClickTime: Long = 0
    var SPACE_TIME: Long = 1500
}
