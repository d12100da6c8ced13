/*
 * Opens or closes the gift panel from the arrow text, debounced to 800 ms, and keeps the arrow
 * icon matched to the panel's visibility.
 */
package com.dallanex.agent.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

class ToggleArrowClickListener(
    private val lastClick: Ref.LongRef,
    private val content: ConstraintLayout,
    private val dialog: GiftGradeDialog,
    private val arrow: TextView,
    private val first: ConstraintLayout,
    private val sec: ConstraintLayout
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (delta < 800) return

        if (content.visibility == View.VISIBLE) {
            content.visibility = View.GONE
            dialog.applyArrowDrawable(arrow, false)
        } else {
            // A previous slide-out leaves both panels shifted left; resetting them before showing
            // makes the panel open on the first step again.
            dialog.resetTranslation(first, sec)
            content.visibility = View.VISIBLE
            dialog.applyArrowDrawable(arrow, true)
        }
    }
}
