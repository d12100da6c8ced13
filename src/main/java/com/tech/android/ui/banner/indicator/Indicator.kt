package com.tech.android.ui.banner.indicator

import android.view.View

/**
 * 自定义指示器
 */
interface Indicator<T : View> {

    /**
     * Returns the view that draws this indicator.
     */
    fun get(): T

    fun onInflate(count: Int)

    /**
     * Called whenever the current point changes, with the total alongside.
     */
    fun onPointChange(current: Int, total: Int)

    /**
     * Called whenever the current point changes.
     */
    fun onPointChange(current: Int) {
    }
}
