/*
 * Opens the fixed shop-list URL in the merchant web activity, but only after checkVerified passes.
 */
package com.dallanex.merchant.fragment

import app.common.Router

internal suspend fun openShopListWebCoroutine(fragment: HomeNewFragment) {
    // When the check fails, the call returns and opens no page.
    if (!fragment.checkVerified()) {
        return
    }
    Router.openWebPage(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        "https://h5.payments.example/app-merchant-uk/shopListPyp"
    )
}
