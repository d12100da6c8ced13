/*
 * Runs a two-step phone check for a forgotten password: the user passes an image check and
 * requests an SMS code, then submits that code, and on success the phone and code are passed on to
 * the screen at targetPath. The injected type picks the agent user API or the merchant login API
 * for both calls. Each button has its own 800 ms tap guard, and a successful send starts a
 * 60-second countdown on the send button's label.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.databinding.ActivityForgotPasswordVerifyBinding
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.gateway.LoginApi
import com.dallanex.agent.http.api.user.UserAgentApi as UserApi
import ui.helper.ActivityUiHelper
import app.merchant.ApiClient as MerchantApiClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/user/ForgotPasswordVerifyActivity")
class ForgotPasswordVerifyActivity : BaseActivity(){
    /**
     * Each handler stores the time of every tap, even an ignored one, so steady fast tapping stays
     * blocked: with taps at 0, 500 and 1000 ms, the second and third each see 500 ms and are
     * dropped.
     */
    private var lastActionVerifyClick:Long = 0
    private var lastActionBackClick:Long = 0
    private var lastSendClick:Long = 0

    @Autowired
    @JvmField
    var fromPath: String? = null

    /**
     * This value is force-unwrapped when verification succeeds, so a null here crashes at that
     * point.
     */
    @Autowired
    @JvmField
    var targetPath: String? = null

    // AGENT 或 MERCHANT
    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var desc: String? = null

    @Autowired
    @JvmField
    var title: String? = null
    override val binding: ActivityForgotPasswordVerifyBinding
        get() = super.binding as ActivityForgotPasswordVerifyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind(com.dallanex.linkageguest.R.layout.activity_forgot_password_verify)
        binding.viewModel = ActivityUiHelper.createViewModel(this@ForgotPasswordVerifyActivity, BtnAvailableVM::class.java)

        // Injection runs before title and desc are read below; reading them earlier would find
        // them still null.
        ARouter.getInstance().inject(this)
        if (!TextUtils.isEmpty(title)) {
            binding.forgotPasswordTitle.setText(title)
        }
        binding.ivActionBack.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val elapsed: Long = curClickTime - lastActionBackClick
            lastActionBackClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            onBackPressed()
        }
        binding.sendVerifyCode.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val elapsed: Long = curClickTime - lastSendClick
            lastSendClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            // The phone number is read from codeInput, and a number that fails the mobile format
            // check only shows a toast.
            val phoneNumber = binding.codeInput.getTextWithoutSpace()
            if (!MoneyFormatter.isMobileNumber(phoneNumber)) {
                showToast(getString(R.string.error_phone_num))
            } else {
                // The code is sent only when the image check passes. After that, a 1000 ms delay
                // on the main handler comes before the send and the dialog's dismissal.
                DialogFactory.showImageVerifyDialog(this@ForgotPasswordVerifyActivity) { dialogFragment, verifyPass ->
                    if (verifyPass) {
                        MainHandler.postDelay(1000) {
                            sendVerifyCode(phoneNumber!!)
                            dialogFragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        binding.actionVerifyCode.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val elapsed: Long = curClickTime - lastActionVerifyClick
            lastActionVerifyClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            // The code comes from passwordInput while the phone comes from codeInput, and the
            // checks run in order: phone format, then empty code, then length.
            val validateCode = binding.passwordInput.getTextWithoutSpace()
            val phoneNumber = binding.codeInput.getTextWithoutSpace()
            if (!MoneyFormatter.isMobileNumber(phoneNumber)) {
                showToast(getString(R.string.error_phone_num))
            } else if (TextUtils.isEmpty(validateCode)){
                showToast(getString(R.string.input_verify_code_hint))
            } else if (validateCode!!.length < 6){
                showToast(getString(R.string.error_verify_code))
            } else{
                //验证验证码
                verifyCode(phoneNumber!!, validateCode)
            }
        }
        desc?.let {
            binding.forgotPasswordDesc.text = it
        }
    }

    /**
     * Both branches forward the same four extras to targetPath on success and show the failure
     * through ActivityUiHelper. A type matching neither branch sends nothing.
     */
    private fun verifyCode(phoneNumber: String, validateCode: String) {
        if (type == "AGENT"){
            ApiClient.createService(UserApi::class.java)
                .checkPwdSms(phoneNumber,validateCode)
                .enqueue(LambdaCallback(
                    successListener = {
                        Router.navigate(this@ForgotPasswordVerifyActivity,targetPath!!,Bundle().apply {
                            putString("userName", phoneNumber)
                            putString("checkCode", validateCode)
                            putString("fromPath", fromPath)
                            putString("type", type)
                        })
                    },
                    failureListener = {
                        ActivityUiHelper.showError(this@ForgotPasswordVerifyActivity, it)
                    }
                ))
        }else if (type == "MERCHANT"){
            MerchantApiClient.createService(LoginApi::class.java)
                .loseLoginPassCheckCode(phoneNumber,validateCode)
                .enqueue(LambdaCallback(
                    successListener = {
                        Router.navigate(this@ForgotPasswordVerifyActivity,targetPath!!,Bundle().apply {
                            putString("userName", phoneNumber)
                            putString("checkCode", validateCode)
                            putString("fromPath", fromPath)
                            putString("type", type)
                        })
                    },
                    failureListener = {
                        ActivityUiHelper.showError(this@ForgotPasswordVerifyActivity, it)
                    }
                ))
        }

    }
    /**
     * A successful request shows a toast and starts the countdown, and a failure shows the error.
     * The phone format is checked by the caller before this runs.
     */
    private fun sendVerifyCode(phoneNumber:String) {
        if (type == "AGENT"){
            ApiClient.createService(UserApi::class.java)
                .sendPwdSms(phoneNumber)
                .enqueue(LambdaCallback(
                    successListener = {
                        showToast(ResourceTexts.sendVerifyCodeSuccess)
                        startCountDown()
                    },
                    failureListener = {
                        ActivityUiHelper.showError(this@ForgotPasswordVerifyActivity, it)
                    }
                ))
        }else if (type == "MERCHANT"){
            //发送验证码
            MerchantApiClient.createService(LoginApi::class.java)
                .loseLoginPassSendCode(phoneNumber)
                .enqueue(LambdaCallback(
                    successListener = {
                        showToast(ResourceTexts.sendVerifyCodeSuccess)
                        startCountDown()
                    },
                    failureListener = {
                        ActivityUiHelper.showError(this@ForgotPasswordVerifyActivity, it)
                    }
                ))
        }
    }
    /**
     * Raises the view model's agreed flag for the whole countdown and clears it afterwards. The
     * coroutine is tied to this activity's lifecycle, so it stops if the activity is destroyed.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            repeat(60) {
                binding.sendVerifyCode.text =
                    getString(R.string.count_send_verify_code, 60 - it)
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            // After the last one-second delay the label goes back to the get-code text.
            binding.sendVerifyCode.text = getString(R.string.get_verify_code)
        }
    }
}
