/*
 * Lets an agent or merchant change the login password. onCreate binds the layout and a
 * BtnAvailableVM, has ARouter fill pageTitle, targetPath and type from the intent, then wires two
 * throttled buttons. Confirm checks that the two new-password entries match, then sends the old
 * and new password to the API that type picks. On success it shows a toast and, two seconds later,
 * navigateToTarget either goes back or logs out and opens targetPath.
 */
package com.dallanex.linkageguest.user

import com.dallanex.agent.http.api.user.UserAgentApi as UserApi
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityModifyPasswordBinding
import app.common.Router
import app.gateway.LoginApi
import app.network.headers.ApiClient as HeadersApiClient
import ui.helper.createViewModel
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import app.http.LambdaCallback
import app.merchant.ApiClient as MerchantApiClient
import app.profile.AccountManager

@Route(path = "/user/ModifyPasswordActivity")
class ModifyPasswordActivity : BaseActivity() {
    /**
     * Filled from the intent extra of the same name during injection in onCreate; the title text
     * is replaced only when this is non-null.
     */
    @JvmField
    @Autowired
    var pageTitle: String? = null
    /**
     * When null, the page has no next route, so leaving it logs out instead; see onBackPressed and
     * navigateToTarget.
     */
    @JvmField
    @Autowired
    var targetPath: String? = null
    /**
     * Only "AGENT" and "MERCHANT" send a request on confirm; the value is also passed on to
     * targetPath under the "type" key.
     */
    @JvmField
    @Autowired
    var type: String? = null

    /**
     * Casts the base class binding, so it is valid only after bind() in onCreate has inflated
     * activity_modify_password.
     */
    override val binding: ActivityModifyPasswordBinding
        get() = super.binding as ActivityModifyPasswordBinding

    override fun onBackPressed() {
        super.onBackPressed()
        // navigateToTarget also ends up here when targetPath is null, so a successful change
        // without a target path still reaches logoutSucc.
        if (targetPath == null) {
            AccountManager.logoutSucc()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_modify_password)
        binding.viewModel = createViewModel(BtnAvailableVM::class.java)
        // Must run before the pageTitle check below, because until then every @Autowired field is
        // still null.
        ARouter.getInstance().inject(this)
        if (pageTitle != null) {
            binding.titleText.text = pageTitle
        }
        // clicks within 800 ms of the previous one are ignored
        var backClickTime = 0L
        binding.ivActionBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - backClickTime
            // The timestamp updates even for ignored clicks: clicks at 1000, 1500 and 2100 ms give
            // intervals of 500 and 600, so both later ones are dropped. The first click compares
            // against 0 and always passes.
            backClickTime = System.currentTimeMillis()
            if (interval < 800L) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        // Same 800 ms throttle as the back button, but with its own timestamp so the two buttons
        // do not block each other.
        var confirmClickTime = 0L
        binding.actionConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - confirmClickTime
            confirmClickTime = System.currentTimeMillis()
            if (interval >= 800L) {
                val oldPassword = binding.viewModel?.oldPassword?.get()
                val password = binding.viewModel?.newPassword?.get()
                val confirm = binding.viewModel?.confirmPassword?.get()

                // This is Kotlin's nullable equals, so two null entries compare as equal and do
                // not stop here.
                if (!password.equals(confirm)) {
                    showToast("新密码两次输入不一致，请重新输入")
                    return@setOnClickListener
                }
                showLoading()
                // Each branch uses its own client and API interface; any other type value sends no
                // request.
                if (type == "AGENT") {
                    val api =
                        HeadersApiClient.createService(
                            UserApi::class.java
                        )
                    api.modifyPassword(
                        oldPassword!!, password!!
                    ).enqueue(LambdaCallback({
                        dismissLoading()
                        this@ModifyPasswordActivity.showToast("密码修改成功，请重新登录")
                        // The two-second delay keeps the success toast visible before
                        // navigateToTarget runs on the main handler.
                        MainHandler.postDelay(
                            2000,
                            { navigateToTarget() })
                    }, { throwable ->
                        showError(throwable)
                    }))
                } else if (type == "MERCHANT") {
                    val api =
                        MerchantApiClient.createService(
                            LoginApi::class.java
                        )
                    api.modifyLoginPassword(oldPassword!!, password!!)
                        .enqueue(LambdaCallback({
                            dismissLoading()
                            this@ModifyPasswordActivity.showToast("密码修改成功，请重新登录")
                            MainHandler.postDelay(
                                2000,
                                { navigateToTarget() })
                        }, { throwable ->
                            showError(throwable)
                        }))
                }
            }
        }
    }

    /**
     * With no targetPath it goes back through onBackPressed, which then logs out. Otherwise it
     * logs out itself and opens targetPath single-top, passing type under the "type" key.
     */
    private fun navigateToTarget() {
        if (targetPath == null) {
            onBackPressed()
        } else {
            AccountManager.logoutSucc()
            val bundle = Bundle()
            bundle.putString("type", type)
            Router.openPageSingleTop(this, targetPath!!, bundle)
        }
    }
}
