/*
 * Collects a user's ID card front and back photos, a face liveness result and agreement consent,
 * then submits them as a report for the account type passed in by route. onCreate injects the
 * route arguments, wires debounced taps and fills the header text. Photo taps go through the
 * camera/OCR helper into handleOcrResult, which stores compressed base64 images in fields. The
 * liveness tap opens the face page, and its result arrives in onActivityResult. submitReport only
 * sends once every field is filled and the agreement box is checked; success ends in a dialog that
 * finishes the activity.
 */
package com.dallanex.agent.account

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
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityReportInfoAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadUrl
import com.dallanex.common.ocr.OCRUtil
import app.http.ApiException
import app.http.LambdaCallback
import app.common.ImageCodec
import app.common.Router
import app.network.headers.ApiClient
import app.network.agent.AgentApi
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 报备资料页面
 */
@Route(path = "/agent/account/ReportInfoAgentActivity")
class ReportInfoAgentActivity : BaseActivity() {

    /**
     * Holds the base64 text of the compressed front photo, not a file path; handleOcrResult sets
     * it and submitReport sends it as-is, while null or empty blocks submission.
     */
    private var frontImagePath: String? = null
    private var backImagePath: String? = null
    /**
     * Set only in onActivityResult from the face page's "path" extra; it is required before
     * submitReport will send.
     */
    private var liveAuthPath: String? = null
    /**
     * Request code passed to Router.navigate for the face page, and matched again in
     * onActivityResult to pick out that result.
     */
    private var liveAuthRequestCode = 10001

    /**
     * Filled by ARouter.inject from route extras; submitReport refuses to send while it is null or
     * empty.
     */
    @JvmField
    @Autowired
    var accountType: String? = null

    @JvmField
    @Autowired
    var aviBal: String? = null

    /**
     * Shown with identityNo in the user info line and in the face page title.
     */
    @JvmField
    @Autowired
    var bankAccountName: String? = null

    @JvmField
    @Autowired
    var identityNo: String? = null

    @JvmField
    @Autowired
    var bankAccountNo: String? = null

