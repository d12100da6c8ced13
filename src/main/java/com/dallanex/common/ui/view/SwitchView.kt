/*
 * Builds a two-option toggle from two TextViews in a horizontal row. A click on either goes
 * through choose, which updates isMonth, recolours both options through render and then notifies
 * the listener.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A two-way switch of a chart: 日 (day) on the left, 月 (month) on the right. The listener hears
 * true when month is chosen.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val day = option("日")
    private val month = option("月")
    private var isMonth = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(day)
        addView(month)
        day.setOnClickListener { choose(false) }
        month.setOnClickListener { choose(true) }
        // The day option starts selected, since isMonth starts false.
        render()
    }

    private fun option(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // These padding values are raw pixels and are not scaled by density.
        setPadding(24, 8, 24, 8)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    private fun choose(month: Boolean) {
        // A click on the option already chosen changes nothing and does not notify.
        if (month == isMonth) return
        isMonth = month
        render()
        // The listener runs after render, so the new colours are already applied when it is
        // called.
        listener?.invoke(month)
    }

    private fun render() {
        day.setBackgroundColor(if (isMonth) Color.TRANSPARENT else Color.parseColor("#D20F06"))
        day.setTextColor(if (isMonth) Color.parseColor("#666666") else Color.WHITE)
        month.setBackgroundColor(if (isMonth) Color.parseColor("#D20F06") else Color.TRANSPARENT)
        month.setTextColor(if (isMonth) Color.WHITE else Color.parseColor("#666666"))
    }
}
