// Stand-in for the base kit's PageGridLayoutManager: lays items out in pages of rows x columns, paged by swiping.
package com.tech.android.base.uikit.pagegrid

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * @param orientation [HORIZONTAL] (0): pages side by side; [VERTICAL] (1): pages stacked.
 * Every item is laid out at once, which suits the small grids this is meant for.
 */
class PageGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int
) : RecyclerView.LayoutManager() {

    interface PageChangedListener {
        fun onPageCountChanged(pageCount: Int)

        fun onPageIndexSelected(oldIndex: Int, newIndex: Int)
    }

    private var listener: PageChangedListener? = null
    private var handleSlidingConflicts = false
    private var recyclerView: RecyclerView? = null
    private var offset = 0
    private var pageCount = -1
    private var pageIndex = 0

    private val pageSize get() = rows * columns
    private val horizontal get() = orientation == HORIZONTAL
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom
    private val pageLength get() = if (horizontal) pageWidth else pageHeight
    private val maxOffset get() = (maxOf(pageCount, 1) - 1) * pageLength

    fun setPageChangedListener(listener: PageChangedListener?) {
        this.listener = listener
    }

    /** When on, a swipe on the grid keeps the parent views from taking over the gesture. */
    fun setHandlingSlidingConflictsEnabled(enabled: Boolean) {
        handleSlidingConflicts = enabled
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun isAutoMeasureEnabled() = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        var height = View.MeasureSpec.getSize(heightSpec)
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.itemCount > 0) {
            // as tall as the rows of one page, each row as tall as the first item wants to be
            val cellWidth = (width - paddingLeft - paddingRight) / columns
            val probe = recycler.getViewForPosition(0)
            probe.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val usedRows = min(rows, ceil(state.itemCount / columns.toDouble()).toInt())
            val wanted = probe.measuredHeight * usedRows + paddingTop + paddingBottom
            recycler.recycleView(probe)
            height = if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) min(height, wanted) else wanted
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = state.itemCount
        val pages = if (count == 0) 0 else (count + pageSize - 1) / pageSize
        if (pages != pageCount) {
            pageCount = pages
            listener?.onPageCountChanged(pages)
        }
        if (count == 0 || pageWidth <= 0 || pageHeight <= 0) return
        offset = offset.coerceIn(0, maxOffset)
        val cellWidth = pageWidth / columns
        val cellHeight = pageHeight / rows
        for (i in 0 until count) {
            val page = i / pageSize
            val row = (i % pageSize) / columns
            val col = i % columns
            var left = paddingLeft + col * cellWidth
            var top = paddingTop + row * cellHeight
            if (horizontal) left += page * pageWidth - offset else top += page * pageHeight - offset
            val child = recycler.getViewForPosition(i)
            addView(child)
            child.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight)
        }
    }

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = consume(dx)
        offsetChildrenHorizontal(-consumed)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = consume(dy)
        offsetChildrenVertical(-consumed)
        return consumed
    }

    private fun consume(delta: Int): Int {
        val target = (offset + delta).coerceIn(0, maxOf(maxOffset, 0))
        val consumed = target - offset
        offset = target
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        val rv = recyclerView ?: return
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING ->
                if (handleSlidingConflicts) rv.parent?.requestDisallowInterceptTouchEvent(true)
            RecyclerView.SCROLL_STATE_IDLE -> {
                val length = pageLength
                if (length <= 0) return
                val page = (offset.toFloat() / length).roundToInt()
                val distance = page * length - offset
                if (distance != 0) {
                    // settle on the nearest page; this ends in another idle state
                    if (horizontal) rv.smoothScrollBy(distance, 0) else rv.smoothScrollBy(0, distance)
                } else if (page != pageIndex) {
                    val old = pageIndex
                    pageIndex = page
                    listener?.onPageIndexSelected(old, page)
                }
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        val page = position / pageSize
        offset = page * pageLength
        requestLayout()
        if (page != pageIndex) {
            val old = pageIndex
            pageIndex = page
            listener?.onPageIndexSelected(old, page)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val distance = (position / pageSize) * pageLength - offset
        if (horizontal) recyclerView.smoothScrollBy(distance, 0) else recyclerView.smoothScrollBy(0, distance)
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
