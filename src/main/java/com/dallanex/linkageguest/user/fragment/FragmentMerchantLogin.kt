/*
 * Runs the merchant login screen: it restores a saved phone and password, switches between two
 * login inputs, requests an SMS code behind an image check, and logs in. The forgot password,
 * code, login and both register buttons each pass through their own 800 ms debounce before acting.
 * A successful LoginApi login hands the profile to AccountManager, saves the credentials encrypted
 * or wipes them, and opens the main screen. Saved data is one encrypted JSON string under the
 * device key "merchant", written after login and read back by loadSavedCredentials when the view
 * is created. The view model holds the form state that the buttons and the countdown read and
 * write.
 */
package com.dallanex.linkageguest.user.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.FragmentMerchantLoginBinding
import com.dallanex.linkageguest.user.LoginActivity
import app.common.CacheStore
import app.common.CipherUtils
import app.common.JPushIdStore
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.gateway.LoginApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.profile.AccountManager
import app.profile.UserProfile
import app.ui.agreement.AgreementTextBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.helper.FragmentUiHelper

/**
 * The host must be a LoginActivity, because the login success path casts activity to that type to
 * show the initial password tip.
 */
class FragmentMerchantLogin : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_merchant_login

    /**
     * Casts the base class binding on every access, so it can only be used while the fragment's
     * view exists.
     */
    private val binding: FragmentMerchantLoginBinding
        get() = getBinding() as FragmentMerchantLoginBinding

    /**
     * Set in onViewCreated and also assigned to binding.viewModel, so after that vm and
     * binding.viewModel are the same object.
     */
    private lateinit var vm: BtnAvailableVM

    override fun refreshData() {
        super.refreshData()
        // Any exception from reaching the binding or moving focus is printed and swallowed, so a
        // refresh never fails its caller.
        try {
            binding.actionLogin.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = FragmentUiHelper.createViewModel(this, BtnAvailableVM::class.java)
        binding.viewModel = vm
        // Runs before the listeners are wired, so a restored phone is already in the form state
        // when the buttons become clickable.
        loadSavedCredentials()
        binding.btnLogin.setOnClickListener { v ->
            onToggleLoginMode(v)
        }
        // Each listener keeps its own timestamp in a captured local, so the debounces of different
        // buttons do not affect one another.
        var tipLoginBtnClickTime: Long = 0
        binding.actionForgotPassword.setOnClickListener { v ->
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - tipLoginBtnClickTime
            // The time is stored before the check, so dropped clicks also restart the window:
            // clicks at 0, 500 and 1200 ms let only the first through, since each later gap is
            // under 800 ms.
            tipLoginBtnClickTime = System.currentTimeMillis()
            if (interval < 800
            ) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("fromPath", "/user/login")
            bundle.putString("targetPath", "/user/SetNewPasswordActivity")
            bundle.putString("type", "MERCHANT")
            bundle.putString("desc", "通过验证后可修改登录密码")
            Router.navigate(
                requireContext(),
                "/user/ForgotPasswordVerifyActivity",
                bundle
            )
        }
        var clickTime: Long = 0
        binding.sendVerifyCode.setOnClickListener { v ->
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - clickTime
            clickTime = System.currentTimeMillis()
            if (interval < 800
            ) {
                return@setOnClickListener
            }

            // 优先使用自动填充的手机号，没有则使用用户输入
            val savedPhone = binding.viewModel?.savedPhone
            // Uses the same source as the login button: the saved full number in savedPhone first,
            // then the typed text.
            val phone =
                if (savedPhone != null && !TextUtils.isEmpty(savedPhone.get())) {
                    savedPhone.get()
                } else {
                    binding.inputVerifyCode.getTextWithoutSpace()
                }

            // A number that fails MoneyFormatter.isMobileNumber gets the phone error toast, and no
            // image check is shown.
            if (!MoneyFormatter.isMobileNumber(phone)) {
                showToast(ResourceTexts.phoneNumError)
                return@setOnClickListener
            }

            DialogFactory.showImageVerifyDialogForFragment(this,
                { dialog, verified ->
                    if (verified) {
                                // Once the image check passes, the code request is sent and the
                                // dialog closed one second later on the main handler; a failed
                                // check does nothing.
                                MainHandler.postDelay(1000) {
                                    requestVerifyCode(phone)
                                    dialog.dismissAllowingStateLoss()
                                }
                    }
                })
        }
        var clickLog: Long = 0
        binding.actionLogin.setOnClickListener { v ->
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - clickLog
            clickLog = System.currentTimeMillis()
            if (interval < 800
            ) {
                return@setOnClickListener
            }
            // The agreement box is checked before the phone, so an unchecked box stops the click
            // even when the number is invalid.
            if (isAgreementChecked()) {
                // 优先使用自动填充的手机号，没有则使用用户输入
                val savedPhone = binding.viewModel?.savedPhone
                // The saved full number in savedPhone wins over typed input, because the phone field
                // shows only a masked copy of it.
                val phone =
                    if (savedPhone != null && !TextUtils.isEmpty(savedPhone.get())) {
                        savedPhone.get()
                    } else {
                        binding.inputVerifyCode.getTextWithoutSpace()
                    }

                if (!MoneyFormatter.isMobileNumber(phone)) {
                    showToast(ResourceTexts.phoneNumError)
                    return@setOnClickListener
                }

                // When useSmsMode is true the secret is read from inputPassword and sent with type
                // "PASSWORD"; otherwise inputAccount is read and "VERIFY_CODE" is sent. Both
                // expressions test the same flag, so the text and the type always match.
                val pwordOrCode =
                    if (vm.useSmsMode.get()) { binding.inputPassword.getTextWithoutSpace() } else{binding.inputAccount.getTextWithoutSpace()}
                // Only the success callback dismisses the loading indicator here; the error
                // callback hands the error to FragmentUiHelper.showError.
                FragmentUiHelper.showLoading(this)
                ApiClient.createService(LoginApi::class.java)
                    .login(
                        phone!!, pwordOrCode!!,
                        JPushIdStore.jpushId, if (vm.useSmsMode.get()) {
                        "PASSWORD"
                    } else {
                        "VERIFY_CODE"
                    })
                    .enqueue(
                        LambdaCallback({ merchantInfo ->
                            val profile = UserProfile(null, merchantInfo)
                            FragmentUiHelper.dismissLoading(this)
                            // The login is recorded before the password type check; a merchant
                            // whose passwordType is "I" then gets the initial password tip, and
                            // neither the credential saving nor the navigation below runs.
                            AccountManager.loginSuccess(
                                AccountManager.UserType.MERCHANT,
                                profile
                            )
                            // 检查密码类型
                            if (profile.merchantInfo != null && "I" == profile.merchantInfo!!.passwordType) {
                                (activity as LoginActivity).showInitialPasswordTip("MERCHANT")
                            } else {
                                // Credentials are saved only when the view model's visible flag is
                                // true; otherwise the "merchant" entry is overwritten with an
                                // empty string, so the next loadSavedCredentials finds nothing to
                                // fill.
                                if (binding.viewModel?.visible?.get() == true) {
                                    val userObj = JSONObject()
                                    userObj.put("username", phone)
                                    userObj.put(
                                        "password", if (vm.useSmsMode.get()) {
                                            // The password is stored only for logins made with
                                            // useSmsMode true; the other mode saves an empty
                                            // string, so a later toggle copies nothing into
                                            // verifyCode.
                                            pwordOrCode
                                        } else ""
                                    )
                                    // The JSON, shaped like
                                    // {"username":"13812345678","password":"..."}, is encrypted
                                    // with CipherUtils here and decrypted with it in
                                    // loadSavedCredentials.
                                    CacheStore.putDeviceString(
                                        "merchant",
                                        CipherUtils.encrypt(userObj.toString())
                                    )
                                } else {
                                    CacheStore.putDeviceString("merchant", "")
                                }
                                // The host activity is finished in the action passed to
                                // Router.navigate along with the main screen route.
                                Router.navigate(
                                    requireContext(),
                                    "/merchant/main/MainActivity",
                                    action = {
                                        activity?.finish()
                                    })
                            }
                        }, { error ->
                            FragmentUiHelper.showError(this, error)
                        }))
            }
        }
        var registbtnClickTime: Long = 0
        binding.actionRegister.setOnClickListener { v ->
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - registbtnClickTime
            registbtnClickTime = System.currentTimeMillis()
            if (interval < 800
            ) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("type", "MERCHANT")
            Router.navigate(requireContext(), "/user/register", bundle)
        }
        var posBtnClickTime: Long = 0
        binding.actionRegisterPosMer.setOnClickListener { v ->
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - posBtnClickTime
            posBtnClickTime = System.currentTimeMillis()
            if (interval < 800
            ) {
                return@setOnClickListener
            }
            Router.navigate(requireContext(), "/user/BindPosMerActivity")
        }
        binding.checkProtocol.setOnClickListener { v ->
            if ("TRUE" == CacheStore.getDeviceValue("YOUKE")) {
                binding.checkProtocol.checkBoxEnable = true
                val checked = binding.checkProtocol.isChecked
                binding.checkProtocol.setChecked(!checked)
                binding.checkProtocol.checkBoxEnable = false
            } else {
                openPrivacyPolicy()
            }
        }
    }

    /**
     * Any delete key press on the phone field wipes the whole restored login, not just one
     * character; returning false still lets the field handle the key.
     */
    private fun onDeleteKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            clearInputs()
        }
        return false
    }

    private fun onToggleLoginMode(v: View?) {
        // Switching useSmsMode to true copies a non-empty savedPassword into verifyCode; switching
        // it back clears verifyCode only when a saved password exists, so typed text survives the
        // toggle when nothing was saved.
        vm.useSmsMode.set(!vm.useSmsMode.get())
        if (vm.useSmsMode.get() == true) {
            if (!TextUtils.isEmpty(vm.savedPassword.get())) {
                vm.verifyCode.set(vm.savedPassword.get())
            }
        }
        if (vm.useSmsMode.get() != true) {
            if (!TextUtils.isEmpty(vm.savedPassword.get())) {
                vm.verifyCode.set("")
            }
        }
    }

    /**
     * 打开隐私政策页面
     */
    private fun openPrivacyPolicy() {
        // The status in the page address is "TRUE" only when the device value "YOUKE" equals
        // "TRUE", and "FALSE" for null or any other value.
        val status = if ("TRUE" == CacheStore.getDeviceValue("YOUKE")) {
            "TRUE"
        } else {
            "FALSE"
        }
        val url =
            "https://h5.payments.example/app-merchant-uk/privacy?protocolStatus=" + status + "&userReadKey=" + "YOUKE"
        Router.openWebPage(requireContext(), "/merchant/web/WebMerchantActivity", url, "")
    }


    /**
     * 请求验证码
     */
    private fun requestVerifyCode(phone: String?) {
        // phone is asserted non-null; the click handler has already passed it through the mobile
        // number check.
        ApiClient.createService(LoginApi::class.java)
            .sendLoginPassCode(phone!!)
            .enqueue(
                LambdaCallback(
                    { onVerifyCodeSent() },
                    { error -> onVerifyCodeError(error) })
            )
    }

    /**
     * 验证码发送成功
     */
    private fun onVerifyCodeSent() {
        showToast(ResourceTexts.sendVerifyCodeSuccess)
        startCountDown()
    }

    /**
     * 验证码发送失败
     */
    private fun onVerifyCodeError(error: Throwable) {
        FragmentUiHelper.showError(this, error)
    }

    private fun startCountDown() {
        // Counts from 60 s down to 1 s, one second per step, with agreed set true for that time.
        // The loop stops when the fragment's lifecycle scope is cancelled, and agreed is reset then
        // too.
        val vm = binding.viewModel
        // Launched in lifecycleScope, so the countdown ends when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            vm?.agreed?.set(true)
            try {
                for (countdown in 60 downTo 1) {
                    binding.sendVerifyCode.text =
                        getString(CommonR.string.count_send_verify_code, countdown)
                    delay(1000L)
                }
            } finally {
                vm?.agreed?.set(false)
            }
            // Runs only after all 60 steps finish; on cancellation the finally block resets
            // agreed, but this label reset is skipped.
            binding.sendVerifyCode.text = getString(CommonR.string.get_verify_code)
        }
    }

    /**
     * 清除输入框内容
     */
    private fun clearInputs() {
        // Clears both the masked and the full copies of the phone and password, so the next login
        // or code request reads the typed phone instead of a stale savedPhone.
        binding.viewModel?.phone?.set("")
        binding.viewModel?.verifyCode?.set("")
        binding.viewModel?.savedPhone?.set("")
        binding.viewModel?.savedPassword?.set("")
        // The delete-key listener is removed, so once the form is cleared the delete key edits
        // text normally.
        binding.inputVerifyCode.setOnKeyListener(null)
        binding.inputVerifyCode.clearInput()
    }

    /***
     * 1、从device读取已保存的用户信息
     * 2、如果存在，自动填入登录表单
     */
    private fun loadSavedCredentials() {
        // 读取保存的登录信息
        val annotation = CacheStore.getDeviceString("merchant")
        // Nothing is restored when the stored value is empty or decrypts to empty text; the
        // agreement text below is set up in every case.
        if (!TextUtils.isEmpty(annotation)) {
            val decrypted = CipherUtils.decrypt(annotation!!)
            if (!TextUtils.isEmpty(decrypted)) {
                try {
                    val json = JSONObject(decrypted)
                    // The characters at index 3 to 6 are masked, so "13812345678" shows as
                    // "138****5678". A username shorter than 7 characters, or JSON missing either
                    // key, throws and lands in the catch below.
                    binding.viewModel?.phone?.set(
                        json.getString("username").replaceRange(
                            3,
                            7,
                            "****"
                        ).toString()
                    )
                    // savedPhone keeps the unmasked number and savedPassword the saved password, so a
                    // later login or code request can use them.
                    binding.viewModel?.savedPhone?.set(json.getString("username"))
                    binding.viewModel?.savedPassword?.set(json.getString("password"))
                    // The delete-key and clean-button hooks are wired only when saved credentials
                    // were restored.
                    binding.inputVerifyCode.setOnKeyListener { v, keyCode, event ->
                        onDeleteKey(
                            v,
                            keyCode,
                            event
                        )
                    }
                    binding.inputVerifyCode.setOnCleanBtnClickListener { clearInputs() }
                } catch (e: Exception) {
                    // Any parse or masking failure wipes the partly filled form rather than
                    // leaving a half-restored login.
                    clearInputs()
                }
            }
        }
        // 设置协议文本可点击
        binding.tvVerifyHint.text = AgreementTextBuilder.buildAgreementText(
            requireContext(),
            { openPrivacyAction() },
            { openAgreementAction() }
        )
        // LinkMovementMethod lets the clickable spans in the agreement text reach the privacy and
        // agreement actions.
        binding.tvVerifyHint.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openPrivacyAction() {
        openPrivacyPolicy()
    }

    private fun openAgreementAction() {
        Router.openWebPage(
            requireContext(),
            "/merchant/web/WebMerchantActivity",
            "https://h5.payments.example/app-merchant-uk/agreement",
            ""
        )

    }

    /**
     * Returns whether the protocol box is checked; when it is not, the protocol row shakes and a
     * toast is shown before false is returned.
     */
    fun isAgreementChecked(): Boolean {
        return if (!binding.checkProtocol.isChecked) {
            DialogFactory.playShakeAnimation(
                binding.llProtocol,
                0.9f,
                1.1f,
                3f,
                3000L
            )
            showToast(ResourceTexts.uncheckedProtocolText)
            false
        } else {
            true
        }
    }
}
