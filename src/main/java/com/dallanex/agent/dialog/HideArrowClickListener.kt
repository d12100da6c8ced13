/*
 * Collapses the gift panel and turns the arrow down for the first-step cancel, with the same 800
 * ms debounce as the other listeners.
 */
package com.dallanex.agent.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

class HideArrowClickListener(
    private val lastClick: Ref.LongRef,
    private val content: ConstraintLayout,
    private val dialog: GiftGradeDialog,
    private val arrow: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        // The time is stored even when the tap is dropped, so taps at 0, 500 and 1000 ms run only
        // the first, because each gap is 500.
        lastClick.element = System.currentTimeMillis()
        if (delta < 800) return

        content.visibility = View.GONE
        dialog.applyArrowDrawable(arrow, false)
    }
}
