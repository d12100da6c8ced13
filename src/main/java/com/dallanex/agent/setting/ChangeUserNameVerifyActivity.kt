/*
 * First step of a username change: the screen shows the current username passed through maskPhone,
 * and after an image check it requests an SMS code from sendChangeUserNameSms, which takes no
 * number. The code typed into inputNewName is sent to verifyChangerUserNameSms, and success opens
 * ChangeNewUserNameVerifyActivity by its route. A successful SMS request starts a 60-second
 * countdown that keeps viewModel.agreed true meanwhile. Both buttons ignore any tap that comes
 * within 800 ms of the previous tap on the same button.
 */
package com.dallanex.agent.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityChangeUserNameVerifyBinding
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
import app.profile.AgentUserProfile
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import com.dallanex.agent.http.api.user.UserAgentApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/agent/setting/ChangeUserNameVerifyActivity")
class ChangeUserNameVerifyActivity : BaseActivity() {
    override val binding: ActivityChangeUserNameVerifyBinding
        get() = super.binding as ActivityChangeUserNameVerifyBinding

    private var viewModel: BtnAvailableVM? = null
    /**
     * This is the agent part of the stored profile, read once in initUI; its username fills the
     * masked phone field.
     */
    private var userInfo: AgentUserProfile? = null
    private fun initUI() {
        userInfo = AccountManager.getUserProfile()?.agentInfo
        // If the profile or its username is missing, the phone field is left unset.
        userInfo?.username?.let {
            viewModel?.phone?.set(MoneyFormatter.maskPhone(it))
        }
    }

    private fun startCountDown() {
        // The coroutine is tied to lifecycleScope, so the 60 one-second steps stop if the activity
        // is destroyed.
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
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
        bind(R.layout.activity_change_user_name_verify)
        viewModel = createViewModel(BtnAvailableVM::class.java)
        // canVerify is set here and nowhere else in this class.
        viewModel?.canVerify?.set(true)
        binding.viewModel = viewModel
        var lastSendClick: Long = 0
        binding.btnNext.setOnClickListener {

            val clickTime = System.currentTimeMillis()
            val elapsed = clickTime - lastSendClick
            // The timestamp moves on every tap, ignored or not, so with steady taps every 500 ms
            // every tap after the first is dropped.
            lastSendClick = System.currentTimeMillis()
            if (elapsed < 800L) {
                return@setOnClickListener
            }
            // No phone input is checked before the image dialog, and the request below takes no
            // number.
            DialogFactory.showImageVerifyDialog(this) { imageVerifyDialog: ImageVerifyDialog, verified: Boolean ->
                if (verified) {//验证成功
                    // Waits 1000 ms after a successful image check before requesting the code and
                    // closing the dialog.
                    MainHandler.postDelay(1000) {
                        requestVerifyCodeForUser()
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
            val verifyCodeFromSfm = binding.inputNewName.getTextWithoutSpace()
            // Codes shorter than 6 characters, such as 5 digits, are rejected; 6 or more go to the
            // server.
            if (TextUtils.isEmpty(verifyCodeFromSfm) || verifyCodeFromSfm.length < 6) {
                showToast(ResourceTexts.verifyCodeError)
                return@setOnClickListener
            }
            showLoading()
            submitVerifyCode(verifyCodeFromSfm)
        }
        // initUI runs after binding.viewModel is set, so the masked phone is written into the same
        // model that was bound to the layout.
        initUI()
    }


    private fun requestVerifyCodeForUser() {
        // Loading covers the request and is dismissed before the success toast.
        showLoading()
        ApiClient.createService(UserAgentApi::class.java).sendChangeUserNameSms().enqueue(LambdaCallback(
            {
                dismissLoading()
                showToast(
                    ResourceTexts.sendVerifyCodeSuccess
                )
                startCountDown()
            },
            {
                showError(it)
            }
        ))
    }

    private fun submitVerifyCode(verifyCodeFromSfm: String) {
        ApiClient.createService(UserAgentApi::class.java).verifyChangerUserNameSms(verifyCodeFromSfm)
            .enqueue(LambdaCallback(
                {
                    dismissLoading()
                    // The next screen opens only after the server accepts this code.
                    Router.navigate(this, "/agent/setting/ChangeNewUserNameVerifyActivity")
                },
                {
                    showError(it)
                }
            ))
    }
}
