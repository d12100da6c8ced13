/*
 * Wraps three merchant API calls (image upload, bank card BIN lookup, image fetch), each built
 * through ApiFactoryMer and enqueued asynchronously with a RetrofitCallBack. Usable results go to
 * the caller's success lambda and request errors go to the failure lambda. Business-level
 * rejections become a BizException carrying COMMON_API_FAIL_CODE plus a sub-code naming the failed
 * check.
 */
package com.dallanex.merchant.utils

import android.text.TextUtils
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.http.BizException
import com.dallanex.common.http.RetrofitCallBack
import com.dallanex.merchant.http.ApiFactoryMer
import com.dallanex.merchant.http.api.AuthMerchantApi
import com.dallanex.merchant.http.api.CommonMerApi
import com.dallanex.merchant.http.model.CardBIN
import com.dallanex.merchant.http.model.UploadResult

object CommonApiUtil {

  /**
   * Every BizException built here carries this code first; the 000x codes below tell which check
   * failed.
   */
  const val COMMON_API_FAIL_CODE = "90"
  const val UPLOAD_IMAGE_FAIL_CODE = "0001"
  const val CREDIT_CARD_FAIL_CODE = "0002"
  const val FIND_BANK_NAME_FAIL_CODE = "0003"

  /**
   * 上传图片，成功后回调图片路径
   * @param base64Img base64图片
   * @param type 上传图片类型
   * @param callback 成功回调
   * @param failedCallback 异常回调
   */
  fun uploadImage( base64Img: String, type: String, callback: (String?) -> Unit,
    failedCallback: (Throwable) -> Unit,
  ) {
    ApiFactoryMer.create(CommonMerApi::class.java)
      .imageUpload(base64Img, type)
      .enqueue(
        RetrofitCallBack<UploadResult>(
          { callback.invoke(if (it?.path.isNullOrBlank()) {
            // A missing or blank path sends sub-code 0001 to failedCallback, and the labeled
            // return leaves the lambda so callback is never invoked.
            optFailed(failedCallback, UPLOAD_IMAGE_FAIL_CODE, "上传失败，请重试")
            return@RetrofitCallBack
          }
          else it?.path!!) }
        ) {
          failedCallback.invoke(it)
        }
      )
  }


  /**
   * 根据银行卡卡号查询银行名称,并检查银行卡是否为贷记卡
   * 卡号为空或不足14位时不做查询
   */
  fun findBankCardName(
    cardNo: String?, callback: (CardBIN) -> Unit,
    failedCallback: (Throwable) -> Unit,
  ) {
    // A null, empty or 13-digit number sends no request, and neither callback fires.
    if (!TextUtils.isEmpty(cardNo) && (cardNo?.length ?: 0) >= 14) {
      val api = ApiFactoryMer.create(AuthMerchantApi::class.java)
      // Request errors are passed on to failedCallback.
      api.findBankCardBIN(cardNo!!).enqueue(RetrofitCallBack<CardBIN>({
        if (it != null) {
          // A credit card reports sub-code 0002, yet the same CardBIN is still passed to callback
          // next, so the caller receives both.
          if (it.isCredit) {
            optFailed(failedCallback, CREDIT_CARD_FAIL_CODE, "结算卡不可为贷记卡")
          }
          callback.invoke(it)
        }else {
          // A null body reports sub-code 0003.
          optFailed(failedCallback, FIND_BANK_NAME_FAIL_CODE, "请选择开户行")
        }
      }) { failedCallback.invoke(it) })
    }
  }


  /**
   * 根据路径查询图片
   * @param path 图片路径
   * @param callback 成功回调
   * @param failedCallback 异常回调
   */
  fun showImage(
    path: String,
    callback: (String?) -> Unit,
    failedCallback: ((Throwable) -> Unit)? = null,
  ) {
    // A blank path sends no request and fires no callback.
    if (path.isBlank()) return
    ApiFactoryMer.create(AuthMerchantApi::class.java)
      .loadImage(path)
      .enqueue(
        RetrofitCallBack({
          callback.invoke(
            if (it?.base64.isNullOrBlank()) {
              // Empty image data is only logged, and neither callback fires.
              VLog.d("图片加载失败")
              return@RetrofitCallBack
            } else it!!.base64
          )
        }) {
          // With the default null failedCallback, request errors are dropped.
          failedCallback?.invoke(it)
        }
      )
  }

  private fun optFailed(failedCallback: (Throwable) -> Unit, failCode: String, message: String) {
    failedCallback.invoke(
      genError(failCode, message)
    )
  }

  private fun genError(failCode: String, message: String): BizException =
    BizException(COMMON_API_FAIL_CODE, failCode, message)

}
