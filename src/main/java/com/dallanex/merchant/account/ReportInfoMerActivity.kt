/*
 * Collects both identity-card photos, a liveness check result and agreement consent, then submits
 * them as a report filing. In onCreate, ARouter injects the route parameters into the public
 * fields. Tapping a card image takes a photo, runs OCR and stores the compressed image string in
 * frontIdCardImage or backIdCardImage. The liveness button starts a face flow whose result arrives
 * in onActivityResult as faceAuthPath. submitReport checks those three fields plus accountType and
 * the agreement box, sends them through AccountApi, and on either success path shows a blocking
 * dialog that finishes the activity.
 */
package com.dallanex.merchant.account

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.R.color
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityReportInfoMerBinding
import app.http.ApiException
import app.http.LambdaCallback
import app.common.ImageCodec
import app.common.Router
import app.merchant.ApiClient
import app.gateway.AccountApi
import ui.helper.ActivityUiHelper
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * 报备资料填写页面
 * 用于提交身份证照片、活体检测等资料进行报备
 */
@Route(path = "/merchant/account/ReportInfoMerActivity")
class ReportInfoMerActivity : BaseActivity() {

    /**
     * Filled by the ARouter syringe from the intent extra with the same key, and null when that
     * extra is absent.
     */
    @JvmField @Autowired(name = "customerNo") var customerNo: String? = null
    @JvmField @Autowired(name = "accountType") var accountType: String? = null
    @JvmField @Autowired(name = "aviBal") var aviBal: String? = null
    @JvmField @Autowired(name = "origin") var origin: String? = null
    @JvmField @Autowired(name = "bankAccountName") var bankAccountName: String? = null
    @JvmField @Autowired(name = "identityNo") var identityNo: String? = null
    @JvmField @Autowired(name = "bankAccountNo") var bankAccountNo: String? = null

    // 身份证照片及活体认证结果
    private var frontIdCardImage: String? = null
    private var backIdCardImage: String? = null
    /**
     * Set only from onActivityResult, when the face flow returns RESULT_OK with a non-empty path
     * extra.
     */
    private var faceAuthPath: String? = null

    // OCR识别
    private fun startOcrRecognition(contentType: String, filePath: HashMap<String, String>?) {
        // On success the OCR result goes to handleOcrResult together with the tag set at the tap;
        // on failure it only shows a toast and leaves any earlier image in place.
        OCRUtil.handleBaseOcrResult(this, filePath,
            { contentImgStr -> handleOcrResult(contentType, contentImgStr) },
            { errorMsg -> showToast(errorMsg) }
        )
    }

    private fun handleOcrResult(contentType: String, contentImgStr: String) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; a null or
            // empty result drops the new photo silently and keeps the previous one.
            val contentImg = ImageCodec.compressImageToBase64(contentImgStr)
            if (contentImg.isNullOrEmpty()) return@launch

