/*
 * Builds a horizontal row with a title on the start side, a weighted spacer and a check icon on
 * the end side. Colours, margins, text size and title come from XML attributes, with dp-based
 * fallbacks. Setting checked recolours the title and shows or hides the icon through refreshState.
 * The constructor assigns checked before the views exist, so that first refresh does nothing, and
 * the constructor applies the colour and visibility itself.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallanex.common.R

open class CheckItemView : LinearLayout {
    private var titleView: TextView? = null
    private var itemTitleText : String ? = ""
    /**
     * These -1 values are always replaced in the constructor by an attribute or a dp fallback.
     */
    private var itemMarginStart: Int = -1
    private var itemMarginEnd: Int = -1
    private var itemTitleTextSize: Int = -1
    private var checkIcon: ImageView? = null
    private var defaultColor: Int = -1
    private var checkedColor: Int = -1
    var checked: Boolean = false
        set(value) {
            field = value
            refreshState()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckItemView)

        // The setter runs refreshState here, but titleView and checkIcon are still null, so
        // nothing changes yet.
        checked = array.getBoolean(R.styleable.CheckItemView_check, false)
        defaultColor = array.getColor(
            R.styleable.CheckItemView_defaultColor,
            resources.getColor(R.color.color_333)
        )
        checkedColor = array.getColor(
            R.styleable.CheckItemView_checkedColor,
            resources.getColor(R.color.main_red_color)
        )
        // The 15 dp fallback is converted to pixels, matching the pixel offset an attribute gives.
        itemMarginStart =
            array.getDimensionPixelOffset(R.styleable.CheckItemView_itemMarginStart, dpToPx(TypedValue.COMPLEX_UNIT_DIP, 15f))
        itemMarginEnd =
            array.getDimensionPixelOffset(R.styleable.CheckItemView_itemMarginEnd, dpToPx(TypedValue.COMPLEX_UNIT_DIP, 15f))
        itemTitleTextSize = array.getDimensionPixelSize(
            R.styleable.CheckItemView_itemTitleTextSize,
            dpToPx(TypedValue.COMPLEX_UNIT_DIP, 14f)
        )
        itemTitleText = array.getString(R.styleable.CheckItemView_itemTitleText)

         array.recycle()

        // title:
        val tv = TextView(context)
        // The size is already in pixels from getDimensionPixelSize, so using PX keeps it from
        // being scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize.toFloat())
        tv.setTextColor(if (checked) checkedColor else defaultColor)
        tv.text = itemTitleText
        tv.gravity = Gravity.CENTER
        titleView = tv

        val tvLp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = itemMarginStart
        }
        addView(tv, tvLp)

        val space = View(context)
        val spaceLp = LayoutParams(
            0, LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1F
        }
        // The spacer takes all leftover width, which pushes the icon to the end edge.
        addView(space, spaceLp)

        val iconIv = ImageView(context)
        iconIv.scaleType = ImageView.ScaleType.CENTER_CROP
        iconIv.setImageResource(R.drawable.common_item_checked)
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // state changes.
        iconIv.visibility = if (!checked) INVISIBLE else VISIBLE
        checkIcon = iconIv

        val ivLp = LayoutParams(
            dpToPx(TypedValue.COMPLEX_UNIT_DIP, 18f),
            dpToPx(TypedValue.COMPLEX_UNIT_DIP, 14f)
        ).apply {
            marginEnd = itemMarginEnd
        }
        addView(iconIv, ivLp)
    }

    /**
     * The result is cut off, not rounded: 15 dp at a density of 2.625 gives 39.375, which becomes
     * 39.
     */
    private fun dpToPx(unit: Int, dp: Float): Int {
        return TypedValue.applyDimension(unit, dp, resources.displayMetrics).toInt()
    }

    private fun refreshState() {
        titleView?.setTextColor(if (checked) checkedColor else defaultColor)
        checkIcon?.visibility = if (checked) VISIBLE else INVISIBLE
    }

    /**
     * Changes only the shown text; the colour and checked state stay as they are.
     */
    fun setItemDesc(desc: String) {
        titleView?.text = desc
    }
}
