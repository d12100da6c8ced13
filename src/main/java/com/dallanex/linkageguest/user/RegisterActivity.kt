/*
 * Registers either an agent or a merchant, depending on the routed "type" extra. "AGENT" shows the
 * invite-code field and calls the agent user API, and "MERCHANT" calls the merchant login API. The
 * user first passes an image check to request an SMS code, which starts a 60-second countdown. The
 * register button then validates the inputs, but only once the protocol checkbox is ticked. An
 * agent is registered and logged in here, while a merchant only has the code checked and is sent
 * to the set-password screen to finish. Tapping the checkbox flips it only when the device value
 * "YOUKE" reads "TRUE"; otherwise the tap opens the privacy page.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityRegisterBinding
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.network.headers.ApiClient as AgentApiClient
import app.profile.AccountManager
import app.profile.UserProfile
import app.common.CacheStore
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.gateway.LoginApi
import com.dallanex.agent.http.api.user.UserAgentApi as UserApi
import app.ui.agreement.AgreementTextBuilder
import com.dallanex.common.ui.view.setSafeListener as safeClick
import ui.helper.createViewModel
import ui.helper.dismissLoading as hideLoading
import ui.helper.showError
import ui.helper.showLoading
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/user/register")
class RegisterActivity : BaseActivity() {

    /**
     * Narrows the base binding to this layout's type, so it is read only after bind() in onCreate
     * has run.
     */
    override val binding: ActivityRegisterBinding
        get() = super.binding as ActivityRegisterBinding

    /**
     * Filled from the "type" extra by inject(). Every request branch compares it with "AGENT" or
     * "MERCHANT", so any other value, including null, sends no request.
     */
    @Autowired
    @JvmField
    var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind(R.layout.activity_register)
        binding.viewModel = createViewModel(BtnAvailableVM::class.java)

        // type stays null until this call, so the title and invite-field lines below must stay
        // after it.
        ARouter.getInstance().inject(this)

        initUI()

        binding.goLogin.safeClick{
            Router.openPageNewTask(this, "/user/login")// 返回登录页面
        }
        binding.sendVerifyCode.safeClick {
            // A failed image check does nothing. On success the code request waits 1000 ms, and
            // the dialog is dismissed in the same delayed block.
            DialogFactory.showImageVerifyDialog(this@RegisterActivity) { dialog, isSuccess ->
                if (isSuccess) {
                    MainHandler.postDelay(1000) {
                        requestVerifyCode()
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
        binding.actionRegister.safeClick {
            if (binding.protocolCheckBox.isChecked) {
                //注册！！！！
                submitRegistration()
            } else {
                showToast(ResourceTexts.uncheckedProtocolText)
            }
        }

        // Only "AGENT" picks the agent title; null or any other type shows the merchant title and
        // hides the invite field.
        binding.titleDesc.text = if ("AGENT" == type) getString(CommonR.string.register_youke) else getString(CommonR.string.register_merchant)
        binding.inviteCodeInput.visibility = if ("AGENT" == type) View.VISIBLE else View.GONE
        binding.protocolCheckBox.setOnClickListener {
            val phoneNum = binding.phoneInput.getTextWithoutSpace()
            // A valid phone number is required before the box can be flipped or the privacy page
            // opened.
            if (!MoneyFormatter.isMobileNumber(phoneNum)) {
                showToast(ResourceTexts.phoneNumError)
                return@setOnClickListener
            }
            if ("TRUE" == CacheStore.getDeviceValue("YOUKE")) {
                // The enable flag is set true around the flip and false after it, so the box ends
                // disabled whatever its checked state.
                binding.protocolCheckBox.checkBoxEnable = true
                val isChecked = binding.protocolCheckBox.isChecked
                binding.protocolCheckBox.isChecked = !isChecked
                binding.protocolCheckBox.checkBoxEnable = false
            } else {
                openPrivacyPolicy()
            }
        }
    }

    private fun initUI() {
        // Builds the agreement text with two tappable parts; the user-service part opens the agent
        // or merchant agreement page by type.
        binding.titleText.text = AgreementTextBuilder.buildAgreementText(
            context = this,
            onPrivacyClick = {
                openPrivacyPolicy()
            },
            onUserServiceClick = {
                if ("AGENT" == type){
                    Router.openWebPage(this,
                        "/agent/web/WebAgentActivity",
                        "https://h5.portal.example/app-agent-uk/agreement",
                        "")
                }else {
                    Router.openWebPage(this,
                        "/merchant/web/WebMerchantActivity",
                        "https://h5.portal.example/app-merchant-uk/agreement",
                        "")
                }
            })
        // Without LinkMovementMethod the clickable spans in the agreement text would not receive
        // taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openPrivacyPolicy() {
        // Passes the read status and the key "YOUKE", the same device value checked in the
        // checkbox handler. Like the agreement link, the page follows the type.
        val protocolStatus = if ("TRUE" == CacheStore.getDeviceValue("YOUKE")) "TRUE" else "FALSE"
        // The slug goes into the URL path. For example, type "AGENT" with the device value "TRUE"
        // gives …/app-agent-uk/privacy?protocolStatus=TRUE&userReadKey=YOUKE.
        val app = if ("AGENT" == type) "agent" else "merchant"
        Router.openWebPage(
            this,
            if ("AGENT" == type) "/agent/web/WebAgentActivity" else "/merchant/web/WebMerchantActivity",
            "https://h5.portal.example/app-$app-uk/privacy?protocolStatus=${protocolStatus}&userReadKey=YOUKE",
            ""
        )
    }

    /**
     * The checks run in order: invite code (agents only), phone number, then SMS code. The first
     * failure shows a toast and returns before the loading indicator appears.
     */
    private fun submitRegistration() {
        val account = binding.inviteCodeInput.getTextWithoutSpace()
        if (type ==  "AGENT" && (account == null || account.isBlank())) {
            showToast(ResourceTexts.invitationCodeError)
            return
        }

        // Holds the phone number from the phone field and is sent as the first argument of both
        // requests.
        val password = binding.phoneInput.getTextWithoutSpace()
        if (!MoneyFormatter.isMobileNumber(password)) {
            showToast(ResourceTexts.phoneNumError)
            return
        }

        val verifyCode = binding.confirmInput.getTextWithoutSpace()
        if (verifyCode == null || verifyCode.isBlank()) {
            showToast(ResourceTexts.verifyCodeError)
            return
        }

        showLoading()

        // A merchant is not created here. The server only checks the phone and code, and the
        // password step finishes the registration.
        if (type ==  "MERCHANT") {
            var serverRequest = ApiClient.createService(LoginApi::class.java).checkRegisterCode(password!!, verifyCode)
            serverRequest.enqueue(LambdaCallback({
                hideLoading()
                navigateToSetPassword(password)
            }, {
                showError(it)
            }))
        }else if (type ==  "AGENT") {
            // An agent is registered in one call with phone, code and invite code; the !! is
            // backed by the blank check at the top.
            var serverRequest = AgentApiClient.createService(UserApi::class.java).register(password!!, verifyCode, account!!)
            serverRequest.enqueue(LambdaCallback({
                // The agent response fills the first slot of UserProfile and leaves the merchant
                // slot null, and login happens before the main page opens.
                val userProfile = UserProfile(it, null)
                hideLoading()
                AccountManager.loginSuccess(AccountManager.UserType.AGENT, userProfile)
                Router.openPageNewTask(this, "/agent/main/MainActivity")
            }, {
                showError(it)
            }))
        }
    }

    /**
     * 导航到设置密码界面
     */
    private fun navigateToSetPassword(phoneNumber: String) {
        // The keys match fields injected in SetNewPasswordActivity. No checkCode or fromPath is
        // passed, and only its "MERCHANT_REGISTER" branch, which uses neither, is reached from
        // here.
        val bundle = Bundle().apply {
            putString("userName", phoneNumber)
            putString("targetPath", "/merchant/main/MainActivity")
            putString("type", "MERCHANT_REGISTER")
        }
        Router.navigate(this, "/user/SetNewPasswordActivity", bundle)
    }

    //发送验证码
    private fun requestVerifyCode() {
        var phoneNum = binding.phoneInput.getTextWithoutSpace()
        // The number is validated again at send time, since it may have changed after the image
        // dialog opened.
        if (!MoneyFormatter.isMobileNumber(phoneNum)) {
            showToast(getString(CommonR.string.error_phone_num))
            return
        }

        if (type ==  "MERCHANT") {
            var serverRequest = ApiClient.createService(LoginApi::class.java).getSecurityCode(phoneNum!!)
            serverRequest.enqueue(LambdaCallback({
                showToast(ResourceTexts.sendVerifyCodeSuccess)
                startCountDown()
            }, {
               showError(it)
            }))
        }else if (type == "AGENT"){
            var serverRequest = AgentApiClient.createService(UserApi::class.java).sendVerifyCodeForRegister(phoneNum!!)
            serverRequest.enqueue(LambdaCallback({
                showToast(ResourceTexts.sendVerifyCodeSuccess)
                startCountDown()
            }, {
                showError(it)
            }))
        }
    }

    private fun startCountDown() {
        // Runs in lifecycleScope, so the countdown stops if the activity is destroyed. agreed is
        // set true for the whole countdown and false again at the end.
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            var count = 60
            while (count > 0) {
                // Shows 60s down to 1s at one-second steps, and the default label returns after
                // the 60th delay.
                binding.sendVerifyCode.text = "${count}s后获取"
                delay(1000L)
                count--
            }
            binding.viewModel?.agreed?.set(false)
            binding.sendVerifyCode.text = ResourceTexts.verifyCodeText
        }
    }

}
