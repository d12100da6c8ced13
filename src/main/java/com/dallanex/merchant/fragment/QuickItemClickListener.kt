/*
 * Debounced tap handler for a quick-entry item: a tap at least 800 ms after the previous recorded
 * one opens the item's url with its title through the fragment, with no login check.
 */
package com.dallanex.merchant.fragment

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 快捷入口点击监听器
 */
internal class QuickItemClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: HomeNewFragment,
    private val incrItem: HomeNewFragment.IncrItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = System.currentTimeMillis()
        val checkTime = t - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (checkTime < 800) {
            return
        }

        fragment. openUrlDefault(incrItem.item.url, incrItem.item.title)
    }
}
