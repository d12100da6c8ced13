/*
 * Wraps two agent API calls, an image upload that returns a server path and an image load that
 * returns base64 for a path. Each call is queued through RetrofitCallBack with a success lambda
 * and a failure lambda. An upload that succeeds but has no usable path is turned into a
 * BizException through optFailed and genError, so callers see a single error type.
 */
package com.dallanex.agent.utils

import com.tech.android.base.uikit.log.VLog
import com.dallanex.agent.http.ApiFactoryAgent
import com.dallanex.agent.http.api.account.AccountAgentApi
import com.dallanex.agent.http.api.common.CommonAgentApi
import com.dallanex.common.http.BizException
import com.dallanex.common.http.RetrofitCallBack

object CommonApiUtil {
    const val UPLOAD_IMAGE_FAIL_CODE = "0001"//图片上传错误
    const val CREDIT_CARD_FAIL_CODE = "0002"//信用卡错误
    const val FIND_BANK_NAME_FAIL_CODE = "0003"//查询银行名称失败
    const val COMMON_API_FAIL_CODE = "90"//公共API错误

    fun uploadImage(
        base64Img: String,
        type: String,
        callback: (imgName: String) -> Unit,
        failedCallback: ((e: Throwable?) -> Unit)
    ) {
        // The base64 image and type go to the server as given; nothing is checked before the call.
        ApiFactoryAgent.create(CommonAgentApi::class.java).uploadImg(base64Img, type)
            .enqueue(
                RetrofitCallBack(
                    {
                        // A null or blank path is turned into an
                        // UPLOAD_IMAGE_FAIL_CODE error; a non-blank path goes to callback.
                        if (it?.path.isNullOrBlank()) {
                            optFailed(failedCallback, UPLOAD_IMAGE_FAIL_CODE, "上传失败，请重试")
                            return@RetrofitCallBack
                        }
                        // The blank check above has already ruled out null, so the non-null
                        // assertion cannot fail here.
                        callback(it?.path!!)
                    },
                    {
                        // Request failures go to failedCallback unchanged, without the
                        // BizException wrapping.
                        failedCallback(it)
                    })
            )
    }

    fun showImage(
        path: String?,
        callback: (imgName: String) -> Unit,
        failedCallback: ((e: Throwable?) -> Unit)? = null
    ) {
        // A null or blank path returns at once, and neither callback is ever called.
        if (path.isNullOrBlank()) return
        ApiFactoryAgent.create(AccountAgentApi::class.java).loadImage(path)
            .enqueue(
                RetrofitCallBack(
                    {
                        // A missing or blank base64 is only logged, so neither callback runs.
                        if (it?.base64.isNullOrBlank()) {
                            VLog.d("图片加载失败")
                            return@RetrofitCallBack
                        }
                        callback(it!!.base64)
                    },
                    {
                        // failedCallback is optional, so when it is omitted a request failure is
                        // dropped without notice.
                        if (failedCallback != null)
                            failedCallback(it)
                    })

            )

    }

    /**
     * Builds the BizException and hands it to the caller's failure callback in place of a request
     * error.
     */
    private fun optFailed(
        failedCallback: (e: Throwable?) -> Unit,
        failCode: String,
        message: String
    ) {
        val genError = genError(failCode, message)
        failedCallback(genError)
    }

    private fun genError(errorCode: String, errorMsg: String): BizException {
        // COMMON_API_FAIL_CODE always comes first, e.g. an upload with no path gives ("90",
        // "0001", "上传失败，请重试").
        return BizException(COMMON_API_FAIL_CODE, errorCode, errorMsg)
    }
}
