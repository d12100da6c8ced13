/*
 * Debounced tap handler that, once the fragment's login check passes, opens the shop list H5 page
 * inside the merchant web activity; taps less than 800 ms after the last recorded one are ignored.
 */
package com.dallanex.merchant.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 门店列表页面点击监听器
 */
internal class ShopListClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: HomeNewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = System.currentTimeMillis()
        val checkTime = t - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (checkTime < 800) {
            return
        }

        fragment.lifecycleScope.launch {
            if (fragment.checkLogin()) {
                // No title argument is passed here, unlike the function-item web route.
                app.common.Router.openWebPage(fragment.requireContext(), "/merchant/web/WebMerchantActivity", "https://h5.merchant.example/app-merchant-uk/shopList")
            }
        }
    }
}
