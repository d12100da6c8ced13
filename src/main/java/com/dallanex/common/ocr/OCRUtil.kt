/*
 * Wraps the Baidu OCR SDK singleton for the app's card-scanning flow. init exchanges the key pair
 * for an access token. recIDCard and recBankCard send an image file and map the SDK result into
 * CardInfo or BankResult. Every outcome, success or error, is delivered only through the
 * callbacks, never returned. getStartOCRBundle builds the arguments naming the scan type and where
 * its picture should be written, and handleBaseOcrResult pulls the resulting image path back out
 * of a result map.
 */
package com.dallanex.common.ocr

import android.content.Context
import android.os.Bundle
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.dallanex.common.R
import com.dallanex.common.camera.BankResult
import com.dallanex.common.camera.CardInfo
import com.dallanex.common.camera.CardLocation
import com.dallanex.common.utils.FileUtil
import org.json.JSONObject
import java.io.File

object OCRUtil {

    //@DESC：百度分配的App Key
    const val ak = "YOUR_OCR_API_KEY"
    //@DESC：百度分配的App Secret
    const val sk = "YOUR_OCR_SECRET_KEY"

    /**
     * 用明文ak，sk初始化
     * 返回token
     * isSuccess,Message
     */
    fun init(context: Context,callback:(Boolean,String)->Unit) {
        // Passing the application context means the long-lived OCR singleton does not keep a
        // reference to an Activity.
        OCR.getInstance(context.applicationContext).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(token: AccessToken) {
                callback(true,token.accessToken)
            }

            override fun onError(error: OCRError?) {
                // The error may be null, in which case the concatenation still yields a string,
                // "[null]:null LogId: null", with false as the flag.
                callback(false,"[" + error?.errorCode + "]:" + error?.message + " LogId: " + error?.logId)
            }
        }, context.applicationContext, ak, sk)
    }

    /**
     * 识别身份证
     * @param contentType ID_CARD_RS，ID_CARD_WS
     */
    fun recIDCard(
            context: Context,
            contentType: String,
            filePath: String,
            successCallback:(CardInfo)->Unit,
            failedCallback: (String) -> Unit
    ){
        // Any contentType other than "ID_CARD_WS", including "ID_CARD_RS" or an unknown value,
        // selects the front side.
        val params = IDCardParams()
        params.imageFile = File(filePath)
        // 设置身份证正反面
        params.idCardSide = if(contentType == "ID_CARD_WS") IDCardParams.ID_CARD_SIDE_BACK else IDCardParams.ID_CARD_SIDE_FRONT
        // 设置方向检测
        params.detectDirection = true
        OCR.getInstance(context).recognizeIDCard(params, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                // A parse failure, such as a JSONException from malformed jsonRes, lands in the
                // catch and becomes the generic retry message.
                try {
                if(result!=null){
                    // The card location is read from the raw JSON. optJSONObject gives null when
                    // the key is absent, so CardInfo then gets a null location.
                    val cardLocation = JSONObject(result.jsonRes).optJSONObject("card_location")
                    // Each missing text field becomes an empty string, so CardInfo never receives
                    // a null text value. logId is stored as its string form.
                    val idCardResult = CardInfo(result.logId.toString(), result.direction, result.idNumber?.toString()
                            ?: "", result.birthday?.toString() ?: "", result.name?.toString()
                            ?: "", result.address?.toString() ?: "", result.gender?.toString()
                            ?: "", result.ethnic?.toString() ?: "", result.signDate?.toString()
                            ?: "", result.expiryDate?.toString() ?: "", result.imageStatus ?: "",
                            //cardLocation
                            cardLocation?.let {
                                // optInt returns 0 for a missing key, so a partial location object
                                // yields zeros rather than failing.
                                CardLocation(
                                        it.optInt("top"),
                                        it.optInt("left"),
                                        it.optInt("width"),
                                        it.optInt("height")
                                )
                            }
                    )
                    successCallback(idCardResult)
                }else{
                    failedCallback("识别失败，请重试")
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    failedCallback("识别失败，请重试")
                }
            }

            // The message has the form "[code]:message LogId: id" and shares failedCallback with
            // the parse failures above.
            override fun onError(error: OCRError) {
                // 调用失败，返回OCRError对象
                failedCallback("[" + error.errorCode + "]:" + error.message + " LogId: " + error.logId)
            }
        })
    }

    /**
     * 识别银行卡
     */
    fun recBankCard(ctx: Context?, filePath: String?, successCallback: (BankResult) -> Unit, failedCallback: (String) -> Unit) {
        val params = BankCardParams()
        // A null filePath makes the File constructor throw here, synchronously, before any request
        // is sent.
        params.imageFile = File(filePath)
        OCR.getInstance(ctx).recognizeBankCard(params, object : OnResultListener<BankCardResult> {
            override fun onResult(result: BankCardResult?) {
                try {
                if(result!=null){
                    // direction comes from the raw JSON and is 0 when absent.
                    val direction = JSONObject(result.jsonRes).optInt("direction")
                    // If bankCardType is null, reading .name throws; the catch below turns that
                    // into the generic failure.
                    val bankResult = BankResult(result.logId.toString(),
                            direction,
                            result.validDate ?: "",
                            result.bankCardNumber ?: "",
                            result.bankName ?: "",
                            result.bankCardType.name)
                    successCallback(bankResult)
                }else{
                    failedCallback("识别失败，请重试")
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    failedCallback("识别失败，请重试")
                }
            }

            override fun onError(error: OCRError) {
                // 调用失败，返回OCRError对象
                failedCallback("[" + error.errorCode + "]:" + error.message + " LogId: " + error.logId)
            }
        })
    }

    fun getStartOCRBundle(context:Context, contentType: String): Bundle {
        // ID card front, ID card back and bank card each get their own path. Any other contentType
        // falls back to the general picture path.
        val path = when (contentType) {
            "ID_CARD_RS" -> {
                FileUtil.getIdCardFontPath(context)
            }
            "ID_CARD_WS" -> {
                FileUtil.getIdCardBackPath(context)
            }
            "BANK_CARD" -> {
                FileUtil.getBankCardPath(context)
            }
            else -> {
                FileUtil.getOtherPicPath(context)
            }
        }
        // The bundle carries the scan type under "contentType" and the target file under
        // "outputFilePath".
        val bundle = Bundle()
        bundle.putString("contentType", contentType)
        bundle.putString("outputFilePath", path)
        return bundle
    }

    fun handleBaseOcrResult(context: Context,map: HashMap<String, String>?,callback: (String) -> Unit, failedCallback: (String) -> Unit){
        if(map == null){
            failedCallback(context.getString(R.string.ocr_recog_failed))
        }else{
            // Only a non-blank "iamgePath" value reaches callback, while a missing or blank value
            // triggers failedCallback. Because callback returns Unit, which is non-null, the elvis
            // never also fires failedCallback after a success.
            map["iamgePath"]?.takeIf { it.isNotBlank() }?.let { callback(it) }?:failedCallback(context.getString(R.string.ocr_recog_failed))
        }
    }
}
