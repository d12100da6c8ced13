/*
 * Shows one statistic as a title, a count and a unit, taken from XML attributes and laid out by
 * inflating item_statictis_view. The constructor reads the three styleable strings, inflates the
 * layout into this view and looks up the three TextViews, which the setters then write to.
 * setCount either shows the text as given or, for amounts, parses it, scales it down and picks the
 * unit label to match.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallanex.common.R
import java.math.BigDecimal

/**
 * 统计视图
 */
open class StatisticsItemView : RelativeLayout {

    private var countView: TextView? = null
    private var titleView: TextView? = null
    private var unitView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatisticsItemView)
        val title = typedArray.getString(R.styleable.StatisticsItemView_static_title)
        val count = typedArray.getString(R.styleable.StatisticsItemView_static_count)
        val unit = typedArray.getString(R.styleable.StatisticsItemView_static_unit)
        // The attributes are copied into locals before recycle, because the TypedArray must not be
        // read after it is recycled.
        typedArray.recycle()


        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.item_statictis_view, this, true)

        titleView = findViewById(R.id.title)
        countView = findViewById(R.id.count)
        unitView = findViewById(R.id.unit)

        titleView?.text = title
        countView?.text = count
        unitView?.text = unit
    }

    /**
     * With isAmount false only the count text changes and the unit keeps whatever it showed. With
     * isAmount true the value is cut toward zero to two decimals, not rounded: "123456" is above
     * 10000, so 123456/10000 = 12.3456 shows as 12.34 with "万元". Exactly 10000 is not above 10000,
     * so it shows "10000.00" with "元".
     */
    fun setCount(count: String?, isAmount: Boolean = false) {

        if (isAmount) {

            try {
                if (TextUtils.isEmpty(count)){
                    countView?.text = "0.00"
                    unitView?.text = "元"
                    return
                }
                // A non-numeric string makes the BigDecimal constructor throw, and the catch below
                // then shows the raw text with "元".
                val dnDecimal = BigDecimal(count!!)

                when {
                    dnDecimal > BigDecimal(100000000) -> {
                        val result = dnDecimal.divide(
                            BigDecimal(100000000),
                            2,
                            BigDecimal.ROUND_DOWN
                        )
                        countView?.text = result.toString()
                        unitView?.text = "亿元"
                    }
                    dnDecimal > BigDecimal(10000) -> {
                        val result = dnDecimal.divide(
                            BigDecimal(10000),
                            2,
                            BigDecimal.ROUND_DOWN
                        )
                        countView?.text = result.toString()
                        unitView?.text = "万元"
                    }
                    else -> {
                        // Dividing by one only sets the scale to two, so "5" becomes 5.00 and
                        // "3.999" becomes 3.99. Zero and negative amounts always land here.
                        val result = dnDecimal.divide(
                            BigDecimal(1),
                            2,
                            BigDecimal.ROUND_DOWN
                        )
                        countView?.text = result.toString()
                        unitView?.text = "元"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                countView?.text = count
                unitView?.text = "元"
            }
        } else {
            countView?.text = count
        }
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }


    fun setUnit(unit: String) {
        unitView?.text = unit
    }

}
