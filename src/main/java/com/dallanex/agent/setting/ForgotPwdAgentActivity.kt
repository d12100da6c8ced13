/*
 * Lets an agent reset the transaction password by SMS: the reset button checks the stored phone,
 * passes an image verification dialog and requests a code, which starts a 60-second countdown. The
 * confirm button validates the typed code, has the server check it and on success routes to
 * targetPath. onCreate must bind the layout before using binding and inject extras before reading
 * title.
 */
package com.dallanex.agent.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityForgotPwdAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.profile.AccountManager
import ui.helper.ActivityUiHelper
import com.dallanex.agent.http.api.user.UserAgentApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 忘记交易密码
 */
@Route(path = "/agent/setting/ForgotPwdAgentActivity")
class ForgotPwdAgentActivity : BaseActivity() {
    // 成功后跳转页面
    @JvmField
    @Autowired
    var targetPath: String? = null

    /**
     * When non-empty, replaces the forgotPasswordTitle text; otherwise the layout's own text
     * stays.
     */
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var fromPath: String? = null

    var viewModel: BtnAvailableVM? = null

    /**
     * 倒计时执行
     */
    private fun startCountDown() {
        // Tied to lifecycleScope, so the loop is cancelled with the activity.
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            // Counts 60 down to 1: the label reads 60s through 1s, one second each, before flag
            // and label are restored.
            var i = 60
            while (i > 0) {
                binding.reset.text = "${i}s后获取"
                delay(1000)
                i--
            }
            binding.viewModel?.agreed?.set(false)
            binding.reset.text = "获取验证码"
        }
    }

    /**
     *  验证短信验证码
     */
    fun verifyCode(code: String) {
        // Does no local validation; the confirm listener checks the code first.
        ApiClient.createService(UserAgentApi::class.java)
            .checkPayPwdSms(code)
            .enqueue(
                LambdaCallback(
                        { onVerifyCodeSuccess(code, it) },
                        { onVerifyCodeError(it) }
                )
            )
    }

    /**
     * The server result is ignored; the bundle carries fromPath, a fixed type and the verified
     * code, and targetPath must have been supplied by the caller.
     */
    fun onVerifyCodeSuccess(code: String, result: Any?) {
        Bundle().also { it ->
            it.putString("fromPath", fromPath)
            it.putString("type", "AGENT_PAYPWD")
            it.putString("smsCode", code)
            Router.navigate(this, targetPath!!, it)
        }
    }

    fun onVerifyCodeError(throwable: Throwable) {
        ActivityUiHelper.showError(this, throwable)
    }

    /**
     * 发送短信验证码
     */
    private fun requestSendCode() {
        // The countdown starts only after the server accepts the send; a failure shows the error
        // and leaves the label unchanged.
        ApiClient.createService(UserAgentApi::class.java)
            .sendPayPwdSms()
            .enqueue(
                LambdaCallback(
                        { onSendCodeSuccess(it) },
                        { onSendCodeError(it) }
                )
            )
    }

    fun onSendCodeSuccess(result: Any?) {
        showToast(ResourceTexts.sendVerifyCodeSuccess)
        startCountDown()
    }

    fun onSendCodeError(throwable: Throwable) {
        ActivityUiHelper.showError(this, throwable)
    }

    override val binding: ActivityForgotPwdAgentBinding
        get() = super.binding as ActivityForgotPwdAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_forgot_pwd_agent)
        this.viewModel = ActivityUiHelper.createViewModel<BtnAvailableVM>(this, BtnAvailableVM::class.java)
        binding.viewModel = this.viewModel
        // Fills targetPath, title and fromPath from the intent extras, so it must precede the
        // title check.
        ARouter.getInstance().inject(this)
        if (!TextUtils.isEmpty(title)) binding.forgotPasswordTitle.setText(title)

        // 后退
        var lastBackClickTime: Long = 0
        // Debounce: the timestamp updates even on ignored taps, so taps at 1000 ms and 1500 ms
        // give elapsed 500 and the second is dropped; the first tap passes since the start value
        // is 0.
        binding.ivActionBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val elapsed = System.currentTimeMillis() - lastBackClickTime
                lastBackClickTime = System.currentTimeMillis()
                if (elapsed < 800) return

                finish()
            }
        })

        // With no profile the phone is empty, which isMobileNumber then rejects on both buttons. The
        // masked form is only shown, and the raw value is validated.
        val phone = AccountManager.getUserProfile()?.agentInfo?.username ?: ""
        viewModel?.phone?.set(MoneyFormatter.maskPhone(phone))

        // 重新获取
        var lastResetClickTime: Long = 0
        // Validates the raw, unmasked phone; nothing is sent unless the image dialog reports
        // success.
        binding.reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val elapsed = System.currentTimeMillis() - lastResetClickTime
                lastResetClickTime = System.currentTimeMillis()
                if (elapsed < 800) return

                if (!MoneyFormatter.isMobileNumber(phone)) {
                    showToast(getString(com.dallanex.common.R.string.error_phone_num))
                    return
                }
                DialogFactory.showImageVerifyDialog(this@ForgotPwdAgentActivity) { dialog, isVerified ->
                    if (isVerified) {
                        // One second after verification, requests the SMS and closes the dialog
                        // with the state-loss variant, which does not throw after state is saved.
                        MainHandler.postDelay(1000) {
                            requestSendCode()
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        })

        // 确定
        var lastSubmitClickTime: Long = 0
        // Only the first failing check is shown: invalid phone, empty code, then fewer than 6
        // characters. For example, 12345 gets the format toast, while 123456 or longer goes to
        // verifyCode.
        binding.btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val elapsed = System.currentTimeMillis() - lastSubmitClickTime
                lastSubmitClickTime = System.currentTimeMillis()
                if (elapsed < 800) return

                val code = binding.inputVerifyCode.getTextWithoutSpace()

                if (!MoneyFormatter.isMobileNumber(phone)) {
                    showToast(getString(com.dallanex.common.R.string.error_phone_num))
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                } else if (code.length < 6) {
                    showToast("请输入正确格式验证码")
                } else {
                    verifyCode(code)
                }
            }
        })
    }
}
