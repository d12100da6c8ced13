/*
 * Changes the merchant account's username to a phone number once that number is verified by SMS.
 * The send button checks the number, runs an image check, then asks for a code. If the server
 * sends back tips, a dialog shows them, and confirming sends the code through a second endpoint.
 * Both send paths end in a 60-second countdown on the send button. Submitting the number with a
 * code of six or more characters calls the change endpoint, and a dialog that cannot be dismissed
 * then logs the user out and reopens login.
 */
package com.dallanex.merchant.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.base.uikit.utils.MainHandler
import app.common.Router
import app.gateway.LoginApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.profile.AccountManager
import app.common.MoneyFormatter
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityChangeMerUserNameVerifyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/merchant/setting/ChangeMerUserNameVerifyActivity")
class ChangeMerUserNameVerifyActivity : BaseActivity() {
    /**
     * Set in onCreate and assigned as the binding's viewModel; the countdown flips its agreed flag
     * through the binding.
     */
    lateinit var btnAvailableVM: BtnAvailableVM

    /**
     * The base class holds the binding untyped, so this cast only works after bind() in onCreate
     * has inflated this layout.
     */
    override val binding: ActivityChangeMerUserNameVerifyBinding
        get() = super.binding as ActivityChangeMerUserNameVerifyBinding

    /**
     * Reached only from the confirm dialog, so the number is read and checked again here. It uses
     * the confirm form of the send-code call, and on success it starts the same countdown as the
     * plain path.
     */
    fun sendVerifyCodeForPhone() {
        val phone = binding.confirmNameInput.getTextWithoutSpace()
        if (!MoneyFormatter.isMobileNumber(phone)) {
            showToast(getString(com.dallanex.common.R.string.error_phone_num))
            return
        }
        showLoading()
        ApiClient.createService<LoginApi>(LoginApi::class.java).changeUsernameSendCodeConfirm(phone)
            .enqueue(
                LambdaCallback(
                    {
                        dismissLoading()
                        showToast("验证码发送成功")
                        startCountDown()
                    },
                    { showError(it) }
                )
            )
    }

    /**
     * Shows the server's tips text, with null becoming an empty body; confirming re-sends through
     * the confirm endpoint and closes the dialog.
     */
    fun showConfirmDialog(message: String?) {
        DialogFactory.showTipsDialog(
            this,
            "提示",
            message.orEmpty()
        )
            .setConfirmButton("确认修改", callback = fun(dialog) {
                sendVerifyCodeForPhone()
                dialog.dismissAllowingStateLoss()
            })
    }

    /**
     * Runs in lifecycleScope, so the loop is cancelled along with the activity. The label steps
     * 60s, 59s … 1s, one step per second, then resets, about 60 seconds in all; agreed stays true
     * for the whole run.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            for (i in 60 downTo 1) {
                binding.verifyButton.setText("${i}s后获取")
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            binding.verifyButton.setText("获取验证码")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_mer_user_name_verify)
        btnAvailableVM = createViewModel(BtnAvailableVM::class.java)
        binding.viewModel = btnAvailableVM

        // Held in the listener's closure so it lasts between clicks. The time is stored before the
        // check, so every click, even an ignored one, restarts the 800 ms window. With clicks at
        // 0, 500 and 1000 ms, only the first gets through.
        var lastSendClickTime = 0L
        binding.verifyButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastSendClickTime
            lastSendClickTime = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (interval < 800L) return@setOnClickListener
            val name = binding.confirmNameInput.getTextWithoutSpace()
            if (!MoneyFormatter.isMobileNumber(name)) {
                showToast(getString(com.dallanex.common.R.string.error_phone_num))
                return@setOnClickListener
            }
            // Only a passed image check goes on; the code request and the dialog's dismissal are
            // posted together 1000 ms later.
            DialogFactory.showImageVerifyDialog(this@ChangeMerUserNameVerifyActivity,
                fun(dialog, validate) {
                    if (validate) {
                        MainHandler.postDelay(1000) {
                            requestVerifyCode(name!!)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                })
        }
        var lastNextClickTime = 0L
        binding.submitButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastNextClickTime
            lastNextClickTime = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (interval < 800L) return@setOnClickListener
            val name = binding.confirmNameInput.getTextWithoutSpace()
            if (!MoneyFormatter.isMobileNumber(name)) {
                showToast(getString(com.dallanex.common.R.string.error_phone_num))
                return@setOnClickListener
            }
            val code = binding.userNameInput.getTextWithoutSpace()
            // Rejects empty input and anything under six characters; longer codes pass as typed.
            if (TextUtils.isEmpty(code) || code?.length!! < 6) {
                showToast("请输入正确的验证码")
                return@setOnClickListener
            }
            // This loader is hidden in submitVerifyCode's success callback.
            showLoading()
            submitVerifyCode(name!!, code!!)
        }
    }

    /**
     * Non-blank tips mean the server wants confirmation, so the countdown waits for the confirm
     * path. A null body or blank tips count as sent.
     */
    private fun requestVerifyCode(phone: String) {
        showLoading()
        ApiClient.createService(LoginApi::class.java).changeUsernameSendCode(phone)
            .enqueue(
                LambdaCallback(
                    {
                        dismissLoading()
                        val needConfirm = it?.tips
                        if (it != null && needConfirm != null && !needConfirm.isBlank()) {
                            showConfirmDialog(it.tips)
                        } else {
                            showToast("验证码发送成功")
                            startCountDown()
                        }
                    },
                    { showError(it) }
                )
            )
    }

    /**
     * Back and outside touches are turned off, so the only way out is the confirm button, which
     * logs out.
     */
    private fun showChangeSuccessDialog() {
        DialogFactory.showTipsDialog(this, "提示", "变更成功，请重新登录", Gravity.CENTER)
            .setCancelButton(8)
            .setConfirmButton("确定并重新登录", callback = {
                navigateToLogin()
                it.dismissAllowingStateLoss()
            }, padding = DisplayUtil.dp2px(50f, resources))
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    /**
     * Called with the loader already shown; success hides it and opens the success dialog, and
     * failure goes to showError.
     */
    private fun submitVerifyCode(name: String, code: String) {
        ApiClient.createService(LoginApi::class.java).changeUsername(code, name)
            .enqueue(
                LambdaCallback(
                    { dismissLoading(); showChangeSuccessDialog() },
                    { showError(it) }
                )
            )
    }

    /**
     * Clears the session through AccountManager first, then opens login single-top with type
     * MERCHANT in the bundle.
     */
    private fun navigateToLogin() {
        AccountManager.logoutSucc()
        Router.openPageSingleTop(
            this,
            "/user/login", Bundle().apply {
                putString("type", "MERCHANT")
            })
    }
}
