/*
 * Binds a phone number to a third-party identity (unionId and thirdType) and then logs in as an
 * agent or a merchant, as chosen by the type extra. Sending a code goes through an image-verify
 * dialog, then sendVerifyCode, then a 60-second countdown. Binding goes through submitBindPhone,
 * and on success fetchUserInfoAndEnter logs in, stores the profile in AccountManager and opens
 * either a change-password prompt or the matching main page. Only the type values AGENT and
 * MERCHANT send any request.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dallanex.agent.http.api.user.UserAgentApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityBindPhoneBinding
import app.common.JPushIdStore
import app.common.Router
import app.gateway.LoginApi
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import app.http.LambdaCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.merchant.ApiClient as MerchantApiClient
import app.network.headers.ApiClient
import app.profile.AccountManager
import app.profile.UserProfile

@Route(path = "/user/BindPhoneActivity")
class BindPhoneActivity : BaseActivity() {

    @JvmField
    @Autowired
    var type: String? = null

    @JvmField
    @Autowired
    var unionId: String? = null

    @JvmField
    @Autowired
    var thirdType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_bind_phone)
        binding.viewModel = createViewModel(BtnAvailableVM::class.java)
        // This fills type, unionId and thirdType from the intent; the click handlers below read
        // those fields, so this must run before any click.
        ARouter.getInstance().inject(this)

        // 每个按钮各自记录上次点击时间，800ms 内的重复点击忽略
        var sendVerifyCodeClickTime = 0L
        // Each click stores its own time, including clicks that are ignored. With the first click
        // at 0 ms (accepted, since the start value is 0), a click at 500 ms is dropped, and a
        // click at 1200 ms is also dropped because 1200 - 500 = 700 < 800.
        binding.sendVerifyCode.setOnClickListener {
            val now = System.currentTimeMillis()
            val st = now - sendVerifyCodeClickTime
            sendVerifyCodeClickTime = System.currentTimeMillis()
            if (st < 800) return@setOnClickListener
            // The code request goes out only if the image check passes; the send and the dialog
            // dismissal then wait 1000 ms.
            DialogFactory.showImageVerifyDialog(this) { dialog, verify ->
                if (verify) MainHandler.postDelay(1000) {
                    sendVerifyCode()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        var bindPhoneClickTime = 0L
        binding.actionBindPhone.setOnClickListener {
            val now = System.currentTimeMillis()
            val st = now - bindPhoneClickTime
            bindPhoneClickTime = System.currentTimeMillis()
            if (st < 800) return@setOnClickListener
            submitBindPhone()
        }

        var backClickTime = 0L
        binding.ivActionBack.setOnClickListener {
            val now = System.currentTimeMillis()
            val st = now - backClickTime
            backClickTime = System.currentTimeMillis()
            if (st < 800) return@setOnClickListener
            onBackPressed()
        }
    }

    override val binding: ActivityBindPhoneBinding
        get() = super.binding as ActivityBindPhoneBinding

    fun submitBindPhone() {
        showLoading()
        // A null phone or code is sent as an empty string.
        val phone = binding.inputPhone.getTextWithoutSpace()
        val code = binding.inputVerifyCode.getTextWithoutSpace()
        // The agent and merchant bindings use different API clients and endpoints but pass the
        // same four arguments.
        if ("AGENT" == type) {
            //代理
            ApiClient.createService(UserAgentApi::class.java)
                .quickLoginBind((phone ?: ""), (unionId ?: ""), (thirdType ?: ""), (code ?: ""))
                .enqueue(
                    LambdaCallback(
                        successListener = { bindAgentPhoneSuccess(it) },
                        failureListener = { onError ->
                            showError(onError)
                        }
                    )
                )
        } else if ("MERCHANT" == type) {
            //商户
            MerchantApiClient.createService(LoginApi::class.java)
                .tripartiteAuthBind((phone ?: ""), (unionId ?: ""), (thirdType ?: ""), (code ?: ""))
                .enqueue(
                    LambdaCallback(
                        successListener = { bindMerchantPhoneSuccess(it) },
                        failureListener = { showError(it) }
                    )
                )
        }
    }

    /**
     * The agent and merchant bind handlers act the same way: each closes the loading indicator,
     * then makes the login request.
     */
    private fun bindAgentPhoneSuccess(result: Any) {
        dismissLoading()
        fetchUserInfoAndEnter()
    }

    private fun bindMerchantPhoneSuccess(result: Any) {
        dismissLoading()
        fetchUserInfoAndEnter()
    }

    /**
     * Requests a code for the phone number entered, keyed by the same unionId and thirdType that
     * the later bind request uses.
     */
    private fun sendVerifyCode() {
        showLoading()
        val phone = binding.inputPhone.getTextWithoutSpace()
        if ("AGENT" == type) {
            //代理
            ApiClient.createService(UserAgentApi::class.java)
                .quickLoginCheckCode((phone ?: ""), (unionId ?: ""), (thirdType ?: ""))
                .enqueue(
                    LambdaCallback(
                        successListener = { sendVerifyCodeSuccess(it) },
                        failureListener = { showError(it) }
                    )
                )
        } else if ("MERCHANT" == type) {
            //商户
            MerchantApiClient.createService(LoginApi::class.java)
                .tripartiteAuthBindCheckCode((phone ?: ""), (unionId ?: ""), (thirdType ?: ""))
                .enqueue(
                    LambdaCallback(
                        successListener = { sendVerifyCodeMerchantSuccess(it) },
                        failureListener = { showError(it) }
                    )
                )
        }
    }

    /**
     * 获取验证码成功（代理）
     */
    private fun sendVerifyCodeSuccess(result: Any) {
        dismissLoading()
        showToast("验证码发送成功")
        startCountDown()
    }

    /**
     * 获取验证码成功（商户）
     */
    private fun sendVerifyCodeMerchantSuccess(result: Any) {
        dismissLoading()
        showToast("验证码发送成功")
        startCountDown()
    }

    /**
     * The loop runs in lifecycleScope, so it stops if the activity is destroyed. The agreed flag
     * is true for the whole countdown and false after it ends.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.viewModel?.agreed?.set(true)
            // The label shows 60s down to 1s, one second apart, for about 60 seconds in total.
            for (i in 60 downTo 1) {
                binding.sendVerifyCode.text = "${i}s后获取"
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            binding.sendVerifyCode.text = "获取验证码"
        }
    }

    /**
     * The parameter type shadows the activity's field and is forwarded to the password page.
     */
    fun showInitialPasswordDialog(type: String) {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "当前登录密码为初始密码，为了您的账户和资金安全，请修改密码"
        )
            .setConfirmButton(callback = {
                val bundle = Bundle()
                bundle.putString("pageTitle", "设置")
                bundle.putString("type", type)
                Router.navigate(
                    this@BindPhoneActivity, "/user/ModifyPasswordActivity", bundle
                ) {
                    // This activity closes only through the navigation callback, after the route
                    // to the password page has been opened.
                    finish()
                }
            })
    }

    /**
     * 根据用户类别请求用户信息接口并进入主页
     */
    fun fetchUserInfoAndEnter() {
        // Logs in by unionId and the stored push ID, with no phone number or code, on the basis
        // that the bind just succeeded.
        if ("AGENT" == type) {
            ApiClient.createService(UserAgentApi::class.java)
                .quickAgentLogin((unionId ?: ""), JPushIdStore.jpushId)
                .enqueue(LambdaCallback(
                    successListener = {
                        run {
                            dismissLoading()
                            // The agent response fills the first slot of UserProfile, and the
                            // merchant slot stays null.
                            val agentUserInfo = UserProfile(it, null)
                            AccountManager.loginSuccess(
                                AccountManager.UserType.AGENT, agentUserInfo
                            )
                            // A passwordType of "I" shows the change-password prompt instead of
                            // opening the main page.
                            if ("I" == agentUserInfo.agentInfo?.passwordType) {
                                showInitialPasswordDialog("AGENT")
                            } else {
                                // The main page is opened as a new task, and this activity is not
                                // finished here.
                                Router.openPageNewTask(
                                    this@BindPhoneActivity,
                                    "/agent/main/MainActivity"
                                )
                            }
                        }
                    },
                    failureListener = {
                        showError(it)
                    }
                ))
        } else if ("MERCHANT" == type) {
            MerchantApiClient.createService(LoginApi::class.java)
                .tripartiteLogin((unionId ?: ""), JPushIdStore.jpushId)
                .enqueue(LambdaCallback(
                    successListener = {
                        run {
                            dismissLoading()
                            // The merchant response fills the second slot, and the agent slot
                            // stays null.
                            val merchantInfo = UserProfile(null, it)
                            AccountManager.loginSuccess(
                                AccountManager.UserType.MERCHANT,
                                merchantInfo
                            )
                            // For merchants, the same "I" check decides between the
                            // change-password prompt and the merchant main page.
                            if ("I" == merchantInfo.merchantInfo?.passwordType) {
                                showInitialPasswordDialog("MERCHANT")
                            } else {
                                Router.openPageNewTask(
                                    this@BindPhoneActivity,
                                    "/merchant/main/MainActivity"
                                )
                            }
                        }
                    },
                    failureListener = {
                        showError(it)
                    }
                ))
        }
    }
}
