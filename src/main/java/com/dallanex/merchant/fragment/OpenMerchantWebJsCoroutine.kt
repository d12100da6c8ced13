package com.dallanex.merchant.fragment

import app.common.Router
import urls.UrlBuilder

private suspend fun openMerchantWebJsCoroutine(fragment: HomeNewFragment) {
    if ((!(fragment.checkVerified()))) {
        return
    }
    // Reached only after verification; the page URL is built from "JS".
    Router.navigate(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        UrlBuilder.build("JS")
    )
}
