/*
 * Sends taps on a view to the activity's back handling, and drops any tap that comes within 800 ms
 * of the previous tap.
 */
package com.dallanex.agent.college

import android.view.View

class BackClickListener(private val activity: CourseDetailAgentActivity) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastClickTime
        // This runs even for dropped taps, so steady rapid tapping keeps being ignored.
        lastClickTime = System.currentTimeMillis()
        if (diff < 800) return
        activity.onBackPressed()
    }
}
