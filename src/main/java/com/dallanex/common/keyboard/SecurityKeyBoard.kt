/*
 * Builds its rows of keys in code and routes taps into whichever EditText was attached last. init
 * lays out twelve labels, three per row, and each key with a label gets a click listener that
 * calls press, which edits the target's text directly. Until attachTo runs, taps do nothing.
 */
package com.dallanex.common.keyboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Number pad shown in the page instead of the system keyboard: 1-9, 0 and delete. Keys type into
 * the EditText given to [attachTo]; its own filters (max length) still apply.
 */
class SecurityKeyBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var target: EditText? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#E8E8E8"))
        // A gap of one dp, rounded to whole pixels, separates keys and rows, and the layout's
        // background shows through it as lines.
        val gap = dp(1f)
        setPadding(0, gap, 0, 0)
        // The empty label fills the bottom-left cell so that 0 sits in the middle column;
        // chunked(3) gives four rows.
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE).chunked(3).forEach { keys ->
            val row = LinearLayout(context)
            keys.forEachIndexed { index, key ->
                row.addView(keyView(key), LayoutParams(0, dp(52f), 1f).also {
                    // Only keys after the first in a row get a left gap, so the edges of each row
                    // have no margin.
                    it.leftMargin = if (index == 0) 0 else gap
                })
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.bottomMargin = gap
            })
        }
    }

    /** Keys type into [editText] from now on. The system keyboard no longer opens for it. */
    fun attachTo(editText: EditText) {
        target = editText
        editText.showSoftInputOnFocus = false
        editText.requestFocus()
    }

    private fun keyView(key: String): TextView = TextView(context).also {
        it.text = key
        it.gravity = Gravity.CENTER
        it.setTextColor(Color.parseColor("#333333"))
        it.textSize = if (key == DELETE) 16f else 22f
        // The blank cell and the delete key share one background; only digit keys are white.
        if (key.isEmpty() || key == DELETE) {
            it.setBackgroundColor(Color.parseColor("#F4F5F7"))
        } else {
            it.setBackgroundColor(Color.WHITE)
        }
        // The blank cell gets no listener, so tapping it does nothing.
        if (key.isNotEmpty()) {
            it.setOnClickListener { press(key) }
        }
    }

    private fun press(key: String) {
        // Returns without doing anything when no EditText is attached.
        val editable = target?.text ?: return
        if (key == DELETE) {
            // Delete removes only the last character; on an empty field it does nothing.
            if (editable.isNotEmpty()) {
                editable.delete(editable.length - 1, editable.length)
            }
        } else {
            editable.append(key)
        }
    }

    /**
     * Converts dp to pixels by screen density and rounds; for example, 52 dp at density 2.75 gives
     * 143 pixels.
     */
    private fun dp(value: Float): Int = (value * resources.displayMetrics.density).roundToInt()

    companion object {
        private const val DELETE = "删除"
    }
}
