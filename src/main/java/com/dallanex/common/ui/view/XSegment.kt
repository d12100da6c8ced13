/*
 * Builds a two-choice segmented control by inflating an inner RadioGroup of two buttons into this
 * group. XML attributes supply both labels and the starting index, and later checks reach
 * checkedChangeListener as an index.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dallanex.common.R

class XSegment : RadioGroup {

    /**
     * Stays null until set; the initial check in initViews runs before the inner listener exists,
     * so it is never reported.
     */
    var checkedChangeListener: ((index: Int) -> Unit)? = null

    private lateinit var leftRb: RadioButton

    private lateinit var rightRb: RadioButton

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val rbIds = arrayOf(R.id.left_rb, R.id.right_rb)
        var selection = 0

        // With attachToRoot true, inflate returns this group, so the lookups below search its
        // inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.view_segment, this, true)
        val indicatorRg = root.findViewById<RadioGroup>(R.id.indicator_rg)
        leftRb = root.findViewById(R.id.left_rb)
        rightRb = root.findViewById(R.id.right_rb)
        attrs?.apply {
            val ta = context.obtainStyledAttributes(this, R.styleable.XSegment)
            val leftText = ta.getString(R.styleable.XSegment_xs_leftText)
            val rightText = ta.getString(R.styleable.XSegment_xs_rightText)
            // Must be 0 or 1 because it indexes rbIds directly; without attrs it stays 0, checking
            // the left button.
            selection = ta.getInt(R.styleable.XSegment_xs_selection, 0)
            leftRb.text = leftText
            rightRb.text = rightText
            ta.recycle()
        }
        indicatorRg.check(rbIds[selection])
        // The listener receives the index of the checked button, not its view id
        indicatorRg.setOnCheckedChangeListener { _, checkedId ->
            checkedChangeListener?.invoke(rbIds.indexOf(checkedId))
        }
    }
}
