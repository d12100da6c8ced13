/*
 * Lets a merchant recover a payment password by SMS. The screen shows the stored phone number
 * masked. The submit button runs an image check and then asks the server for an SMS code. The
 * confirm button checks the typed code locally before sending it to the server. When the server
 * accepts the code, the screen routes to targetPath with the code and fromPath in a bundle. The
 * three routed fields are filled by ARouter injection in onCreate, and the countdown after a sent
 * code drives both the view model flag and the submit button's label.
 */
package com.dallanex.merchant.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.ImageVerifyDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityForgotPwdMerBinding
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.gateway.LoginApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.merchant.MerchantAuthHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.helper.ActivityUiHelper

/**
 * This route path is the one SecuritySettingMerActivity navigates to, passing fromPath and
 * targetPath.
 */
@Route(path = "/merchant/setting/ForgotPwdMerActivity")
class ForgotPwdMerActivity : BaseActivity() {

    /**
     * Optional heading text; when it is null or empty the layout's own title stays.
     */
    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Not read on this screen except to be forwarded unchanged in the bundle sent to targetPath.
     */
    @JvmField
    @Autowired
    var fromPath: String? = null

    /**
     * Destination route opened after the server accepts the SMS code; verifySmsCode dereferences
     * it with !!, so callers need to supply it.
     */
    @JvmField
    @Autowired
    var targetPath: String? = null

    private var viewModel: BtnAvailableVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_forgot_pwd_mer)
        // The view model is bound to the layout before injection; it carries the masked phone and
        // the agreed flag used during the countdown.
        viewModel = ActivityUiHelper.createViewModel(this, BtnAvailableVM::class.java)
        binding.viewModel = viewModel

        // Injection fills title, fromPath and targetPath from the launch extras, so it has to run
        // before the title check below reads them.
        ARouter.getInstance().inject(this)

        if (!title.isNullOrEmpty()) {
            binding.titleText.text = title
        }

        // The unmasked number is kept for the length checks. With no auth info it becomes an empty
        // string, so submit does nothing and confirm shows the empty-phone toast.
        val phoneNo = MerchantAuthHelper.getMerchantAuthInfo()?.phoneNo ?: ""
        viewModel?.phone?.set(MoneyFormatter.maskPhone(phoneNo))

        binding.backIcon.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                // Every click restarts the 800 ms window; clicks inside it are ignored
                val current = System.currentTimeMillis()
                val elapsed = current - lastClickTime
                lastClickTime = current
                if (elapsed < 800) return
                finish()
            }
        })

        binding.submitButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                val elapsed = current - lastClickTime
                lastClickTime = current
                if (elapsed < 800) return
                // A stored number that is not exactly 11 characters makes this button do nothing
                // without feedback, unlike confirm, which shows a toast.
                if (phoneNo.length != 11) return
                // The SMS code is only requested once the image check has passed
                DialogFactory.showImageVerifyDialog(
                    this@ForgotPwdMerActivity
                ) { dialog: ImageVerifyDialog, success: Boolean ->
                    if (success) {
                        // After a one-second wait the SMS request is sent and the dialog is
                        // closed, whether or not the request later succeeds.
                        MainHandler.postDelay(1000L, object : Runnable {
                            override fun run() {
                                requestSmsCode()
                                dialog.dismissAllowingStateLoss()
                            }
                        })
                    }
                }
            }
        })

        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                val elapsed = current - lastClickTime
                lastClickTime = current
                if (elapsed < 800) return
                // Spaces are stripped from the typed code, and a null result is treated as empty.
                val smsCode = binding.passwordInput.getTextWithoutSpace() ?: ""
                if (TextUtils.isEmpty(phoneNo)) {
                    showToast("请输入手机号")
                    return
                }
                if (phoneNo.length != 11) {
                    showToast("请输入正确格式手机号")
                    return
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入验证码")
                    return
                }
                // Codes of six or more characters pass. For example, a five-character code gets
                // the format toast and no request is made.
                if (smsCode.length < 6) {
                    showToast("请输入正确格式验证码")
                    return
                }
                verifySmsCode(smsCode)
            }
        })
    }

    override val binding: ActivityForgotPwdMerBinding
        get() = super.binding as ActivityForgotPwdMerBinding

    private fun requestSmsCode() {
        val activity = this
        ApiClient.createService(LoginApi::class.java).sendSmsInfo()
            .enqueue(
                LambdaCallback(
                    successListener = { response ->
                        activity.showToast(ResourceTexts.sendVerifyCodeSuccess)
                        activity.startCountDown()
                    },
                    failureListener = { throwable ->
                        ActivityUiHelper.showError(activity, throwable)
                    }
                )
            )
    }

    /**
     * Runs for about 60 seconds: the label counts down from 60s to 1s, one step per delay(1000),
     * then agreed is reset to false and the label restored. Because it runs in lifecycleScope, the
     * loop is cancelled if the activity is destroyed.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            for (countdown in 60 downTo 1) {
                binding.submitButton.text = "${countdown}s后获取"
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            binding.submitButton.text = "获取验证码"
        }
    }

    /**
     * The code is sent as typed. On success the bundle carries type MERCHANT_PAYPWD and passes the
     * same smsCode on; failures only show the error and leave the user on this screen to retry.
     */
    private fun verifySmsCode(smsCode: String) {
        val activity = this
        ApiClient.createService(LoginApi::class.java).checkSmsInfo(smsCode)
            .enqueue(
                LambdaCallback(
                    successListener = { response ->
                        val bundle = Bundle()
                        bundle.putString("fromPath", fromPath)
                        bundle.putString("type", "MERCHANT_PAYPWD")
                        bundle.putString("smsCode", smsCode)
                        val path = targetPath!!
                        Router.navigate(activity, path, bundle)
                    },
                    failureListener = { throwable ->
                        ActivityUiHelper.showError(activity, throwable)
                    }
                )
            )
    }
}
