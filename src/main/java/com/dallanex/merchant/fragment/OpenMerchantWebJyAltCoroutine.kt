package com.dallanex.merchant.fragment

import app.common.Router
import urls.UrlBuilder

private suspend fun openMerchantWebJyAltCoroutine(fragment: HomeNewFragment) {
    // Without verification this returns early and no web page opens.
    if ((!(fragment.checkVerified()))) {
        return
    }
    Router.navigate(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        UrlBuilder.build("JY")
    )
}
