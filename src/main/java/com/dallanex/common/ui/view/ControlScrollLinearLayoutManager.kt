/*
 * Makes RecyclerView smooth scrolls use one reused LinearSmoothScroller that moves at a fixed
 * physical speed and aligns the target item with the start edge.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 自定义线性布局，控制平滑滚动的速度
 */
class ControlScrollLinearLayoutManager(
    private val context: Context,
    private val isScrollEnabled: Boolean = true,
    private val SCROLL_DURATION: Long = 1000,
) : LinearLayoutManager(context) {

    private val MILLISECONDS_PER_INCH = 400f
    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically()
    }

    private val smoothScroller: LinearSmoothScroller =
        object : LinearSmoothScroller(context) {



            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                displayMetrics?.let {
                    // Sets the time per pixel to 400 divided by densityDpi, so one inch always
                    // takes 400 ms; at 420 dpi that is about 0.95 ms per pixel.
                    return MILLISECONDS_PER_INCH / it.densityDpi
                }
                return super.calculateSpeedPerPixel(displayMetrics)
            }

            //返回-1(SNAP_TO_START)，目标项与起始边对齐
            override fun getVerticalSnapPreference(): Int {
                return -1
            }

            override fun getHorizontalSnapPreference(): Int {
                return -1
            }
        }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The same scroller instance is reused, and its target is reset on each call before it
        // starts.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
