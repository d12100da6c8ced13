/*
 * Adapts the Resf callback interface to two optional lambdas. A successful response passes its
 * possibly null data to onSuccess, while an unsuccessful one is wrapped in a BizException for
 * onFailed.
 */
package com.dallanex.common.http

import com.tech.android.base.uikit.resful.ResfCallback
import com.tech.android.base.uikit.resful.ResfResponse

open class RetrofitCallBack<T>(
    var onSuccess: ((T?) -> Unit)?,
    var onFailed: ((Throwable?) -> Unit)? = null,
) : ResfCallback<T> {

    override fun onSuccess(response: ResfResponse<T>) {
        // Exceptions thrown by either lambda here are caught and printed rather than propagated.
        try {
            if (response.successful()) {
                if (onSuccess != null) {
                    onSuccess?.invoke(response.getData())
                }
            } else {
                if (onFailed != null) {
                    onFailed?.invoke(
                        BizException(
                            response.getCode(),
                            response.getFailCode(),
                            response.getMsg(),
                            response.getData(),
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Transport-level errors are handed to onFailed unchanged and without a catch.
     */
    override fun onFailed(throwable: Throwable) {
        if (onFailed != null) {
            onFailed?.invoke(throwable)
        }
    }
}
