package com.dallanex.merchant.fragment

import app.model.BannerInfo
import kotlin.coroutines.Continuation

// Resumes with true when there is nothing to show, otherwise hands the list to the image popup.
private class ListCheckContinuation(
     val failure: Continuation<Boolean>,
    val fragment: HomeNewFragment
) : (List<BannerInfo>?) -> Unit {
    
    override fun invoke(result: List<BannerInfo>?) {
        // Null and empty lists are handled alike: the caller resumes with true at once.
        if (result.isNullOrEmpty()) {
            failure.resumeWith(Result.success(true))
        } else {
            // Resuming is handed to runImagePopup along with the continuation.
            fragment.runImagePopup(result, failure)
        }
    }
}
