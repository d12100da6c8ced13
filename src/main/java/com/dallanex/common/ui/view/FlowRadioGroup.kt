/*
 * RadioGroup that wraps its buttons into left-to-right rows instead of a single line. onMeasure
 * walks the children once to find the widest row and the sum of row heights. onLayout repeats the
 * same wrapping rule against the final width, storing each row's views and height in rows and
 * rowHeights before placing them. Both passes keep a child on the current row while the row's
 * margin-inclusive width stays within the width minus horizontal padding.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import kotlin.math.max

class FlowRadioGroup : RadioGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Rebuilt from scratch on every onLayout; rowHeights[i] is the margin-inclusive height of the
     * views in rows[i].
     */
    private val rows = mutableListOf<MutableList<View>>()
    private val rowHeights = mutableListOf<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 首先调用父类实现
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取宽度大小和模式
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)

        // 获取高度大小和模式
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // childMaxWidth is the running width of the current row, rawChildMaxWidth the widest
        // finished row, lineHeight the current row's height and childMinHeight the sum of finished
        // rows.
        var childMinHeight = 0
        var childMaxWidth = 0
        var rawChildMaxWidth = 0
        var lineHeight = 0
        val childCount = childCount

        // 遍历所有子view，计算布局宽度
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // 调用子view的测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)

            // The cast holds for RadioGroup's own LayoutParams, which extend MarginLayoutParams;
            // margins are added by hand because measureChild ignores them.
            val layoutParams = childView.layoutParams as MarginLayoutParams
            val childWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            var childHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

            // 如果childView宽度加上childMaxWidth还小于宽度
            if (childMaxWidth + childWidth <= widthSize - paddingLeft - paddingRight)  {
                // 同一行内累加宽度，行高取最大值
                childHeight = max(lineHeight, childHeight)
                childMaxWidth += childWidth
            } else {
                // 更新rawChildMaxWidth
                rawChildMaxWidth = max(rawChildMaxWidth, childMaxWidth)

                // 累加上一行的行高
                childMinHeight += lineHeight

                // 重置childMaxWidth，开始计算新行
                childMaxWidth = childWidth
            }
            // Example with 300px available and children 120, 120 and 100 wide: 120 and 240 fit,
            // 340 does not, so the third child opens row two with childMaxWidth 100 and
            // rawChildMaxWidth 240.
            lineHeight = childHeight

            // The last row is never closed by the else branch, so its width and height are folded
            // in here; with no children both totals stay 0.
            if (i == childCount - 1) {
                rawChildMaxWidth = max(childMaxWidth, rawChildMaxWidth)
                childMinHeight += lineHeight
            }

        }
        // widthMode不是EXACTLY时，宽度取子view计算的最大宽度加内边距
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = rawChildMaxWidth + paddingLeft + paddingRight
        }

        // UNSPECIFIED and AT_MOST both report content height plus padding; AT_MOST also raises it
        // to minimumHeight when one is set.
        val heightSizeAndState: Int = if (heightMode != MeasureSpec.EXACTLY) {
            // 对于高度的测量逻辑与宽度类似
            var measuredHeight = childMinHeight + paddingTop + paddingBottom
            if (heightMode == MeasureSpec.AT_MOST && minimumHeight > 0) {
                measuredHeight = max(measuredHeight, minimumHeight)
            }
            measuredHeight
        } else {
            // 如果heightMode为EXACTLY，直接使用heightSize
            heightSize
        }

        // 使用widthSize和heightSizeAndState设置整个view的测量尺寸
        setMeasuredDimension(widthSize, heightSizeAndState)
    }

    /**
     * Wraps against the current width; the l, t, r and b arguments are not read.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        val maxWidth = width
        var currentRowWidth = 0
        var currentRowHeight = 0
        var currentRowViewList = mutableListOf<View>()
        val childCount = childCount
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val layoutParams = childView.layoutParams as MarginLayoutParams
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            val currentChildViewWidth = childWidth + layoutParams.leftMargin + layoutParams.rightMargin
            // Same rule as onMeasure, where a child that fits exactly stays on the row. If the
            // first child is already too wide, an empty row of height 0 is recorded before it.
            if (currentRowWidth + currentChildViewWidth > maxWidth - paddingLeft - paddingRight) {
                rowHeights.add(currentRowHeight)
                rows.add(currentRowViewList)
                currentRowViewList = mutableListOf()
                currentRowWidth = 0
                currentRowHeight = childHeight + layoutParams.topMargin + layoutParams.bottomMargin
            }
            currentRowWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin
            currentRowHeight = max(currentRowHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin)
            currentRowViewList.add(childView)
        }
        rowHeights.add(currentRowHeight)
        rows.add(currentRowViewList)

        var childLeft = paddingLeft
        var childTop = paddingTop
        for (rowIndex in 0 until rows.size) {
            val rowHeight = rowHeights[rowIndex]
            val rowViewList = rows[rowIndex]
            for (viewIndex in 0 until rowViewList.size) {
                val childView = rowViewList[viewIndex]
                // GONE children are skipped only here; they still took part in the row splitting
                // above and in onMeasure.
                if (childView.visibility != GONE) {
                    val layoutParams = childView.layoutParams as MarginLayoutParams
                    val left = childLeft + layoutParams.leftMargin
                    val top = childTop + layoutParams.topMargin
                    childView.layout(left, top, left + childView.measuredWidth, top + childView.measuredHeight)
                    childLeft += childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                }
            }
            childLeft = paddingLeft
            // Rows stack with no extra spacing beyond each row's tallest margin-inclusive child.
            childTop += rowHeight
        }

    }
}
