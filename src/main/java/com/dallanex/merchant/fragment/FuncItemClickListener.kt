/*
 * Handles taps on a home function item. Taps within 800 ms of the last recorded tap are dropped.
 * Otherwise the fragment's suspending login check runs in its lifecycle scope, and the item either
 * opens its URL in the merchant web page or is routed by its jumpPath. The timestamp lives in a
 * Ref passed in, so listeners given the same Ref share one debounce window.
 */
package com.dallanex.merchant.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 功能项列表点击监听器
 */
internal class FuncItemClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: HomeNewFragment,
    private val funcItem: HomeNewFragment.FuncItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = System.currentTimeMillis()
        val checkTime = t - lastClickTime.element
        // The time is stored even for rejected taps, so steady tapping keeps the lock alive: after
        // a tap at 0 ms, taps at 500 and 1000 ms each see only 500 ms elapsed and are dropped.
        lastClickTime.element = System.currentTimeMillis()
        if (checkTime < 800) {
            return
        }

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so a
        // pending login check never leads to navigation after that.
        fragment.lifecycleScope.launch {
            if (fragment.checkLogin()) {
                val funcItemData = funcItem.getItem()
                // Web items open by URL and return early. A null name is passed as an empty title.
                if (funcItemData.isHttpJump()) {
                    app.common.Router.openWebPage(
                        fragment.requireContext(),
                        "/merchant/web/WebMerchantActivity",
                        funcItemData.jumpPath,
                        funcItemData.menuName ?: ""
                    )
                    return@launch
                }

                val bundle = Bundle()
                // Only the upgrade and card-verify routes receive this bundle; a jumpPath matching
                // no branch opens nothing.
                bundle.putString("menuCode", funcItemData.menuCode)
                when (funcItemData.jumpPath) {
                    "UpgradeToYouke" -> {
                        app.common.Router.navigate(fragment.requireContext(), "/merchant/home/UpgradeToYoukeActivity", bundle)
                    }
                    "DallanexHuiShang" -> {
                        app.common.Router.navigate(fragment.requireContext(), "/merchant/home/LdHuishangActivity")
                    }

                    "LargeAmountSettle" -> {
                    }

                    "UnfreezeTransRecord" -> {
                        app.common.Router.navigate(fragment.requireContext(), "/frozen/FrozenTransManagerActivity")
                    }
                    "MagneticCardAccreditation" -> {
                        app.common.Router.navigate(fragment.requireContext(), "/merchant/home/CardVerifyMerActivity", bundle)
                    }
                }
            }
        }
    }
}
