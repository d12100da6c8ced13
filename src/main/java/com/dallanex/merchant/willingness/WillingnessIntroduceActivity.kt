/*
 * Runs a willingness face verification for a merchant and hands posSn back to the caller when it
 * succeeds. A tap on the action button, once the protocol checkbox is ticked, calls getSign(SIGN)
 * to load the order, app and identity fields plus a nonce and sign. startFaceIdNetwork sends those
 * fields with the question and answer to obtain a faceId. openSecService then gets a fresh sign
 * with getSign(NONCE), and openCloudFaceService starts the SDK with the shared fields.
 * reportResult, uploadResult and saveResult then fetch upload credentials, upload the recorded
 * video and save the outcome; each step reads fields that the steps before it set.
 */
package com.dallanex.merchant.willingness

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.log.VLog
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R as MerchantR
import com.dallanex.merchant.databinding.ActivityWillingnessIntroduceBinding
import com.tencent.cloud.huiyansdkface.wehttp2.WeLog
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq
import app.http.LambdaCallback
import app.common.AppConfig
import app.common.OssClientFactory
import app.common.Router
import app.gateway.CommonApi
import app.merchant.ApiClient
import app.model.WillingnessParams
import app.model.UploadCredentials
import app.common.OssResult
import com.dallanex.common.ui.view.DialogFactory
import ui.helper.ActivityUiHelper
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/merchant/willingness/WillingnessIntroduceActivity")
class WillingnessIntroduceActivity : BaseActivity() {

    companion object {
        /**
         * NONCE and SIGN are the two flags that can be passed to getSign. Only SIGN also refreshes
         * the order and identity fields.
         */
        const val NONCE = "NONCE"
        const val SIGN = "SIGN"
        // 获取FaceID参数接口路径
        const val FACEID_HOST = "https://miniprogram-kyc.tencentcloudapi.com"
        /**
         * Appended to the host after AppConfig.serverUrl maps it, giving the address that
         * startFaceIdNetwork posts to.
         */
        const val FACEID_PATH = "/api/server/getWillFaceId"
    }

    /**
     * Filled by ARouter inject from the intent. It is sent to findTicket, queryAliyunParams and
     * saveAppWillBody, and a null value is sent as an empty string.
     */
    @Autowired
    @JvmField
    var merchantNo: String? = null

    /**
     * Not read during verification; it is returned in the result intent when saveResult succeeds.
     */
    @Autowired
    @JvmField
    var posSn: String? = null

    /** 用于配置人脸问题文本 */
    @Autowired
    @JvmField
    var question: String? = null

    /** 用于配置人脸问题答案文本 */
    @Autowired
    @JvmField
    var answer: String? = null

    /** 话术变量值 */
    @Autowired
    @JvmField
    var variableValue: String? = null

    // 是否人脸核验识别中
    var isFaceVerifyInService: Boolean = false

    /** 结果页:使用完全由用户自定义的结果页面 */
    private var isShowSuccess = false
    /**
     * Both result-page flags stay false, so showSuccessPage and showFailPage are always passed to
     * the SDK as false.
     */
    private var isShowFail = false

    /** 上传视频 */
    private var isRecordVideo = true

    /** 语音播报 */
    private var isPlayVoice = true

    /** 是否需要整个意愿过程的录制视频 */
    private var isRecordWillVideo = true

    /** 是否允许回放录制视频 */
    private var isCheckWillVideo = true

    /**
     * orderNo through idNo are overwritten by getSign(SIGN), and any missing response value
     * becomes an empty string. version therefore keeps its default only until the first SIGN call.
     */
    var orderNo = ""
    var appId = ""
    var nonce = ""
    var userId = ""
    /**
     * Set only from a successful faceId response in startFaceIdNetwork and read by
     * openCloudFaceService, so the SDK gets an empty id unless that response came first.
     */
    private var faceId = ""
    var version = "1.0.0"
    var name = ""
    var idNo = ""
    private var keyLicence =
        "YOUR_KEY_LICENCE"

