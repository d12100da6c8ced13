package com.dallanex.merchant.fragment

import app.common.Router

private suspend fun openFuncWithWebCoroutine(
    isSkip: Boolean,
    fragment: HomeNewFragment,
    targetUrl: String,
    title: String?
) {
    // The check is only run when it is not skipped
    if (!(isSkip || fragment.checkVerified())) {
        return
    }
    // A null title is passed as an empty string, so navigation always gets one.
    Router.navigate(
        fragment.requireContext(),
        "/merchant/web/WebMerchantActivity",
        targetUrl,
        title ?: ""
    )
}
