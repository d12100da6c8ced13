/*
 * Runs a face and willingness verification for one merchant, and returns RESULT_OK with the posSn
 * extra once the server has stored a fully successful result. A click, after the protocol box is
 * ticked, chains getSign(SIGN), startFaceIdNetwork, openSecService with getSign(NONCE), and
 * openCloudFaceService, which logs into the Tencent face SDK and runs the check. The SDK result
 * then goes through reportResult, uploadResult and saveResult: a successful check fetches storage
 * credentials, uploads the recorded video and posts every result code to the backend. The steps
 * share state through the activity's fields, so each one reads values the previous step wrote, and
 * isFaceVerifyInService blocks new clicks while the SDK runs.
 */
package com.dallanex.agent.willingness

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network.headers.ApiClient
import app.http.LambdaCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.log.VLog
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityAgentWillingnessIntroduceBinding
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import com.dallanex.agent.http.api.home.HomeAgentApi
import com.dallanex.agent.http.model.AliyunParams
import com.dallanex.merchant.willingness.GetFaceId
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.tencent.cloud.huiyansdkface.wehttp2.WeLog
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.AppConfig
import app.common.OssClientFactory
import app.common.Router
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/agent/willingness/WillingnessIntroduceActivity")
class WillingnessIntroduceActivity : BaseActivity() {

    /**
     * Filled from the intent extras by ARouter.getInstance().inject in onCreate; sent with every
     * ticket request and with the saved result, as an empty string when null.
     */
    @Autowired
    @JvmField
    var merchantNo: String? = null

    /**
     * question and answer become the single willingness content item in the faceId request.
     */
    @Autowired
    @JvmField
    var question: String? = null

    @Autowired
    @JvmField
    var answer: String? = null

    /**
     * Passed unchanged to saveWillingnessResult.
     */
    @Autowired
    @JvmField
    var variableValue: String? = null

    /**
     * Handed back in the result intent only when verification and the video upload both succeed.
     */
    @Autowired
    @JvmField
    var posSn: String? = null

