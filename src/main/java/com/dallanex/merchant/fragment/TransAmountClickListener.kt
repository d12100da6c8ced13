/*
 * Debounced tap handler that launches openMerchantWebJyCoroutine in the fragment's lifecycle scope
 * once at least 800 ms separate this tap from the last recorded one.
 */
package com.dallanex.merchant.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class TransAmountClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: HomeNewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = System.currentTimeMillis()
        val checkTime = t - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Rejected taps also refresh the stored time, so the 800 ms counts from the latest tap.
        if (checkTime < 800) {
            return
        }
        fragment.lifecycleScope.launch {
            openMerchantWebJyCoroutine(fragment)
        }
    }
}
