package com.dallanex.merchant.fragment

import app.common.Router
import urls.UrlBuilder

private suspend fun openMerchantWebJyCoroutine(fragment: HomeNewFragment) {
    // Unverified users stay on this screen and no page opens.
    if ((!(fragment.checkVerified()))) {
        return
    }
    Router.navigate(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        UrlBuilder.build("JY")
    )
}
