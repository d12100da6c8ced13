/*
 * Adapts a pair of optional lambdas to ResfCallback: transport errors go straight to
 * failureListener, while delivered responses reach successListener with their data or, when not
 * successful, failureListener with an ApiException built from the response fields.
 */
package app.http

import com.tech.android.base.uikit.resful.ResfCallback
import com.tech.android.base.uikit.resful.ResfResponse

open class LambdaCallback<T>(
    var successListener: ((T) -> Unit)?,
    var failureListener: ((Throwable) -> Unit)? = null
) : ResfCallback<T> {

    override fun onFailed(throwable: Throwable) {
        failureListener?.invoke(throwable)
    }

    override fun onSuccess(response: ResfResponse<T>) {
        try {
            if (response.successful()) {
                successListener?.invoke(response.getData() as T)
            } else {
                failureListener?.invoke(
                    ApiException(
                        response.getCode(),
                        response.getFailCode(),
                        response.getMsg(),
                        response.getData()
                    )
                )
            }
        } catch (exp: Exception) {
            // Exceptions thrown by either listener are printed and dropped, never re-delivered as
            // failures.
            exp.printStackTrace()
        }
    }

}
