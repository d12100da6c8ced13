/*
 * Drives a screen where a merchant verifies by SMS code before changing their username. The verify
 * button opens an image-verification dialog. Once that passes, the screen asks the server for an
 * SMS code and starts a 60-second countdown on the button. The submit button sends the typed code
 * for checking and, if it is accepted, routes to the next username-change screen. The button state
 * is shared with the layout through the BtnAvailableVM bound on creation.
 */
package com.dallanex.merchant.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityChangeMerUserNameBinding
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.LoginApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.merchant.MerchantAuthHelper
import app.model.SendSmsCheck
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading

@Route(path = "/merchant/setting/ChangeMerUserNameActivity")
class ChangeMerUserNameActivity : BaseActivity() {

    private var btnViewModel: BtnAvailableVM? = null

    override val binding: ActivityChangeMerUserNameBinding
        get() = super.binding as ActivityChangeMerUserNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_mer_user_name)

        // The view model is attached to the binding here, so the layout and the countdown read the
        // same instance through binding.viewModel.
        btnViewModel = createViewModel(BtnAvailableVM::class.java)
        btnViewModel?.canVerify?.set(true)
        binding.viewModel = btnViewModel

        // Clicks within 800 ms of the previous one are ignored
        var lastVerifyClickTime = 0L
        binding.verifyButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastVerifyClickTime
            lastVerifyClickTime = System.currentTimeMillis()
            // The time is stored before this check, so a burst of taps stays blocked for as long
            // as each tap lands within 800 ms of the one before.
            if (interval < 800L) return@setOnClickListener
            DialogFactory.showImageVerifyDialog(this) { dialog, success ->
                if (!success) return@showImageVerifyDialog
                // After a passed image check, the code request and the dialog dismissal wait 1000
                // ms on the main handler.
                MainHandler.postDelay(1000) {
                    requestVerifyCode()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        // The submit button uses the same 800 ms tap filter as the verify button, with its own
        // timestamp.
        var lastNextClickTime = 0L
        binding.submitButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastNextClickTime
            lastNextClickTime = System.currentTimeMillis()
            if (interval < 800L) return@setOnClickListener
            val verifyCode = binding.userNameInput.getTextWithoutSpace()
            // The code must be non-empty and at least 6 characters, so "12345" shows the toast and
            // "123456" is sent.
            if (!TextUtils.isEmpty(verifyCode) && verifyCode?.length!! >= 6) {
                showLoading()
                checkVerifyCode(verifyCode)
                return@setOnClickListener
            }
            showToast("请输入正确的验证码")
        }

        // If the auth info or its phone number is null, orEmpty passes an empty string to
        // maskPhone.
        btnViewModel?.phone?.set(MoneyFormatter.maskPhone(MerchantAuthHelper.getMerchantAuthInfo()?.phoneNo.orEmpty()))

    }

    private fun requestVerifyCode() {
        showLoading()
        ApiClient.createService(LoginApi::class.java)
            .changeUsernameSendCode()
            .enqueue(LambdaCallback(
                successListener = ::onSendSuccess,
                failureListener = ::onSendError
            ))
    }

    private fun onSendSuccess(data: SendSmsCheck) {
        dismissLoading()
        showToast("验证码发送成功")
        startCountDown()
    }

    private fun onSendError(error: Throwable) {
        showError(error)
    }

    private fun startCountDown() {
        // The loop runs in lifecycleScope, so it stops if the activity is destroyed mid-count.
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            // The label counts from 60s down to 1s, about one second per step, then resets to the
            // original text.
            var count = 60
            while (count > 0) {
                binding.verifyButton.setText("${count}s后获取")
                delay(1_000)
                count--
            }
            binding.viewModel?.agreed?.set(false)
            binding.verifyButton.setText("获取验证码")
        }
    }

    /**
     * The loading indicator is shown by the submit handler and is dismissed here only on success.
     */
    private fun checkVerifyCode(code: String) {
        ApiClient.createService(LoginApi::class.java)
            .changeUsernameCheckCode(code)
            .enqueue(LambdaCallback(
                successListener = ::onVerifySuccess,
                failureListener = ::handleVerifyError
            ))
    }

    private fun handleVerifyError(error: Throwable) {
        showError(error)
    }

    private fun onVerifySuccess(data: Any?) {
        dismissLoading()
        Router.navigate(this, "/merchant/setting/ChangeMerUserNameVerifyActivity")
    }

}
