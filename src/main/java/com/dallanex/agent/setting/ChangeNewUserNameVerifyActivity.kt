/*
 * Second step of a username change: the user types a phone number into inputVerifyCode and passes
 * an image check, and an SMS code is then sent to that number. The user types the code into
 * inputNewName, and both values are submitted to changeUserName. A successful send starts a
 * 60-second coroutine countdown that rewrites btnNext's label and keeps viewModel.agreed true
 * until it ends. A successful change opens a dialog that cannot be dismissed; its confirm button
 * logs the account out and opens login in a new task.
 */
package com.dallanex.agent.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityChangeNewUserNameVerifyBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.ImageVerifyDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import app.http.LambdaCallback
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.network.headers.ApiClient
import app.profile.AccountManager
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import com.dallanex.agent.http.api.user.UserAgentApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ChangeUserNameVerifyActivity navigates to this route string after its own code check succeeds.
 */
@Route(path = "/agent/setting/ChangeNewUserNameVerifyActivity")
class ChangeNewUserNameVerifyActivity : BaseActivity() {
    /**
     * Casts the base class binding to this screen's generated binding type, so it is read only
     * after bind() in onCreate.
     */
    override val binding: ActivityChangeNewUserNameVerifyBinding
        get() = super.binding as ActivityChangeNewUserNameVerifyBinding

    private var viewModel: BtnAvailableVM? = null
    private fun startCountDown() {
        // The coroutine is tied to lifecycleScope, so the loop stops if the activity is destroyed;
        // 60 steps of 1000 ms keep agreed true for about one minute.
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            // The label counts down 60s, 59s and so on to 1s, and after the loop the original
            // get-code text is restored.
            for (i in 60 downTo 1) {
                binding.btnNext.text = "${i}s后获取"
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            binding.btnNext.text = "获取验证码"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_new_user_name_verify)
        viewModel = createViewModel(BtnAvailableVM::class.java)
        binding.viewModel = viewModel
        // This holds the time of the last tap on btnNext. It starts at 0, so the first tap always
        // passes the 800 ms check.
        var lastSendClick: Long = 0
        binding.btnNext.setOnClickListener {

            val clickTime = System.currentTimeMillis()
            val elapsed = clickTime - lastSendClick
            // The time is updated even for ignored taps, so with taps at 0, 500 and 1000 ms only
            // the first gets through, because each later tap is 500 ms after the one before.
            lastSendClick = System.currentTimeMillis()
            if (elapsed < 800L) {
                return@setOnClickListener
            }
            val phoneNum = binding.inputVerifyCode.getTextWithoutSpace()
            // The typed phone number must pass this check before the image dialog opens or any SMS
            // is requested.
            if (!MoneyFormatter.isMobileNumber(phoneNum)) {
                showToast(ResourceTexts.phoneNumError)
                return@setOnClickListener
            }

            DialogFactory.showImageVerifyDialog(this) { imageVerifyDialog: ImageVerifyDialog, verified: Boolean ->
                if (verified) {//验证成功
                    // After a successful image check, this waits 1000 ms on the main thread,
                    // requests the SMS for the phone number read at tap time, and then closes the
                    // dialog.
                    MainHandler.postDelay(1000) {
                        requestVerifyCode(phoneNum!!)
                        imageVerifyDialog.dismissAllowingStateLoss()
                    }

                }

            }
        }
        var lastNextClick: Long = 0
        binding.btnSubmit.setOnClickListener {

            val clickTime = System.currentTimeMillis()
            val elapsed = clickTime - lastNextClick
            lastNextClick = System.currentTimeMillis()
            if (elapsed < 800L) {
                return@setOnClickListener
            }
            val phoneNum = binding.inputVerifyCode.getTextWithoutSpace()
            if (!MoneyFormatter.isMobileNumber(phoneNum)) {
                showToast(ResourceTexts.phoneNumError)
                return@setOnClickListener
            }
            val verifyVode = binding.inputNewName.getTextWithoutSpace()
            // isEmpty short-circuits the length test; a 5-character code is rejected, and 6 or
            // more characters pass.
            if (TextUtils.isEmpty(verifyVode) || verifyVode.length < 6) {
                showToast(ResourceTexts.verifyCodeError)
                return@setOnClickListener
            }
            // Loading is dismissed in submitNameChange's success branch, just before the relogin
            // dialog appears.
            showLoading()
            submitNameChange(phoneNum!!, verifyVode)
        }
    }


    /**
     * Sends the SMS to the given number; only a successful response starts the countdown.
     */
    private fun requestVerifyCode(phone: String) {
        ApiClient.createService(UserAgentApi::class.java).sendChangeUserNameSms(phone).enqueue(LambdaCallback(
            {
                showToast(ResourceTexts.sendVerifyCodeSuccess)
                startCountDown()
            },
            {
                showError(it)
            }
        ))
    }

    private fun submitNameChange(phone: String, verifyCode: String) {
        // The arguments go in code-then-phone order.
        ApiClient.createService(UserAgentApi::class.java).changeUserName(verifyCode, phone).enqueue(LambdaCallback(
            {
                dismissLoading()
                showReloginDialog()
            },
            {
                showError(it)
            }
        ))
    }

    /**
     * Back presses and outside touches are both disabled, so the confirm button is the only way
     * out of this dialog.
     */
    private fun showReloginDialog() {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "变更成功，请重新登录",
            17
        )
            .setCancelButton(8)
            .setConfirmButton(
                "确定并重新登录", 0,
                {
                    logoutAndNavigateLogin()
                    it.dismissAllowingStateLoss()
                }, DisplayUtil.dp2px(50f, resources)
            )
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    /**
     * Clears the login state first, then opens the login route in a new task.
     */
    private fun logoutAndNavigateLogin() {
        AccountManager.logoutSucc()
        Router.openPageNewTask(this, "/user/login")
    }
}
