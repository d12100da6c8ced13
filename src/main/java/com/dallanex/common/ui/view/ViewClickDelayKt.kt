/*
 * Sets a click listener that drops repeat clicks on the same view within
 * ViewClickDelay.SPACE_TIME, using state that all such views share.
 */
@file:JvmName("ViewClickDelayKt")

package com.dallanex.common.ui.view

import android.view.View

/**
 * 防误点重复点击
 */
fun View.clickDelay(clickAction: () -> Unit) {
    setOnClickListener {
        if (hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis();
            clickAction()
        } else {
            // Suppressed clicks leave lastClickTime unchanged. With a 1500 ms window, clicks at 0,
            // 1000 and 1600 ms run, are skipped, and run.
            if ((System.currentTimeMillis() - ViewClickDelay.lastClickTime) > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis();
                clickAction()
            }
        }
    }
}