    override val binding: ActivityReportInfoAgentBinding
        get() = super.binding as ActivityReportInfoAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_report_info_agent)
        // Must run before initUI and the liveness tap read the injected fields, or they stay null
        // and show as "null" in the text.
        ARouter.getInstance().inject(this)

        // each click listener ignores taps that follow the previous one within 800 ms
        var frontLastClickTime = 0L
        binding.imgAuthEnpIdCardFront.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The time is saved even when the tap is dropped, so steady tapping keeps it
                // blocked: taps at 0, 500 and 1000 ms run only the first, because each later gap
                // is 500 ms. The first tap passes because the start value 0 gives a huge interval.
                val interval = System.currentTimeMillis() - frontLastClickTime
                frontLastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                // The "ID_CARD_RS" tag comes back as the type argument, and handleOcrResult uses
                // it to put the photo in the front slot.
                ActivityUiHelper.takePhotoWithPermission(this@ReportInfoAgentActivity, "ID_CARD_RS") { type, maps ->
                    handleOcrResult(type, maps)
                }
            }
        })

        var backLastClickTime = 0L
        binding.imgAuthEnpIdCardBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val interval = System.currentTimeMillis() - backLastClickTime
                backLastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                // "ID_CARD_WS" routes the result into the back slot.
                ActivityUiHelper.takePhotoWithPermission(this@ReportInfoAgentActivity, "ID_CARD_WS") { type, maps ->
                    handleOcrResult(type, maps)
                }
            }
        })

        var reportLastClickTime = 0L
        binding.actionReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val interval = System.currentTimeMillis() - reportLastClickTime
                reportLastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                // Runs validation and the network call; the debounce above keeps a double tap from
                // sending two reports.
                submitReport()
            }
        })

        var liveAuthLastClickTime = 0L
        binding.liveAuth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val interval = System.currentTimeMillis() - liveAuthLastClickTime
                liveAuthLastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                // The bundle is sent as extras to the face page. Launching it with
                // liveAuthRequestCode makes its result come back through onActivityResult.
                val intent = Bundle()
                intent.putString("fromPath", "/agent/account/ReportInfoAgentActivity")
                intent.putString("targetPath", "/agent/face/FaceLiveAgentActivity")
                intent.putString("type", "AGENT_INCR")
                intent.putString("titleDesc", "请 $bankAccountName  $identityNo 人脸认证")
                intent.putString("titleColor", "#F5A623")
                intent.putString("typeDesc", "为了您的资金安全，请确保本人操作")
                Router.navigate(this@ReportInfoAgentActivity, "/common/face/FaceIdActivity", intent, requestCode = liveAuthRequestCode)
            }
        })

        initUI()
    }

    private fun initUI() {
        binding.tvUserInfo.text = "您的信息 $bankAccountName  $identityNo"

        // The clickable and colour spans cover characters 2 up to 18 (end exclusive), so the
        // agreement string must be at least 18 characters long or setSpan throws.
        val ss = SpannableString(getString(R.string.withdraw_serv_agreement))
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.openWebPage(this@ReportInfoAgentActivity, "/agent/web/WebAgentActivity", "https://h5.agent.example/app-agent-uk/cashOutAgreements", "共享经济灵活用工人员服务协议")
            }

            // Removes the underline. The colour set here is then overridden by the red
            // ForegroundColorSpan added over the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 2, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(com.dallanex.common.R.color.color_f23939)), 2, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.text = ss
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleOcrResult(contentType: String, maps: HashMap<String, String>?) {
        // The helper reports an image path on success, or a message that is shown as a toast.
        OCRUtil.handleBaseOcrResult(this, maps, { imagePath ->
            lifecycleScope.launch {
                // Compression runs inside lifecycleScope, so the work is tied to this activity's
                // lifecycle.
                val base64Photo = ImageCodec.compressImageToBase64(imagePath)
                // An empty result leaves any earlier photo and preview in place.
                if (TextUtils.isEmpty(base64Photo)) {
                    return@launch
                }
                // Any other contentType is ignored, so nothing is stored.
                if ("ID_CARD_RS" == contentType) {
                    frontImagePath = base64Photo
                    binding.imgAuthEnpIdCardFront.loadUrl(ImageCodec.toDataUri(base64Photo!!), -1, -1)
                } else if ("ID_CARD_WS" == contentType) {
                    backImagePath = base64Photo
                    binding.imgAuthEnpIdCardBack.loadUrl(ImageCodec.toDataUri(base64Photo!!), -1, -1)
                }
            }
        }) { message ->
            showToast(message)
        }
    }

    private fun submitReport() {
        // Checks run in a fixed order, and the first failure shows its toast and stops, so the
        // user sees one problem at a time.
        if (TextUtils.isEmpty(accountType)) {
            showToast("账户类型不正确，请返回重试")
            return
        }
        if (TextUtils.isEmpty(frontImagePath)) {
            showToast("请上传身份证（人像面）照片")
            return
        }
        if (TextUtils.isEmpty(backImagePath)) {
            showToast("请上传身份证（国徽面）照片")
            return
        }
        if (TextUtils.isEmpty(liveAuthPath)) {
            showToast("请进行活体认证")
            return
        }
        if (!binding.cbAgreement.isChecked) {
            showToast("请先阅读和勾选提现协议")
            return
        }

        // Loading is dismissed in the success branch and in the special failure branch below;
        // other errors go to showError.
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AgentApi::class.java).reportCard(
            accountType ?: "", frontImagePath ?: "", backImagePath ?: "", liveAuthPath ?: ""
        ).enqueue(LambdaCallback<Any>(
            successListener = { data ->
                ActivityUiHelper.dismissLoading(this@ReportInfoAgentActivity)
                showReportSuccessDialog()
            },
            failureListener = { e ->
                if (e is ApiException && "98" == e.code && "1101" == e.failCode) {
                    // A failure with code "98" and failCode "1101" is treated as an accepted
                    // submission awaiting review, not as an error.
                    ActivityUiHelper.dismissLoading(this@ReportInfoAgentActivity)
                    showSubmitSuccessDialog()
                } else {
                    ActivityUiHelper.showError(this@ReportInfoAgentActivity, e)
                }
            }
        ))
    }

    /**
     * Outside taps and back do not close the dialog, and the key listener returns true to consume
     * every key. Only the confirm button dismisses it, and it then finishes the activity.
     */
    private fun showSubmitSuccessDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "提交成功，请等待审核", Gravity.CENTER)
            .setConfirmButton("好的", callback = {
                it.dismissAllowingStateLoss()
                finish()
            })
            .setContentSec(visibility = View.GONE)
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            .setKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? -> true }
    }

    /**
     * Built like showSubmitSuccessDialog, differing only in the message, and it also finishes the
     * activity on confirm.
     */
    private fun showReportSuccessDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "报备成功！", Gravity.CENTER)
            .setConfirmButton("好的", callback = {
                it.dismissAllowingStateLoss()
                finish()
            })
            .setContentSec(visibility = View.GONE)
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            .setKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? -> true }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled face check or missing data leaves liveAuthPath and the button unchanged.
        if (requestCode == liveAuthRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val faceFile = data.getStringExtra("path")
            val type = data.getStringExtra("type")
            // An empty or missing "path" extra is ignored, so a result without a file never marks
            // the check as done.
            if (!TextUtils.isEmpty(faceFile)) {
                liveAuthPath = faceFile
                // The button text and colour change to show the check is done; the "type" extra is
                // only logged.
                binding.liveAuth.text = "已认证"
                binding.liveAuth.setTextColor(ContextCompat.getColor(this, com.dallanex.agent.R.color.color_28))
                Log.e("eeeee", "$liveAuthPath-------------$type")
            }
        }
    }

}
