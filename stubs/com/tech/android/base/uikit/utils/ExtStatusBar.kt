// Stand-in for the base kit's ExtStatusBar: status bar look of a screen (dark icons; drawn over or beside the content).
package com.tech.android.base.uikit.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object ExtStatusBar {
    /**
     * @param isOverlap true: the content is laid out under a transparent status bar;
     * false: the content starts below a white status bar.
     */
    fun setStatusBar(activity: Activity, isOverlap: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (isOverlap) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.statusBarColor = Color.WHITE
        }
        window.decorView.systemUiVisibility = flags
    }
}