    /**
     * Client for the direct faceId request; initOKHttp configures it once in onCreate.
     */
    private val myOkHttp = WeOkHttp()
    /**
     * Each of these falls back to an empty string when the ticket response lacks it, so version's
     * default is replaced by an empty string if no version comes back.
     */
    var orderNo = ""
    var appId = ""
    /**
     * Both ticket types write nonce, so by the time openCloudFaceService runs it holds the NONCE
     * ticket's value.
     */
    var nonce = ""
    var userId = ""
    /**
     * Set only from a non-empty faceId in the faceId response, just before openSecService.
     */
    private var faceId = ""
    var version = "1.0.0"
    var name = ""
    var idNo = ""
    /**
     * These flags are copied into the SDK bundle by openCloudFaceService, and nothing else in the
     * class changes them.
     */
    private var isRecordVideo = true
    private var isPlayVoice = true
    private var isRecordWillVideo = true
    private var isCheckWillVideo = true
    private var isShowFail = false
    private var isShowSuccess = false
    /**
     * True from initWillSdk until the verification callback or a login failure; while it is true,
     * clicks on actionWillingness are ignored.
     */
    private var isFaceVerifyInService = false
    /**
     * Passed as the last argument of the SDK's InputData.
     */
    private val keyLicence =
        "YOUR_KEY_LICENCE" // 申请的腾讯云人脸识别licence


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_agent_willingness_introduce)
        // Must run before any click, because the ticket request reads merchantNo.
        ARouter.getInstance().inject(this)
        initOKHttp()
        initUI()
        // The listener lambda captures this, so it persists between clicks, and starting at 0
        // makes the first gap far above 800 ms. It is updated even for ignored clicks, so taps
        // under 800 ms apart keep being ignored.
        var beforeClickTime: Long = 0
        binding.actionWillingness.setOnClickListener {
            val clickTime = System.currentTimeMillis() - beforeClickTime
            beforeClickTime = System.currentTimeMillis()
            // 800ms内的重复点击或核验进行中时忽略
            if (clickTime < 800||isFaceVerifyInService){
                return@setOnClickListener
            }
            // The tip dialog does not tick the box, so the user must tick it and click again.
            if (!binding.willingnessProtocol.isChecked) {
                showTip()
                return@setOnClickListener
            }
            // Loading stays visible through the ticket and faceId requests and is dismissed by
            // whichever step fails first or by SDK login.
            showLoading()
            lifecycleScope.launch {
                // The SIGN request also fills appId, orderNo, userId, version, name, idNo and
                // nonce. startFaceIdNetwork reads all of them, so it must wait for this to return.
                // An empty sign means the request failed, and its error was already shown; loading
                // is dismissed.
                val sign = getSign(SIGN)
                if (!TextUtils.isEmpty(sign)) {
                    startFaceIdNetwork(sign)
                } else {
                    dismissLoading()
                }
            }
        }
    }

    private fun initOKHttp() {

        // config() may return null, hence the safe calls; if it is null, nothing is configured.
        val okHttpBuilder = myOkHttp.config()
        // Sets the three timeouts, with request and response logging off for calls made
        // through myOkHttp.
        okHttpBuilder?.timeout(60, 60, 60)?.log(WeLog.Level.NONE)
    }

    private fun initUI() {
        // Characters 20 to 29 of the agreement string get both the clickable span and the red
        // color; the string needs at least 30 characters or setSpan throws
        // IndexOutOfBoundsException.
        val ssb = SpannableString(getString(CommonR.string.willingness_agreement))
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the service agreement in the agent web page with a fixed title.
                Router.openWebPageWithCallback(
                    this@WillingnessIntroduceActivity,
                    "/agent/web/WebAgentActivity",
                    "https://cloud.tencent.com/document/product/1007/66043",
                    "人脸核验服务协议"
                )
            }

            // Keeps the link color but removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 20, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(resources.getColor(CommonR.color.main_red_color)), 20, 30,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWillingnessAgree.text = ssb
        // The ClickableSpan receives no taps without LinkMovementMethod.
        binding.tvWillingnessAgree.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * 启动核验
     */
    private fun openCloudFaceService(sign: String) {
        // The SDK constructor fixes the argument order: faceId, orderNo, appId, version, nonce,
        // userId, sign, mode, licence. The sign here comes from the NONCE ticket, not the sign
        // used for the faceId request.
        val bundle = Bundle()
        //放入人脸核验输入数据
        bundle.putSerializable(
            "inputData",
            WbCloudFaceVerifySdk.InputData(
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
        )
        // 开启/关闭刷脸结果页成功页
        bundle.putBoolean("showSuccessPage", isShowSuccess)
        // 开启/关闭刷脸结果页失败页
        bundle.putBoolean("showFailPage", isShowFail)
        // 是否上传视频
        bundle.putBoolean("videoUpload", isRecordVideo)
        // 是否播放动作提醒语音
        bundle.putBoolean("playVoice", isPlayVoice)
        // 是否录制视频
        bundle.putBoolean("recordWillVideo", isRecordWillVideo)
        // 是否检测录制视频
        bundle.putBoolean("checkWillVideo", isCheckWillVideo)
        //是否开启日志
        bundle.putBoolean("isEnableLog", false)

        VLog.d("WbCloudFaceVerifySdk initWillSdk")
        // Set before initWillSdk so that clicks during SDK login are ignored; a login failure or
        // the verification result clears it.
        isFaceVerifyInService = true
        WbCloudFaceVerifySdk.getInstance().initWillSdk(
            this, bundle, object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    // 登录成功，开始核验
                    dismissLoading()
                    VLog.i("onLoginSuccess")
                    // The result callback clears the busy flag, hands the result to reportResult
                    // and then releases the SDK.
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@WillingnessIntroduceActivity) { result: WbFaceVerifyResult? ->
                        isFaceVerifyInService = false
                        reportResult(result)
                        WbCloudFaceVerifySdk.getInstance().release()
                    }
                }

                override fun onLoginFailed(error: WbFaceError) {
                    // 登录失败
                    VLog.i("onLoginFailed!")
                    isFaceVerifyInService = false
                    VLog.d("登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc + ";reason=" + error.reason)
                    dismissLoading()
                    // Parameter errors get a separate message from other login failures; in both
                    // cases the SDK is released and the user stays on this screen.
                    if (error.domain == "WBFaceErrorDomainParams") {
                        // 传入参数有误
                        showToast("传入参数有误！" + error.desc)
                    } else {
                        showToast("登录刷脸sdk失败！" + error.desc)
                    }
                    WbCloudFaceVerifySdk.getInstance().release()
                }
            })
    }

    /**
     * 获取NONCE签名后启动核验
     */
    private fun openSecService() {
        // The NONCE ticket only refreshes nonce and returns a new sign; the fields loaded by the
        // SIGN request are kept.
        lifecycleScope.launch {
            val sign = getSign(NONCE)
            if (!TextUtils.isEmpty(sign)) {
                openCloudFaceService(sign)
            } else {
                dismissLoading()
                showToast("获取NONCE签名失败，请重试")
            }
        }
    }

    /**
     * 刷脸结果
     */
    private fun reportResult(result: WbFaceVerifyResult?) {
        // A null result only shows a toast, and nothing is saved.
        if (result != null) {
            showLoading()
            // Only a successful check fetches upload credentials. A failed check goes straight to
            // uploadResult with null credentials, which saves the result without a file name.
            if (result.isSuccess){
                ApiClient.createService(HomeAgentApi::class.java).queryAliyunParams().enqueue(
                    LambdaCallback(
                        successListener = { data ->
                            uploadResult(data, result)
                        },
                        failureListener = { exception ->
                            showError(exception)
                        }
                    )
                )
            }else{
                uploadResult(null, result)
            }
        } else {
            showToast("获取核验结果失败，请重试")
        }
    }

    private fun uploadResult(credentials: AliyunParams?, result: WbFaceVerifyResult?) {
        if (credentials != null) {
            // The upload runs only when credentials exist and the SDK produced a non-empty video
            // path. In every other case saveResult gets a null file name, which it reports as an
            // upload failure even when the codes show success.
            if (result?.willResult!=null&&!TextUtils.isEmpty(result.willResult.videoPath)){
                // Client creation and the upload run on the IO dispatcher, and each missing
                // credential is passed as an empty string.
                lifecycleScope.launch(Dispatchers.IO) {
                    val context = AppConfig.application?.applicationContext
                    val ossClient = OssClientFactory.createOssClient(
                        context,
                        credentials.accessKeyId ?: "",
                        credentials.accessKeySecret ?: "",
                        credentials.securityToken ?: ""
                    )
                    val response = OssClientFactory.uploadObject(
                        ossClient,
                        credentials.bucketName ?: "",
                        credentials.fileName,
                        result.willResult.videoPath
                    )
                    // The upload counts as done only when the response code is the string "200";
                    // in that case credentials.fileName is saved as the file name.
                    if (response.code=="200"){
                        saveResult(credentials.fileName, result)
                    }else{
                        saveResult(null, result)
                    }
                }
            }else{
                saveResult(null, result!!)
            }
        } else {
            saveResult(null, result!!)
        }
    }

    fun saveResult(fileName: String?, result: WbFaceVerifyResult) {
        // Codes come from willResult when it is present, and otherwise from the SDK error: code
        // from error.code and codeVideo from error.reason, with msgVideo and videoSerialNo empty.
        // For example, no willResult and error.code "X" give code "X" and msgVideo "", so the
        // success branch below is never taken.
        val orderNo = result.orderNo
        val liveRate = result.liveRate
        val similarity = result.similarity
        val code = if (result.willResult != null) {
            result.willResult.code
        } else {
            result.error.code
        }
        val codeVideo = if (result.willResult != null) {
            result.willResult.codeVideo
        } else {
            result.error.reason
        }
        val msgVideo = if (result.willResult != null) {
            result.willResult.msgVideo
        } else {
            ""
        }
        val videoSerialNo = if (result.willResult != null) {
            result.willResult.videoSerialNo
        } else {
            ""
        }
        // Every null value is sent as an empty string.
        ApiClient.createService(HomeAgentApi::class.java).saveWillingnessResult(
            merchantNo ?: "", orderNo ?: "", liveRate ?: "", similarity ?: "", code ?: "",
            codeVideo ?: "", msgVideo ?: "", videoSerialNo ?: "", fileName ?: "", variableValue ?: ""
        ).enqueue(
            LambdaCallback(
                successListener = {
                    dismissLoading()
                    if (code == "0" && msgVideo == "0" && !TextUtils.isEmpty(fileName)) {
                        // 成功
                        val intent = Intent()
                        // Only this branch returns to the caller, with posSn as the RESULT_OK
                        // data, and closes the screen.
                        intent.putExtra("posSn", posSn)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (code == "0" && msgVideo == "0" && TextUtils.isEmpty(fileName)) {
                        // 刷脸成功，但视频上传失败
                        showToast("上传视频失败，请重试")
                    } else {
                        // Any other outcome shows the SDK error's description if there is one, and
                        // otherwise a generic retry message; in each non-success branch the screen
                        // stays open.
                        if (result.error != null) {
                            showToast(result.error.desc)
                        } else {
                            showToast("意愿核身失败，请重试")
                        }
                    }
                },
                failureListener = { exception ->
                    showError(exception)
                }
            )
        )
    }

    fun showTip() {
        // Confirming only dismisses the dialog; touches outside it cannot cancel it.
        val tipDialog = DialogFactory.showSimpleTipsDialog(this, "提示", "请阅读并同意《人脸核验服务协议》后进行认证")
            .setConfirmButton("同意并继续", callback = { obj -> obj.dismissAllowingStateLoss() })
            .setBackCancelable(false).setCanceledOnTouchOutside(false)
        // Returning true consumes every key event, including back, so the confirm button is the
        // only way to close the dialog.
        tipDialog.setKeyListener { _: DialogInterface?, _: Int, _: KeyEvent? ->
            true
        }
    }


    // 从自己的业务后台获取sign
    suspend fun getSign(type: String): String {
        // Suspends until the ticket request calls back; each path resumes once, with the sign or
        // with an empty string. Failures are already shown here, so callers only need to dismiss
        // loading.
        return suspendCoroutine { continuation ->
            ApiClient.createService(HomeAgentApi::class.java).findWillingnessTicket(type, merchantNo?:"").enqueue(
                LambdaCallback(
                    successListener = {
                        if (type == SIGN) {
                            appId = it?.appId?:""
                            orderNo = it?.orderNo?:""
                            userId = it?.userId?:""
                            version = it?.version?:""
                            name = it?.name?:""
                            idNo = it?.idNo?:""
                        }
                        nonce = it?.nonce?:""
                        continuation.resume(it?.sign?:"")
                    },
                    failureListener = { exception ->
                        showError(exception)
                        continuation.resume("")
                    }
                )
            )
        }
    }

    fun startFaceIdNetwork(sign: String) {
        // Every field comes from the SIGN ticket, and the remaining values are fixed codes sent as
        // given.
        val param = GetFaceId.GetFaceIdParam()
        param.orderNo = orderNo
        param.appId = appId
        param.version = version
        param.userId = userId
        param.nonce = nonce
        param.sign = sign
        param.name = name
        param.idNo = idNo
        param.liveService = "2"
        param.willType = "0"
        param.willLanguage = "0"
        // One content item with id "0" carries the question and answer, and null values are passed
        // through as they are.
        val content = WbFaceWillContent()
        content.id = "0"
        content.question = question
        content.answer = answer
        param.willContentList = arrayOf(content)
        // The URL is AppConfig.serverUrl applied to FACEID_HOST, followed by FACEID_PATH.
        GetFaceId.requestExec(myOkHttp, AppConfig.serverUrl(FACEID_HOST) + FACEID_PATH, param,
            object : WeReq.Callback<GetFaceId.GetFaceIdResponse?> {
                override fun onStart(wreq: WeReq) {

                }

                override fun onSuccess(wReq: WeReq, getFaceIdResponse: GetFaceId.GetFaceIdResponse?) {
                    val code = getFaceIdResponse?.code
                    // The flow continues to openSecService only when code is "0", result is
                    // non-null and faceId is non-empty; any other outcome dismisses loading and
                    // shows the code, the message and orderNo.
                    if (code == "0") {
                        val result = getFaceIdResponse?.result
                        if (result == null) {
                            dismissLoading()
                            VLog.e("faceId请求失败:getFaceIdResponse result is null，orderNo = $orderNo")
                            showToast("faceId请求失败:getFaceIdResponse result is null，orderNo = $orderNo")
                            return
                        }
                        if (!TextUtils.isEmpty(result.faceId)) {
                            VLog.d("faceId请求成功:" + result.faceId)
                            faceId = result.faceId?:""
                            openSecService()
                        } else {
                            dismissLoading()
                            VLog.e("faceId为空")
                            showToast("faceId为空")
                        }
                    } else {
                        dismissLoading()
                        VLog.e("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse?.msg + "，orderNo = " + orderNo)
                        showToast("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse?.msg + "，orderNo = " + orderNo)
                    }
                }

                override fun onFinish() {

                }

                // Transport failures end the flow in the same way, with errCode and errMsg in the
                // toast.
                override fun onFailed(
                    wReq: WeReq?, errType: WeReq.ErrorType?, errCode: Int, errMsg: String, e: IOException?
                ) {
                    dismissLoading()
                    VLog.d("faceId请求失败:code=" + errCode + ",message=" + errMsg + "，orderNo = " + orderNo)
                    showToast("登录异常(faceId请求失败:code=" + errCode + ",message=" + errMsg + ")，orderNo = " + orderNo)
                }
            })
    }

    /**
     * Narrows the base class binding to this layout's type; the cast fails if bind was given a
     * different layout.
     */
    override val binding: ActivityAgentWillingnessIntroduceBinding
        get() = super.binding as ActivityAgentWillingnessIntroduceBinding

    companion object {
        /**
         * NONCE and SIGN are the ticket types sent to findWillingnessTicket, and only SIGN also
         * loads the order and identity fields.
         */
        const val FACEID_HOST = "https://miniprogram-kyc.tencentcloudapi.com"
        const val FACEID_PATH = "/api/server/getWillFaceId"
        const val NONCE = "NONCE"
        const val SIGN = "SIGN"
    }
}
