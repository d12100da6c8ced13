/*
 * Opens the merchant web activity at the address from getHomeTrans("JY"), but only after
 * checkVerified passes.
 */
package com.dallanex.merchant.fragment

import app.common.Router
import com.dallanex.merchant.getHomeTrans

internal suspend fun openMerchantWebJyCoroutine(fragment: HomeNewFragment) {
    // A false check ends the call before any routing.
    if (!fragment.checkVerified()) {
        return
    }
    Router.openWebPage(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        getHomeTrans("JY")
    )
}
