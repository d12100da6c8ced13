/*
 * Runs the agent login screen: it restores an encrypted saved login from device storage, checks
 * the phone number and agreement box, and sends a login through UserAgentApi in one of two modes.
 * The click handlers read the input fields and the BtnAvailableVM fields useSmsMode, savedPhone,
 * savedPassword, agreed and visible, which restoreSavedLogin fills and clearInputFields resets.
 * Sending a code goes through an image check dialog, then the API call, then a 60-step countdown
 * on the button. A successful login records the profile in AccountManager, then either shows an
 * initial-password tip or saves or wipes the stored login and opens the main screen.
 */
package com.dallanex.linkageguest.user.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.databinding.FragmentAgentLoginBinding
import com.dallanex.linkageguest.user.LoginActivity
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.ui.agreement.AgreementTextBuilder
import app.common.CacheStore
import app.common.CipherUtils
import app.common.JPushIdStore
import app.common.MoneyFormatter
import app.common.ResourceTexts
import app.common.Router
import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.profile.UserProfile
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import com.dallanex.agent.http.api.user.UserAgentApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class FragmentAgentLogin : BaseFragment() {

    /**
     * The binding is fetched and cast on each access, so it can be read only while BaseFragment
     * holds a binding of this layout's type.
     */
    private val binding: FragmentAgentLoginBinding
        get() = getBinding() as FragmentAgentLoginBinding

    override fun getLayoutId(): Int = com.dallanex.linkageguest.R.layout.fragment_agent_login

    lateinit var viewModel: BtnAvailableVM

    override fun refreshData() {
        super.refreshData()
        // Any exception thrown while reaching the binding or moving focus is printed and ignored.
        try { binding.actionLogin.requestFocus() } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionRegister.visibility = View.VISIBLE
        viewModel = createViewModel(BtnAvailableVM::class.java)
        binding.viewModel = viewModel

        restoreSavedLogin()

        binding.switchLoginButton.setOnClickListener { onPasswordVisibilityToggle(it) }
        binding.actionLogin.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View) {
                // Ignore clicks that follow the previous one within 800 ms
                val now = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap always passes. It is updated even
                // for ignored taps, so after the first tap, taps 500 ms apart are all dropped
                // because each gap is under 800 ms.
                val gap = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (gap < 800) return
                if (!checkAgreementChecked()) return
                var phone: String? = binding.verifyCodeInput.getTextWithoutSpace()
                // savedPhone holds the full saved number while the field shows the masked one, so a
                // non-empty savedPhone takes the place of whatever is typed.
                if (!TextUtils.isEmpty(binding.viewModel?.savedPhone?.get())) {
                    phone = binding.viewModel?.savedPhone?.get()
                }
                if (!MoneyFormatter.isMobileNumber(phone)) {
                    showToast(ResourceTexts.phoneNumError)
                    return
                }
                // When useSmsMode is true the second value comes from passwordInput, otherwise
                // from accountInput. requestLogin picks the login mode from the same flag.
                val account = if (viewModel.useSmsMode.get()) {
                    binding.passwordInput.getTextWithoutSpace()
                } else {
                    binding.accountInput.getTextWithoutSpace()
                }
                requestLogin(phone, account)
            }
        })
        binding.actionForgotPassword.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View) {
                // Same 800 ms guard as the login button, with its own lastClickTime.
                val now = System.currentTimeMillis()
                val gap = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (gap < 800) return
                val bundle = Bundle()
                // The bundle tells the verify screen where the flow started, which screen follows
                // it, and the account type.
                bundle.putString("fromPath", "/user/login")
                bundle.putString("targetPath", "/user/SetNewPasswordActivity")
                bundle.putString("type", "AGENT")
                bundle.putString("desc", "通过验证后可修改登录密码")
                Router.navigate(requireContext(), "/user/ForgotPasswordVerifyActivity", bundle)
            }
        })

        binding.actionRegister.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                val gap = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (gap < 800) return
                val bundle = Bundle()
                // Only the account type is passed to the register screen.
                bundle.putString("type", "AGENT")
                Router.navigate(requireContext(), "/user/register", bundle)
            }
        })


        binding.sendVerifyCode.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                val gap = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (gap < 800) return
                // Same phone selection and check as the login handler, so with a restored login
                // the code is sent to the full saved number, not the masked text.
                var phone: String? = binding.verifyCodeInput.getTextWithoutSpace()
                if (!TextUtils.isEmpty(binding.viewModel?.savedPhone?.get())) {
                    phone = binding.viewModel?.savedPhone?.get()
                }
                if (!MoneyFormatter.isMobileNumber(phone)) {
                    showToast(ResourceTexts.phoneNumError)
                    return
                }
                (requireActivity() as AppCompatActivity)?.let { activity ->
                    DialogFactory.showImageVerifyDialog(activity) { dialog, success ->
                        if (success) {
                            // The request is sent 1000 ms after the image check succeeds, and the
                            // dialog is dismissed only then. A failed check sends nothing.
                            MainHandler.postDelay(1000) {
                                requestVerifyCode(phone)
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }

        })
        binding.protocolCheckBox.setOnClickListener { onAgreementCheckClick(it) }
    }

    private fun onPasswordVisibilityToggle(view: View?) {
        // Turning the mode on copies a saved password from savedPassword into verifyCode. Turning it
        // off clears verifyCode only when a saved password exists.
        viewModel.useSmsMode.set(!viewModel.useSmsMode.get())
        if (viewModel.useSmsMode.get()) {
            if (!TextUtils.isEmpty(viewModel.savedPassword.get())) viewModel.verifyCode.set(viewModel.savedPassword.get())
        } else if (!viewModel.useSmsMode.get() && !TextUtils.isEmpty(viewModel.savedPassword.get())) {
            viewModel.verifyCode.set("")
        }
    }

    private fun onAgreementCheckClick(view: View?) {
        // Only the exact string "TRUE" toggles the box. A null or any other value opens the
        // privacy page instead.
        if ("TRUE" == CacheStore.getDeviceValue("YOUKE")) {
            // The checkbox is enabled just around setChecked and disabled again, so the box is
            // left disabled after each flip.
            binding.protocolCheckBox.checkBoxEnable = true
            val checked = binding.protocolCheckBox.isChecked
            binding.protocolCheckBox.setChecked(!checked)
            binding.protocolCheckBox.checkBoxEnable = false
        } else {
            openPrivacyPolicy()
        }
    }

    private fun onPrivacyLinkClick() {
        openPrivacyPolicy()
    }

    private fun onAgreementLinkClick() {
        Router.openWebPage(
            requireContext(),
            "/agent/web/WebAgentActivity",
            "https://h5.agentpay.example/app-agent-uk/agreement",  ""
        )
    }

    // Deleting a character from a restored phone number clears the saved login
    private fun onBackspaceKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the key event unconsumed, so the field still handles the delete.
        if (keyCode == KeyEvent.KEYCODE_DEL) clearInputFields()
        return false
    }

    private fun onCleanButtonClick() {
        clearInputFields()
    }

    /**
     * Resets the state that restoreSavedLogin fills. It is public and is also reached from the
     * backspace listener and the clean button.
     */
    fun clearInputFields() {
        binding.viewModel?.phone?.set( "")
        binding.viewModel?.verifyCode?.set("")
        binding.viewModel?.savedPhone?.set("")
        binding.viewModel?.savedPassword?.set("")
        // Dropping the key listener means later deletes act on the typed number only. Clearing
        // savedPhone above makes the typed input the number that is sent.
        binding.verifyCodeInput.setOnKeyListener(null)
        binding.verifyCodeInput.clearInput()
    }

    /**
     * The saved entry is encrypted JSON with "username" and "password". savedPassword keeps the saved
     * password so switching modes can restore it.
     */
    private fun restoreSavedLogin() {
        val deviceString =
            CacheStore.getDeviceString("agent")
        // A null or empty stored string skips decryption, and an empty decrypt result also leaves
        // the fields as they were.
        if (!TextUtils.isEmpty(deviceString)) {
            val decrypt = CipherUtils.decrypt(deviceString!!)
            if (!TextUtils.isEmpty(decrypt)) {
                try {
                    // Malformed JSON, a missing key, or a username shorter than 7 characters
                    // (replaceRange(3, 7) needs them) all fall into the catch. The catch resets
                    // the same fields as clearInputFields.
                    val json = JSONObject(decrypt)
                    // Show the saved phone number with its middle digits masked
                    binding.viewModel?.phone?.set(
                        json.getString("username").replaceRange(3, 7, "****").toString()
                    )
                    // A stored 13812345678 shows as 138****5678, while savedPhone keeps all 11
                    // digits for the requests.
                    binding.viewModel?.savedPhone?.set(json.getString("username"))
                    binding.viewModel?.savedPassword?.set(  json.getString("password"))
                    // Both listeners are attached only after a saved login was restored, so a
                    // delete or a clean tap then wipes the whole restored login.
                    binding.verifyCodeInput.setOnKeyListener { v, keyCode, event -> onBackspaceKey(v, keyCode, event) }
                    binding.verifyCodeInput.setOnCleanBtnClickListener { onCleanButtonClick() }
                } catch (e: Exception) {
                    binding.viewModel?.phone?.set("")
                    binding.viewModel?.verifyCode?.set("")
                    binding.viewModel?.savedPhone?.set("")
                    binding.viewModel?.savedPassword?.set("")
                    binding.verifyCodeInput.setOnKeyListener(null)
                    binding.verifyCodeInput.clearInput()
                }
            }
        }
        // The agreement text is set whether or not a saved login exists. LinkMovementMethod makes
        // its clickable spans respond to taps.
        binding.protocolText.setText(AgreementTextBuilder.buildAgreementText(requireContext(),  { onPrivacyLinkClick() }, { onAgreementLinkClick() }))
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun openPrivacyPolicy(){
        // protocolStatus is "TRUE" only when the device value is exactly "TRUE". Null or any other
        // value gives "FALSE".
        val userReadKey =
            if ("TRUE" != CacheStore.getDeviceValue("YOUKE")
            )
                "FALSE"
            else
                "TRUE"

        Router.openWebPage(
            requireContext(),
            "/agent/web/WebAgentActivity",
            "https://h5.agentpay.example/app-agent-uk/privacy?protocolStatus=" + userReadKey + "&userReadKey=YOUKE",  ""
        )
    }

    /**
     * On success it shows a toast and starts the countdown. On failure only the error is shown,
     * and the button text stays as it is.
     */
    private fun requestVerifyCode(phone: String?) {
        // phone has already passed isMobileNumber in the click handler; a null here would throw.
        ApiClient.createService(UserAgentApi::class.java).sendVerifyCodeForLogin(phone!!)
            .enqueue(LambdaCallback(successListener = {
                showToast(ResourceTexts.sendVerifyCodeSuccess)
                startCountDown()
            }, failureListener = {
                showError(it)
            }))
    }

    /**
     * When the box is unchecked, it shakes the agreement container, shows a toast and returns
     * false, and the login handler then stops.
     */
    fun checkAgreementChecked(): Boolean {
        if (!binding.protocolCheckBox.isChecked) {
            DialogFactory.playShakeAnimation(binding.protocolContainer, 0.9f, 1.1f, 3f, 3000)
            showToast(ResourceTexts.uncheckedProtocolText)
            return false
        }
        return true
    }

    private fun startCountDown() {
        // If the view lifecycle owner is null, no coroutine is launched, so neither the countdown
        // nor the agreed flag changes.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            // agreed stays true for the whole countdown and is reset once the loop completes or is cancelled.
            binding.viewModel?.agreed?.set(true)
            // Counts from 60 down to 1 at one-second steps, about 60 s. The loop stops with
            // the view's lifecycleScope when the fragment's view is destroyed.
            try {
                for (i in 60 downTo 1) {
                    // Each step shows the remaining seconds, 60 first and 1 last, with one second
                    // between steps.
                    binding.sendVerifyCode.text = getString(R.string.count_send_verify_code, i)
                    delay(1000)
                }
            } finally {
                viewModel.agreed?.set(false)
            }
            // Runs only when the loop finishes. On cancellation the finally block still resets
            // agreed, but this line is skipped.
            binding.sendVerifyCode.text = getString(R.string.get_verify_code)
        }
    }

    /**
     * Both arguments are force-unwrapped below, so callers must pass non-null values. The login
     * click handler passes a phone that passed isMobileNumber.
     */
    fun requestLogin(username: String?, account: String?) {
        showLoading()
        val api = ApiClient.createService(UserAgentApi::class.java)
        val jPushRegId = JPushIdStore.jpushId
        // useSmsMode true sends "PASSWORD" and false sends "VERIFY_CODE", matching the field the
        // click handler read the second value from.
        val loginMode =   if (viewModel.useSmsMode.get()) "PASSWORD" else "VERIFY_CODE"
        api.agentLogin(username!!, account!!,   jPushRegId, loginMode)
            .enqueue(LambdaCallback<AgentUserProfile?>(successListener = { agentProfile: AgentUserProfile? ->
                val userProfile = UserProfile(agentProfile, null)
                dismissLoading()
                AccountManager.loginSuccess(AccountManager.UserType.AGENT, userProfile)
                var showInitialTip = false
                userProfile.agentInfo?.let { agent ->
                    if (agent.passwordType == "I") {
                        (activity as LoginActivity).showInitialPasswordTip("AGENT")
                        // With passwordType "I" the tip is shown, and the stored login is then
                        // neither saved nor cleared. This fragment also does not navigate.
                        showInitialTip = true
                    }
                }
                if (!showInitialTip) {
                    // Remember the account, and the password only in password mode
                    if (binding.viewModel?.visible?.get() == true) {
                        // The login is saved only when visible is true, and username is the full
                        // number that was sent.
                        val json = JSONObject()
                        json.put("username", username)
                        json.put("password", if (viewModel.useSmsMode.get()) account else "")
                        val encrypt = CipherUtils.encrypt(json.toString())
                        CacheStore.putDeviceString("agent", encrypt)
                    } else {
                        // restoreSavedLogin treats an empty stored string as no saved login.
                        CacheStore.putDeviceString("agent", "")
                    }
                    // The login activity is finished in the navigation callback, after the main
                    // screen has been opened.
                    Router.navigate(requireContext(), "/agent/main/MainActivity", action = {
                        activity?.finish()
                    })
                }
            }, failureListener = {
                showError(it)
            }))
    }

}
