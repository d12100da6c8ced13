// Stand-in for the base kit's ViewUtil: view/activity state checks.
package com.tech.android.base.uikit.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ViewUtil {
    /** True when the context belongs to an activity that is finishing or destroyed. */
    fun isActivityDestroy(context: Context?): Boolean {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        val activity = ctx as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }
}
