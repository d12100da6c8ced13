/*
 * Opens the merchant web activity at the address from getHomeTrans("JY"), but only after
 * checkVerified passes.
 */
package com.dallanex.merchant.fragment

import app.common.Router
import com.dallanex.merchant.getHomeTrans

internal suspend fun openMerchantWebJyAltCoroutine(fragment: HomeNewFragment) {
    // A failed check returns without opening anything.
    if (!fragment.checkVerified()) {
        return
    }
    Router.openWebPage(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        getHomeTrans("JY")
    )
}