    /**
     * A single client is shared by every faceId request; initOKHttp configures it once in
     * onCreate.
     */
    private val myOkHttp = WeOkHttp()

    /**
     * Each of the three timeouts is 60, and request and response logging is off.
     */
    private fun initOKHttp() {
        myOkHttp.config().timeout(60, 60, 60).log(WeLog.Level.NONE)
    }

    /*** 初始化UI信息 ** */
    private fun initUI() {
        //协议文本
        val agreement =
            SpannableString(getString(R.string.willingness_agreement))
        // Opens the service agreement page when the spanned part of the agreement text is tapped.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //跳转到人脸识别协议
                Router.openWebPageWithCallback(
                    this@WillingnessIntroduceActivity,
                    "/merchant/web/WebMerchantActivity",
                    "https://cloud.tencent.com/document/product/1007/66043",
                    "人脸核验服务协议"
                )
            }

            // Keeps the paint's link color but removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // Characters 20 to 29 (end 30 is exclusive, so ten characters) become the link and also
        // get the red color below. An agreement string shorter than 30 characters makes setSpan
        // throw IndexOutOfBoundsException.
        agreement.setSpan(clickableSpan, 20, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.main_red_color
                )
            ), 20, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.willingnessAgreeText?.text = agreement
        //使协议链接可点击
        binding?.willingnessAgreeText?.movementMethod = LinkMovementMethod.getInstance()

    }

    /*** 输入参数设置 ** */
    private fun openCloudFaceService(sign: String) {
        val data = Bundle()
        val input: WbCloudFaceVerifySdk.InputData = WbCloudFaceVerifySdk.InputData(
            faceId,
            orderNo,
            appId,
            version,
            nonce,
            userId,
            sign,
            FaceVerifyStatus.Mode.GRADE,
            keyLicence
        )
        // These keys are read by WbCloudFaceVerifySdk.initWillSdk. The sign must match the nonce stored by the
        // most recent getSign call.
        data.putSerializable("inputData", input)
        data.putBoolean("showSuccessPage", isShowSuccess)
        data.putBoolean("showFailPage", isShowFail)
        data.putBoolean("videoUpload", isRecordVideo)
        data.putBoolean("playVoice", isPlayVoice)
        data.putBoolean("recordWillVideo", isRecordWillVideo)
        data.putBoolean("checkWillVideo", isCheckWillVideo)
        data.putBoolean("isEnableLog", false)

        VLog.d("WbCloudFaceVerifySdk initWillSdk")
        // Set before the SDK starts so the action button ignores taps. It is cleared on login
        // failure or when the verification callback returns.
        isFaceVerifyInService = true
        WbCloudFaceVerifySdk.getInstance().initWillSdk(this, data, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginFailed(error: WbFaceError) {
                VLog.i("onLoginFailed!")
                isFaceVerifyInService = false
                VLog.d(
                    "登录失败！domain=" + error.domain
                    + " ;code= " + error.code
                    + " ;desc=" + error.desc
                    + ";reason=" + error.reason
                )
                ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                // A parameter-domain error gets its own message, and any other login error is
                // reported as an SDK login failure. The SDK is released in both cases.
                if (error.domain == "WBFaceErrorDomainParams") {
                    //传入参数有误
                    showToast("传入参数有误！" + error.desc)
                } else {
                    showToast("登录刷脸sdk失败！" + error.desc)
                }
                WbCloudFaceVerifySdk.getInstance().release()
            }

            override fun onLoginSuccess() {
                VLog.i("onLoginSuccess")
                ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                // The result goes to reportResult, which only enqueues the credential request. The
                // SDK is therefore released before the upload and save finish.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@WillingnessIntroduceActivity) { result ->
                    isFaceVerifyInService = false
                    reportResult(result)
                    WbCloudFaceVerifySdk.getInstance().release()
                }
            }
        })
    }

    /**
     * 开启实名认证服务
     */
    private fun openSecService() {
        // Only nonce is replaced by this call, so the new sign pairs with the orderNo, appId,
        // userId and faceId kept from the earlier steps.
        lifecycleScope.launch {
            val sign = getSign(NONCE)
            if (!TextUtils.isEmpty(sign)) {
                openCloudFaceService(sign)
            } else {
                ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                showToast("获取NONCE签名失败，请重试")
            }
        }
    }

    /**
     * 获取人脸识别结果
     *
     * @param result
     */
    private fun reportResult(result: WbFaceVerifyResult?) {
        // A null result only shows a toast. A failed result shows the SDK error code, reason and
        // orderNo. Only a successful result goes on to fetch upload credentials for merchantNo.
        if (result != null) {
            if (result.isSuccess) {
                //获取核验结果请求成功，非核验通过。0~核验通过,其他~核验失败
                //调用接口更新活体视频
                val api: CommonApi = ApiClient.createService(CommonApi::class.java)
                // The credentials are passed to uploadResult together with the original result. A
                // request error is shown through ActivityUiHelper.showError.
                api.queryAliyunParams(ownerNo = merchantNo ?: "").enqueue(
                    LambdaCallback({ response: UploadCredentials? ->
                        uploadResult(response, result)
                    }) { e -> ActivityUiHelper.showError(this, e) })
            } else {
                //获取核验结果请求失败, 调用失败
                ActivityUiHelper.dismissLoading(this)
                val error = result.error
                showToast(
                    "[" + error.code + "]:" + error.reason
                            + ", orderNo: " + result.orderNo
                )
            }
        } else {
            //获取核验结果请求异常, 调用异常
            showToast("获取核验结果失败，请重试")
        }
    }

    /**
     * 保存人脸识别结果
     *
     * @param result
     */
    private fun saveResult(path: String?, result: WbFaceVerifyResult) {
        // The backend fields come from differently named properties: liveRate is sent as willId
        // and similarity as faceId. These locals shadow the class fields orderNo and faceId.
        val orderNo = result.orderNo
        val willId = result.liveRate
        val faceId = result.similarity

        var code: String? = ""
        var msg: String? = ""
        var resultCode: String? = ""
        var verifyCode: String? = ""
        // When willResult is null, code and msg come from result.error and resultCode stays empty,
        // so neither success branch below can be taken.
        if (result.willResult != null) {
            code = result.willResult!!.code // 活体核验结果（videoResult不为null表示核验通过，针对活体核验,code是”0”表示核验通过）
            msg = result.willResult!!.codeVideo //活体核验提示（针对活体核验）
            resultCode =
                result.willResult!!.msgVideo // 刷脸服务端接口调用响应码，0——接口调用成功，其他业务错误码（针对人脸核身、刷脸登陆，resultCode是” 0 ”）
            verifyCode = result.willResult!!.videoSerialNo //面对面核验码
        } else {
            //调用核验出现异常
            code = result.error.code
            msg = result.error.reason
        }

        val api: CommonApi = ApiClient.createService(CommonApi::class.java)
        api.saveAppWillBody(
            merchantNo ?: "",
            orderNo ?: "",
            willId ?: "",
            faceId ?: "",
            code ?: "",
            msg ?: "",
            resultCode ?: "",
            verifyCode ?: "",
            path ?: "",
            variableValue ?: ""
        ).enqueue(
            LambdaCallback({ response: Any? ->
                ActivityUiHelper.dismissLoading(this)
                // For example, code "0" and resultCode "0" with path equal to credentials.fileName
                // give RESULT_OK with posSn and close the screen. The same codes with a null path
                // mean the video upload failed. Any other code shows the error description.
                if (code == "0" && resultCode == "0" && !TextUtils.isEmpty(path)) {
                    //表示意愿核身成功，保存成功
                    val intent = Intent()
                    intent.putExtra("posSn", posSn)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (code == "0" && resultCode == "0" && TextUtils.isEmpty(path)) {
                    //表示意愿核身成功，保存失败
                    showToast("上传视频失败，请重试")
                } else {
                    if (result.error != null) {
                        showToast(result.error.desc)
                    } else {
                        showToast("意愿核身失败，请重试")

                    }
                }
            }) { e -> ActivityUiHelper.showError(this, e) })
    }

    /**
     * The dialog cannot be closed with back, an outside tap or any key, because the key listener
     * consumes every key. Only the confirm button dismisses it, and the checkbox still has to be
     * ticked afterward.
     */
    fun showTip() {

        DialogFactory.showSimpleTipsDialog(
            this, "提示", "请阅读并同意《人脸核验服务协议》后进行认证"
        )
            .setConfirmButton("同意并继续",
                callback = { dialog ->
                    dialog.dismissAllowingStateLoss()
                })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener { dialog, keyCode, event -> true }
    }

    fun startFaceIdNetwork(sign: String) {
        ActivityUiHelper.dismissLoading(this)
        // Builds the request from the fields that getSign(SIGN) just stored plus the sign it
        // returned. Without that call, empty or default values are sent.
        val getFaceIdParam = GetFaceId.GetFaceIdParam()
        getFaceIdParam.orderNo = orderNo
        getFaceIdParam.appId = appId
        getFaceIdParam.version = version
        getFaceIdParam.userId = userId
        getFaceIdParam.nonce = nonce
        getFaceIdParam.sign = sign
        getFaceIdParam.name = name
        getFaceIdParam.idNo = idNo
        getFaceIdParam.liveService = "2"
        getFaceIdParam.willType = "0"
        getFaceIdParam.willLanguage = "0"
        // One will-content entry with id "0" carries the question and answer from the intent.
        // requireNoNulls passes because arr[0] is assigned before it is called.
        val arr = arrayOfNulls<WbFaceWillContent>(1)
        val content = WbFaceWillContent()
        content.id = "0"
        //协议文本
        content.question = question
        content.answer = answer
        arr[0] = content
        getFaceIdParam.willContentList = arr.requireNoNulls()
        GetFaceId.requestExec(myOkHttp,
            AppConfig.serverUrl(FACEID_HOST) + FACEID_PATH,
            getFaceIdParam,
            object : WeReq.Callback<GetFaceId.GetFaceIdResponse?> {
                // A transport failure only logs and toasts the code and message, adding orderNo
                // for tracing.
                override fun onFailed(
                    weReq: WeReq?,
                    type: WeReq.ErrorType?,
                    code: Int,
                    message: String,
                    ex: IOException?
                ) {
                    VLog.d("faceId请求失败:code=$code,message=$message，orderNo = $orderNo")
                    showToast("登录异常(faceId请求失败:code=" + code + ",message=" + message + ")，orderNo = " + orderNo)
                }

                override fun onSuccess(weReq: WeReq, getFaceIdResponse: GetFaceId.GetFaceIdResponse?) {
                    val code = getFaceIdResponse?.code
                    // The flow continues only when the response code is "0" and result.faceId is
                    // non-empty: faceId is stored and openSecService starts the SDK stage. Every
                    // other case dismisses loading and shows the reason.
                    if (code == "0") {
                        val result = getFaceIdResponse?.result
                        if (result != null) {
                            if (!TextUtils.isEmpty(result.faceId)) {
                                VLog.d("faceId请求成功:" + result.faceId)
                                faceId = result.faceId ?: ""
                                openSecService() //开始进入sdk流程
                            } else {
                                ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                                VLog.e("faceId为空")
                                showToast("faceId为空")
                            }
                        } else {
                            ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                            VLog.e("faceId请求失败:getFaceIdResponse result is null，orderNo = " + orderNo)
                            showToast("faceId请求失败:getFaceIdResponse result is null，orderNo = " + orderNo)
                        }
                    } else {
                        ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                        VLog.e("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse?.msg + "，orderNo = " + orderNo)
                        showToast("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse?.msg + "，orderNo = " + orderNo)
                    }
                }

                override fun onStart(weReq: WeReq) {}
                override fun onFinish() {}
            })
    }

    /**
     * Without credentials only a toast is shown. With credentials but no recorded video path,
     * saveResult runs at once with a null path, which the save callback treats as a failed upload.
     */
    private fun uploadResult(credentials: UploadCredentials? = null, result: WbFaceVerifyResult) {
        if (credentials != null) {
            if (result.willResult != null && !TextUtils.isEmpty(result.willResult!!.videoPath)) {
                ActivityUiHelper.showLoading(this)
                //上传视频
                lifecycleScope.launch(Dispatchers.IO) {
                    val endpoint = OssClientFactory.createOssClient(
                        AppConfig.application?.applicationContext,
                        credentials.accessKeyId,
                        credentials.accessKeySecret,
                        credentials.securityToken
                    )
                    val ossResult: OssResult = OssClientFactory.uploadObject(
                        endpoint,
                        credentials.bucketName,
                        credentials.fileName,
                        result.willResult!!.videoPath
                    )
                    // Only an OssResult code of "200" counts as uploaded. In that case
                    // credentials.fileName is saved as the video path; otherwise null is saved.
                    if ("200" == ossResult.code) {
                        saveResult(credentials.fileName, result)
                    } else {
                        saveResult(null, result)
                    }
                }
            } else {
                saveResult(null, result)
            }
        } else {
            showToast("获取核验结果失败，请重试")
        }
    }

    /**
     * Turns the callback-based findTicket call into a suspend function. Each callback resumes the
     * continuation once, and an empty string is the failure value that callers test with
     * TextUtils.isEmpty.
     */
    suspend fun getSign(flag: String): String = suspendCoroutine { cont ->
        val api: CommonApi = ApiClient.createService(CommonApi::class.java)
        api.findTicket(flag, merchantNo ?: "").enqueue(
            LambdaCallback({ response: WillingnessParams? ->
                if (SIGN == flag) {
                    appId = response?.appId ?: ""
                    orderNo = response?.orderNo ?: ""
                    userId = response?.userId ?: ""
                    version = response?.version ?: ""
                    name = response?.name ?: ""
                    idNo = response?.idNo ?: ""
                }
                // nonce is stored for both flags, so after openSecService the field holds the
                // nonce that belongs to the NONCE sign.
                nonce = response?.nonce ?: ""
                cont.resume(response?.sign ?: "")
            }) {
                ActivityUiHelper.showError(this, it)
                cont.resume("")
            })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(MerchantR.layout.activity_willingness_introduce)
        // Runs the generated syringe that reads merchantNo, question, answer, variableValue and
        // posSn from the intent. It has to run before any click handler reads those fields.
        ARouter.getInstance().inject(this)
        //初始化okhttpclient
        initOKHttp()
        //初始化UI
        initUI()

        // The listener lambda captures this value, so it persists across clicks. For example, taps
        // at 1000 ms and 1500 ms differ by 500, which is under 800, so the second tap is ignored.
        // The time updates even on ignored taps, so a steady run of quick taps keeps being
        // ignored.
        var mLastClickTime: Long = 0
        binding?.actionWillingness?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - mLastClickTime //双击不生效
            mLastClickTime = System.currentTimeMillis()
            if (timeD < 800 || this.isFaceVerifyInService) {
                return@setOnClickListener
            }
            //判断是否授权
            if (!binding?.willingnessProtocol!!.isChecked) {
                showTip()
                return@setOnClickListener
            }
            // If getSign fails, its error callback shows the error, loading is dismissed and this
            // flow stops at that point.
            ActivityUiHelper.showLoading(this)
            //进行验证
            lifecycleScope.launch {
                // The SIGN request must finish before startFaceIdNetwork, because it fills
                // orderNo, appId, userId, version, name, idNo and nonce for the faceId request.
                val sign = getSign(SIGN)
                if (!TextUtils.isEmpty(sign)) {
                    startFaceIdNetwork(sign)
                } else {
                    ActivityUiHelper.dismissLoading(this@WillingnessIntroduceActivity)
                }
            }
        }

    }

    /**
     * Casts the base class binding to this layout's binding type so that views such as
     * actionWillingness and willingnessProtocol can be reached.
     */
    override val binding: ActivityWillingnessIntroduceBinding
        get() = super.binding as ActivityWillingnessIntroduceBinding


}
