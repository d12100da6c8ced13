// Stand-in for the base kit's ITabLayout: the contract of the top and bottom tab bars.
package com.tech.android.base.uikit.tab.common

interface ITabLayout<D> {
    /** Builds one tab per info, in order; the index of an info is its position in the list. */
    fun inflateInfo(infoList: List<D>)

    fun addTabSelectedChangeListener(listener: OnTabSelectedListener<D>)

    /** Selects the tab of this info and tells the listeners. */
    fun defaultSelect(defaultInfo: D)

    fun interface OnTabSelectedListener<D> {
        fun onTabSelectedChange(index: Int, prevInfo: D?, nextInfo: D)
    }
}
