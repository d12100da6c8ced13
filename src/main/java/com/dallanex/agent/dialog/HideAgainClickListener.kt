/*
 * Collapses the gift panel and turns the arrow down when the second-step cancel is tapped,
 * ignoring taps that come less than 800 ms after the previous one.
 */
package com.dallanex.agent.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

class HideAgainClickListener(
    private val lastClick: Ref.LongRef,
    private val content: ConstraintLayout,
    private val dialog: GiftGradeDialog,
    private val arrow: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (delta < 800) return

        // The panels' translation is left as it is; the toggle resets it on the next open.
        content.visibility = View.GONE
        dialog.applyArrowDrawable(arrow, false)
    }
}
