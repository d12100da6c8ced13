/*
 * Debounced tap handler that opens the settlement-info screen only after the fragment's suspending
 * login check returns true; a false result leaves the screen unchanged.
 */
package com.dallanex.merchant.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 结算信息点击监听器
 */
internal class SettleInfoClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: HomeNewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = System.currentTimeMillis()
        val checkTime = t - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (checkTime < 800) {
            // Rejected taps still refresh the stored time, so a tap 500 ms after a rejected one is
            // rejected too.
            return
        }
        fragment.lifecycleScope.launch {
            if (fragment.checkLogin()) {
                app.common.Router.navigate(fragment.requireContext(), "/merchant/home/SettleInfoMerActivity")
            }
        }
    }
}