            // The tag passed to takePhotoWithPermission decides the slot: ID_CARD_RS fills the
            // portrait side, ID_CARD_WS the emblem side, and any other tag is ignored.
            if ("ID_CARD_RS" == contentType) {
                frontIdCardImage = contentImg
                // The preview is a data URI built from the same string that will be uploaded.
                binding.imgAuthEnpIdCardFront.loadImageWithPlaceholder(ImageCodec.toDataUri(contentImg))
            } else if ("ID_CARD_WS" == contentType) {
                backIdCardImage = contentImg
                binding.imgAuthEnpIdCardBack.loadImageWithPlaceholder(ImageCodec.toDataUri(contentImg))
            }
        }
    }

    // 提交报备
    private fun submitReport() {
        // Checks run in a fixed order and stop at the first failure with a toast. For example,
        // with both photos taken but no liveness check, the user sees only the liveness prompt.
        if (TextUtils.isEmpty(accountType)) {
            showToast("账户类型不正确，请返回重试")
            return
        }
        if (TextUtils.isEmpty(frontIdCardImage)) {
            showToast("请上传身份证（人像面）照片")
            return
        }
        if (TextUtils.isEmpty(backIdCardImage)) {
            showToast("请上传身份证（国徽面）照片")
            return
        }
        if (TextUtils.isEmpty(faceAuthPath)) {
            showToast("请进行活体认证")
            return
        }
        if (!binding.withdrawProtocol.isChecked) {
            showToast("请先阅读和勾选提现协议")
            return
        }

        // Loading is dismissed explicitly on success and on the 98/1101 failure; every other
        // failure goes to showError.
        ActivityUiHelper.showLoading(this)
        val accountApi = ApiClient.createService(AccountApi::class.java)
        // Here the fallback to "" only affects customerNo and origin, because the other four
        // values were checked non-empty above.
        accountApi.reportCard(
            customerNo ?: "",
            accountType ?: "",
            origin ?: "",
            frontIdCardImage ?: "",
            backIdCardImage ?: "",
            faceAuthPath ?: ""
        ).enqueue(
            LambdaCallback(
                { _ ->
                    ActivityUiHelper.dismissLoading(this)
                    showReportSuccessDialog()
                },
                { error ->
                    if (error is ApiException && "98" == error.code && "1101" == error.failCode) {
                        ActivityUiHelper.dismissLoading(this)
                        showSubmitSuccessDialog()
                        return@LambdaCallback
                    }
                    ActivityUiHelper.showError(this, error)
                }
            )
        )
    }

    /**
     * Like showReportSuccessDialog, this dialog can only be closed with the confirm button, which
     * also finishes the activity; outside touches and back are disabled, and the key listener
     * returning true swallows every key.
     */
    private fun showSubmitSuccessDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "提交成功，请等待审核", Gravity.CENTER)
            .setConfirmButton("好的", callback = { dialog ->
                dialog.dismissAllowingStateLoss()
                finish()
            })
            .setCancelButton(View.GONE)
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            .setKeyListener { _, _, _ -> true }
    }

    private fun showReportSuccessDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "报备成功！", Gravity.CENTER)
            .setConfirmButton("好的", callback = { dialog ->
                dialog.dismissAllowingStateLoss()
                finish()
            })
            .setCancelButton(View.GONE)
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            .setKeyListener { _, _, _ -> true }
    }

    private fun initUI() {
        // 设置用户信息显示
        binding.tvWithdrawUserInfo.text = "您的信息 $bankAccountName  $identityNo"

        // 设置协议文本
        val mAgreementSpan = SpannableString(getString(R.string.mer_withdraw_serv_agreement))

        // 共享经济灵活用工人员服务协议点击事件
        mAgreementSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the service agreement title in the merchant web page route.
                Router.openWebPage(this@ReportInfoMerActivity, "/merchant/web/WebMerchantActivity", "https://agreements.example/app-agent-uk/cashOutAgreements", "共享经济灵活用工人员服务协议")
            }

            // Paints the clickable part in the paint's link color without an underline; a
            // ForegroundColorSpan is also set over the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 2, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover characters 2 through 17 (the end index 18 is exclusive), so the string
        // resource must keep the agreement title at that position.
        mAgreementSpan.setSpan(ForegroundColorSpan(resources.getColor(color.color_FF991F)), 2, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvWithdrawAgree.text = mAgreementSpan
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvWithdrawAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    override val binding: ActivityReportInfoMerBinding
        get() = super.binding as ActivityReportInfoMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must come before any binding access, and inject must come before initUI reads
        // bankAccountName and identityNo.
        bind(R.layout.activity_report_info_mer)
        ARouter.getInstance().inject(this)

        // 身份证正面照片
        binding.imgAuthEnpIdCardFront.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes. It is updated on every tap, even
            // ignored ones, so taps at 0, 500 and 1000 ms run only the first, because each gap is
            // under 800 ms.
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (timeDiff < 800) return

                // The tag is handed back as contentType and later decides which field the OCR
                // result fills.
                ActivityUiHelper.takePhotoWithPermission(this@ReportInfoMerActivity, "ID_CARD_RS") { contentType, filePath ->
                    startOcrRecognition(contentType, filePath)
                }
            }
        })

        // 身份证反面照片
        binding.imgAuthEnpIdCardBack.setOnClickListener(object : View.OnClickListener {
            // Same tap guard as the front image, kept separately for each button.
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (timeDiff < 800) return

                ActivityUiHelper.takePhotoWithPermission(this@ReportInfoMerActivity, "ID_CARD_WS") { contentType, filePath ->
                    startOcrRecognition(contentType, filePath)
                }
            }
        })

        // 提交报备
        binding.actionReport.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (timeDiff < 800) return

                submitReport()
            }
        })

        // 活体认证
        binding.liveAuth.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (timeDiff < 800) return

                // Carries the calling and follow-up routes plus the on-screen title; the result
                // comes back to onActivityResult under faceRequestCode.
                val bundle = Bundle().apply {
                    putString("fromPath", "/merchant/account/ReportInfoMerActivity")
                    putString("targetPath", "/merchant/face/FaceLiveMerActivity")
                    putString("type", "AGENT_INCR")
                    putString("titleDesc", "请 $bankAccountName  $identityNo 人脸认证")
                    putString("titleColor", "#F5A623")
                    putString("typeDesc", "为了您的资金安全，请确保本人操作")
                }

                Router.navigate(this@ReportInfoMerActivity, "/common/face/FaceIdActivity",
                    bundle, requestCode = faceRequestCode)
            }
        })

        initUI()
    }

    /**
     * A property initialized at construction, so it is already set when the click listener reads
     * it, and onActivityResult matches against it.
     */
    private var faceRequestCode = 10001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All conditions must hold. A cancelled flow or an empty path leaves faceAuthPath and the
        // button label unchanged, so an earlier successful check is kept.
        if (requestCode == faceRequestCode && resultCode == RESULT_OK && data != null) {
            val path = data.getStringExtra("path")
            val type = data.getStringExtra("type")
            if (!TextUtils.isEmpty(path)) {
                faceAuthPath = path
                binding.liveAuth.text = "已认证"
                binding.liveAuth.setTextColor(ContextCompat.getColor(this, color.color_28))
                Log.e("eeeee", "$faceAuthPath-------------$type")
            }
        }
    }
}
