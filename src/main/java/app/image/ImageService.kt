/*
 * Sends bank card lookup, image load and image upload requests through service interfaces created
 * by ApiClient, each enqueued with a LambdaCallback whose success branch passes the payload to a
 * private handler. Handlers check the payload and either hand a value to the caller's callback or
 * turn it into an ApiException through reportError, while transport failures go straight to
 * failedCallback. No state is kept between calls.
 */
package app.image

import android.text.TextUtils
import app.gateway.CommonApi
import app.gateway.UserApi
import app.http.ApiException
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.CardBIN
import app.model.Image
import app.model.UploadResult
import com.tech.android.base.uikit.log.VLog

object ImageService {

  /**
   * 查询银行卡信息
   */
  fun queryBankCard(no: String?, callback: (CardBIN) -> Unit, failedCallback: (Throwable) -> Unit) {
    // A null, empty or under-14-character number returns without calling either callback, so a
    // 13-digit number sends no request at all.
    if (TextUtils.isEmpty(no) || (no?.length ?: 0) < 14) {
      return
    }
    ApiClient.createService(UserApi::class.java)
      .findByCardBin(no!!)
      .enqueue(LambdaCallback({ onBankCardSelected(failedCallback, callback, it) }, { failedCallback.invoke(it) }))
  }

  /**
   * 加载图片
   */
  fun loadImage(path: String, callback: (String) -> Unit, failedCallback: ((Throwable) -> Unit)? = null) {
    // A blank path also returns silently.
    if (path.isBlank()) {
      return
    }
    ApiClient.createService(UserApi::class.java)
      .showImg(path)
      .enqueue(LambdaCallback({ onImageLoaded(callback, it) }, { failedCallback?.invoke(it) }))
  }

  /**
   * 上传图片
   */
  fun uploadBase64Image(
    base64Img: String,
    type: String,
    callback: (String) -> Unit,
    failedCallback: (Throwable) -> Unit
  ) {
    ApiClient.createService(CommonApi::class.java)
      .uploadImg(base64Img, type)
      .enqueue(LambdaCallback({ onUploadResult(failedCallback, callback, it) }, { failedCallback.invoke(it) }))
  }

  private fun onBankCardSelected(
    failedCallback: (Throwable) -> Unit,
    callback: (CardBIN) -> Unit,
    data: CardBIN?
  ) {
    if (data != null) {
      // A card that is found but is a credit card is rejected with code 0002 instead of being
      // passed on.
      if (data.isCreditCard) {
        reportError(failedCallback, "0002", "结算卡不可为贷记卡")
        return
      }
      callback.invoke(data)
      return
    }
    // A null lookup result becomes error 0003.
    reportError(failedCallback, "0003", "请选择开户行")
  }

  private fun onImageLoaded(callback: (String) -> Unit, data: Image?) {
    // A missing or blank base64 is only logged, and neither callback is called.
    if (data?.base64.isNullOrBlank()) {
      VLog.d("图片加载失败")
      return
    }
    callback.invoke(data!!.base64)
  }

  private fun onUploadResult(failedCallback: (Throwable) -> Unit, callback: (String) -> Unit, data: UploadResult?) {
    // A missing or blank url is reported as error 0001 instead of reaching callback.
    if (data?.url.isNullOrBlank()) {
      reportError(failedCallback, "0001", "上传失败，请重试")
      return
    }
    callback.invoke(data?.url!!)
  }

  /**
   * 模拟一个错误返回
   */
  private fun createError(code: String, msg: String): ApiException {
    // Every locally made error has the same first argument "90"; only the code and message differ.
    return ApiException("90", code, msg)
  }

  private fun reportError(callback: (Throwable) -> Unit, code: String, msg: String) {
    callback.invoke(createError(code, msg))
  }
}
