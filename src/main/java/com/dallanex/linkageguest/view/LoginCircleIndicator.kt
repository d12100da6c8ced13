/*
 * Draws a row of dot images centred at the bottom of this frame as a banner page indicator, one
 * dot per page. onInflate takes the page count and rebuilds one horizontal LinearLayout child
 * holding the dots, with the first dot selected. Each onPointChange then walks that child and
 * shows the selected drawable only at the target index. Both methods read the two drawable ids, so
 * a change to them shows on the next call.
 */
package com.dallanex.linkageguest.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.tech.android.ui.banner.indicator.Indicator
import com.dallanex.linkageguest.R

class LoginCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Indicator<FrameLayout> {
    private val pointSize = LayoutParams.WRAP_CONTENT
    /**
     * Converted once at construction and put on both sides of every dot, so neighbouring dots sit
     * 12dp apart.
     */
    private var pointMargin: Int = dpToPx(6f, context.resources)

    var mPointNormal: Int = R.drawable.app_point_normal
    var mPointSelected: Int = R.drawable.app_point_selected

    /**
     * applyDimension scales by screen density and toInt truncates, so 6dp at density 2.75 gives
     * 16.5 and then 16 px.
     */
    fun dpToPx(dpValue: Float, resources: Resources): Int {
        val value = TypedValue.COMPLEX_UNIT_DIP
        return TypedValue.applyDimension(value, dpValue, resources.displayMetrics).toInt()
    }

    override fun get(): FrameLayout {
        return this;
    }

    override fun onInflate(count: Int) {
        removeAllViews()
        // With zero or one page no dots are drawn and the frame stays empty.
        if (count < 2) {
            return
        }
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        val pointParams = LinearLayout.LayoutParams(pointSize, pointSize)
        pointParams.gravity = Gravity.CENTER_VERTICAL
        pointParams.setMargins(pointMargin, 0, pointMargin, 0)
        for (i in 0 until count) {
            val pointView = ImageView(context)
            pointView.layoutParams = pointParams
            if (i == 0) {
                pointView.setImageResource(mPointSelected)
            } else {
                pointView.setImageResource(mPointNormal)
            }
            container.addView(pointView)
        }
        val containerParams = LayoutParams(pointSize, pointSize)
        containerParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        addView(container, containerParams)
    }

    /**
     * Reads the first child as the dot row built by onInflate and resets every dot, so only
     * targetIndex decides which one is selected.
     */
    override fun onPointChange(targetIndex: Int, fromIndex: Int) {
        val container = getChildAt(0) as ViewGroup
        val count = container.childCount
        for (i in 0 until count) {
            val pointView = container.getChildAt(i) as ImageView
            if (i == targetIndex) {
                pointView.setImageResource(mPointSelected)
            } else {
                pointView.setImageResource(mPointNormal)
            }
            pointView.requestLayout()
        }
    }

    override fun onPointChange(targetIndex: Int) {
        val container = getChildAt(0) as ViewGroup
        val count = container.childCount
        for (i in 0 until count) {
            val pointView = container.getChildAt(i) as ImageView
            if (i == targetIndex) {
                pointView.setImageResource(mPointSelected)
            } else {
                pointView.setImageResource(mPointNormal)
            }
            pointView.requestLayout()
        }
    }

}
