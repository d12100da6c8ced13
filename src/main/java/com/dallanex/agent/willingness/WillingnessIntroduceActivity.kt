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
import callback.ApiCallback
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
import extension.dismissLoading
import extension.showError
import extension.showLoading
import facelistener.FaceVerifyLoginListener
import faceresult.FaceError
import faceresult.FaceVerifyResult
import facestatus.VerifyStatus
import faceverify.FaceVerifySdk
import http.HttpClient
import http.HttpLog
import http.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.UploadCredentials
import service.PosterApi
import app.common.AppConfig
import app.common.OssClientFactory
import app.common.Router
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/agent/willingness/WillingnessIntroduceActivity")
class WillingnessIntroduceActivity : BaseActivity() {

    @Autowired
    @JvmField
    var merchantNo: String? = null

    @Autowired
    @JvmField
    var question: String? = null

    @Autowired
    @JvmField
    var answer: String? = null

    @Autowired
    @JvmField
    var variableValue: String? = null

    @Autowired
    @JvmField
    var posSn: String? = null

    private val myOkHttp = HttpClient()
    var orderNo = ""
    var appId = ""
    var nonce = ""
    var userId = ""
    private var faceId = ""
    var version = "1.0.0"
    var name = ""
    var idNo = ""
    private var isRecordVideo = true
    private var isPlayVoice = true
    private var isRecordWillVideo = true
    private var isCheckWillVideo = true
    private var isShowFail = false
    private var isShowSuccess = false
    private var isFaceVerifyInService = false
    private val keyLicence =
        "YOUR_KEY_LICENCE" // 申请的腾讯云人脸识别licence


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_agent_willingness_introduce)
        // Fills merchantNo, question, answer, variableValue and posSn from the intent extras. It
        // must run before any click can reach getSign, which sends merchantNo.
        ARouter.getInstance().inject(this)
        initOKHttp()
        initUI()
        // The click time is recorded even when a tap is ignored, so steady tapping faster than 800
        // ms stays blocked. The first tap always passes because this starts at 0.
        var beforeClickTime: Long = 0
        binding.actionWillingness.setOnClickListener {
            val clickTime = System.currentTimeMillis() - beforeClickTime
            beforeClickTime = System.currentTimeMillis()
            // 800ms内的重复点击或核验进行中时忽略
            if (clickTime < 800||isFaceVerifyInService){
                return@setOnClickListener
            }
            // Nothing is requested until the protocol box is ticked. The tip dialog is shown
            // instead.
            if (!binding.willingnessProtocol.isChecked) {
                showTip()
                return@setOnClickListener
            }
            showLoading()
            lifecycleScope.launch {
                // The SIGN request also fills appId, orderNo, userId, version, name, idNo and
                // nonce. startFaceIdNetwork reads all of them, so it must wait for this to return.
                // An empty sign means the request failed, and its error was already shown.
                val sign = getSign(SIGN)
                if (!TextUtils.isEmpty(sign)) {
                    startFaceIdNetwork(sign)
                }
            }
        }
    }

    private fun initOKHttp() {

        val okHttpBuilder = myOkHttp.config()
        // Sets the three timeouts, and logs full request and response bodies for calls made
        // through myOkHttp.
        okHttpBuilder?.timeout(60, 60, 60)?.log(HttpLog.Level.BODY)
    }

    private fun initUI() {
        val ssb = SpannableString(getString(CommonR.string.willingness_agreement))
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the service agreement page in the in-app web activity.
                Router.openWebPageWithCallback(
                    this@WillingnessIntroduceActivity,
                    "/agent/web/WebAgentActivity",
                    "https://cloud.tencent.com/document/product/1007/66043",
                    "人脸核验服务协议"
                )
            }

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
        binding.tvWillingnessAgree.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * 启动核验
     */
    private fun openCloudFaceService(sign: String) {
        // faceId, orderNo, appId, version, nonce and userId must all come from the earlier SIGN,
        // faceId and NONCE steps. The sign passed here is the NONCE sign, not the SIGN one.
        val bundle = Bundle()
        //放入人脸核验输入数据
        bundle.putSerializable(
            "inputData",
            FaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId,
                version,
                nonce,
                userId,
                sign,
                VerifyStatus.Mode.GRADE,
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
        // Set before the SDK starts so that taps are ignored while verification runs. It is
        // cleared both on login failure and in the verify callback.
        isFaceVerifyInService = true
        FaceVerifySdk.getInstance().initWillSdk(
            this, bundle, object : FaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    // 登录成功，开始核验
                    dismissLoading()
                    VLog.i("onLoginSuccess")
                    FaceVerifySdk.getInstance().startVerify(this@WillingnessIntroduceActivity) { result: FaceVerifyResult? ->
                        isFaceVerifyInService = false
                        reportResult(result)
                        // The SDK is released after every outcome, both here and in onLoginFailed.
                        FaceVerifySdk.getInstance().release()
                    }
                }

                override fun onLoginFailed(error: FaceError) {
                    // 登录失败
                    VLog.i("onLoginFailed!")
                    isFaceVerifyInService = false
                    VLog.d("登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc + ";reason=" + error.reason)
                    dismissLoading()
                    // Parameter errors get their own message, so a bad input can be told apart
                    // from other login failures.
                    if (error.domain == "WBFaceErrorDomainParams") {
                        // 传入参数有误
                        showToast("传入参数有误！" + error.desc)
                    } else {
                        showToast("登录刷脸sdk失败！" + error.desc)
                    }
                    FaceVerifySdk.getInstance().release()
                }
            })
    }

    /**
     * 获取NONCE签名后启动核验
     */
    private fun openSecService() {
        lifecycleScope.launch {
            // The NONCE request replaces nonce with a new value. faceId was already fetched using
            // the earlier one.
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
    private fun reportResult(result: FaceVerifyResult?) {
        // A null result stops the flow here. The loading indicator is then not shown again.
        if (result != null) {
            showLoading()
            // Only a successful verification fetches upload credentials. A failed one goes
            // straight to saving, with no video.
            if (result.isSuccess){
                ApiClient.createService(PosterApi::class.java).getUploadCredentials().enqueue(
                    ApiCallback(
                        successHandler = { data ->
                            uploadResult(data, result)
                        },
                        errorHandle = { exception ->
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

    private fun uploadResult(credentials: UploadCredentials?, result: FaceVerifyResult?) {
        // Missing credentials, a missing willResult or an empty video path all save the result
        // with no file name. The server then receives an empty fileName.
        if (credentials != null) {
            if (result?.willResult!=null&&!TextUtils.isEmpty(result.willResult.videoPath)){
                // The upload runs on the IO dispatcher. A response other than "200" saves the
                // result without the object key, which is later reported as a failed upload.
                lifecycleScope.launch(Dispatchers.IO) {
                    val context = AppConfig.getContext()?.applicationContext
                    val ossClient = OssClientFactory.createClient(
                        context,
                        credentials.accessKeyId ?: "",
                        credentials.accessKeySecret ?: "",
                        credentials.securityToken ?: ""
                    )
                    val response = OssClientFactory.uploadFile(
                        ossClient,
                        credentials.bucketName ?: "",
                        credentials.objectKey ?: "",
                        result.willResult.videoPath
                    )
                    if (response.code=="200"){
                        saveResult(credentials.objectKey, result)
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

    fun saveResult(fileName: String?, result: FaceVerifyResult) {
        val orderNo = result.orderNo
        val bankSerial = result.bankSerial
        val payTime = result.payTime
        // When willResult is null, the code and the video code are taken from result.error
        // instead. msgVideo and videoSerialNo then become empty.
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
        // Null values are sent as empty strings. The page closes with RESULT_OK only when code is
        // "0", msgVideo is "0" and a file name exists. If the video is missing, the user is asked
        // to retry. Otherwise the SDK error description is shown.
        ApiClient.createService(PosterApi::class.java).saveWillingnessResult(
            merchantNo ?: "", orderNo ?: "", bankSerial ?: "", payTime ?: "", code ?: "",
            codeVideo ?: "", msgVideo ?: "", videoSerialNo ?: "", fileName ?: "", variableValue ?: ""
        ).enqueue(
            ApiCallback(
                successHandler = {
                    dismissLoading()
                    if (code == "0" && msgVideo == "0" && !TextUtils.isEmpty(fileName)) {
                        // 成功
                        val intent = Intent()
                        // The caller gets posSn back to identify which device was verified.
                        intent.putExtra("posSn", posSn)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (code == "0" && msgVideo == "0" && TextUtils.isEmpty(fileName)) {
                        // 刷脸成功，但视频上传失败
                        showToast("上传视频失败，请重试")
                    } else {
                        if (result.error != null) {
                            showToast(result.error.desc)
                        } else {
                            showToast("意愿核身失败，请重试")
                        }
                    }
                },
                errorHandle = { exception ->
                    showError(exception)
                }
            )
        )
    }

    fun showTip() {
        val tipDialog = DialogFactory.createTipsDialog(this, "提示", "请阅读并同意《人脸核验服务协议》后进行认证")
            .setConfirmButton("同意并继续", onClick = { obj -> obj.dismissAllowingStateLoss() })
            .cancelable(false).canceledOnTouchOutside(false)
        // Returning true consumes every key, including back. With cancelable(false), the confirm
        // button is the only way to close the dialog.
        tipDialog.keyListener { _: DialogInterface?, _: Int, _: KeyEvent? ->
            true
        }
    }


    // 从自己的业务后台获取sign
    suspend fun getSign(type: String): String {
        // Suspends until the request answers and always resumes exactly once. It gives the sign on
        // success, or an empty string on error after showing it.
        return suspendCoroutine { continuation ->
            ApiClient.createService(PosterApi::class.java).requestSign(type, merchantNo?:"").enqueue(
                ApiCallback(
                    successHandler = {
                        if (type == SIGN) {
                            appId = it?.appId?:""
                            orderNo = it?.orderNo?:""
                            userId = it?.userId?:""
                            // This overwrites the "1.0.0" default, and becomes empty if the
                            // response has no version.
                            version = it?.version?:""
                            name = it?.name?:""
                            idNo = it?.idNo?:""
                        }
                        nonce = it?.nonce?:""
                        continuation.resume(it?.sign?:"")
                    },
                    errorHandle = { exception ->
                        showError(exception)
                        continuation.resume("")
                    }
                )
            )
        }
    }

    fun startFaceIdNetwork(sign: String) {
        val param = GetFaceId.GetFaceIdParam()
        param.setOrderNo(orderNo)
        param.setAppId(appId)
        param.setVersion(version)
        param.setUserId(userId)
        param.setNonce(nonce)
        param.setSign(sign)
        param.setName(name)
        param.setIdNo(idNo)
        param.setLiveService("2")
        param.setWillType("0")
        param.setWillLanguage("0")
        val content = WbFaceWillContent()
        // A single will item is sent. question and answer come from the intent and may be null.
        content.id = "0"
        content.question = question
        content.answer = answer
        param.setWillContentList(arrayOf(content))
        GetFaceId.requestExec(myOkHttp, START_FACEID_URL, param,
            object : HttpRequest.Callback<GetFaceId.GetFaceIdResponse?> {
                override fun onStart(wreq: HttpRequest) {

                }

                override fun onSuccess(wReq: HttpRequest, getFaceIdResponse: GetFaceId.GetFaceIdResponse) {
                    val code = getFaceIdResponse.code
                    // A faceId is requested only when code is "0" and the result contains a
                    // non-empty faceId. Every other case ends the flow with a message.
                    if (code == "0") {
                        val result = getFaceIdResponse.result
                        if (result == null) {
                            dismissLoading()
                            VLog.e("faceId请求失败:getFaceIdResponse result is null，orderNo = $orderNo")
                            showToast("faceId请求失败:getFaceIdResponse result is null，orderNo = $orderNo")
                            return
                        }
                        if (!TextUtils.isEmpty(result.getFaceId())) {
                            VLog.d("faceId请求成功:" + result.getFaceId())
                            faceId = result.getFaceId()?:""
                            // The second sign, of type NONCE, is fetched only after faceId is
                            // known.
                            openSecService()
                        } else {
                            dismissLoading()
                            VLog.e("faceId为空")
                            showToast("faceId为空")
                        }
                    } else {
                        dismissLoading()
                        VLog.e("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse.msg + "，orderNo = " + orderNo)
                        showToast("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse.msg + "，orderNo = " + orderNo)
                    }
                }

                override fun onFinish() {

                }

                override fun onFailed(
                    wReq: HttpRequest?, errType: HttpRequest.ErrorType?, errCode: Int, errMsg: String, e: IOException?
                ) {
                    VLog.d("faceId请求失败:code=" + errCode + ",message=" + errMsg + "，orderNo = " + orderNo)
                    showToast("登录异常(faceId请求失败:code=" + errCode + ",message=" + errMsg + ")，orderNo = " + orderNo)
                }
            })
    }

    /**
     * Valid only after bind() in onCreate has set the base binding.
     */
    override val binding: ActivityAgentWillingnessIntroduceBinding
        get() = super.binding as ActivityAgentWillingnessIntroduceBinding

    companion object {
        const val START_FACEID_URL =
            "https://miniprogram-kyc.tencentcloudapi.com/api/server/getWillFaceId"
        const val NONCE = "NONCE"
        const val SIGN = "SIGN"
    }
}
