/*
 * Takes a new password typed twice and, depending on the routed type, resets an agent password,
 * resets a merchant password, or finishes a merchant registration begun on the register screen.
 * All inputs arrive as intent extras injected in onCreate. The confirm button passes a matching
 * pair to submitNewPassword, which picks the API by type. Both reset branches open fromPath in a
 * new task on success, and the registration branch logs the merchant in and opens targetPath.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivitySetNewPasswordBinding
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.network.headers.ApiClient as AgentApiClient
import app.profile.AccountManager
import app.profile.UserProfile
import app.common.JPushIdStore
import app.common.ResourceTexts
import app.common.Router
import app.gateway.LoginApi
import com.dallanex.agent.http.api.user.UserAgentApi as UserApi
import com.dallanex.common.ui.view.setSafeListener as safeClick
import ui.helper.createViewModel
import ui.helper.dismissLoading as hideLoading
import ui.helper.showError
import ui.helper.showLoading

@Route(path = "/user/SetNewPasswordActivity")
class SetNewPasswordActivity : BaseActivity() {

    override val binding: ActivitySetNewPasswordBinding
        get() = super.binding as ActivitySetNewPasswordBinding

    @Autowired
    @JvmField
    var userName: String? = null

    @Autowired
    @JvmField
    var checkCode: String? = null

    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var targetPath: String? = null

    @Autowired
    @JvmField
    var fromPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind(R.layout.activity_set_new_password)
        binding.viewModel = createViewModel(BtnAvailableVM::class.java)

        // The fields below are null until this call copies the extras, and they are read only
        // later, inside click handlers.
        ARouter.getInstance().inject(this)

        binding.ivActionBack.safeClick {
            onBackPressed()
        }
        binding.actionLogin.safeClick {
            val newPassword = binding.newPasswordInput.getTextWithoutSpace()
            val confirmPassword = binding.confirmPasswordInput.getTextWithoutSpace()

            // A missing field or a mismatch gives the same toast; two equal empty strings pass
            // this check.
            if (newPassword == null || confirmPassword == null ||
                newPassword != confirmPassword) {
                showToast(ResourceTexts.twicePwdNotSame)
                return@safeClick
            }
            submitNewPassword(newPassword)
        }
    }

    private fun submitNewPassword(newPassword: String) {
        // Any type other than the three listed values makes the button do nothing.
        when (type) {
            "AGENT" -> {
                // 代理商重置密码
                val serverRequest = AgentApiClient.createService(UserApi::class.java)
                    .setNewPassword(userName!!, checkCode!!, newPassword)
                serverRequest.enqueue(
                    LambdaCallback(
                        {
                            // 重置密码成功，跳转到来源页面
                            Router.openPageNewTask(this, fromPath!!)
                        },
                        {
                            // 重置密码失败，显示错误信息
                            showError(it)
                        }
                    )
                )
            }
            "MERCHANT" -> {
                // 商户端重置密码
                val serverRequest = ApiClient.createService(LoginApi::class.java)
                    .loseLoginPassword(userName!!, checkCode!!, newPassword)
                serverRequest.enqueue(
                    LambdaCallback(
                        {
                            Router.openPageNewTask( this, fromPath!!)
                        },
                        {
                            showError(it)
                        }
                    )
                )
            }
            "MERCHANT_REGISTER" -> {
                //走注册接口
                showLoading()
                // Sends userName as the account, the new password and the stored push id.
                // checkCode is not used here, which matches what RegisterActivity passes.
                val serverRequest = ApiClient.createService(LoginApi::class.java)
                    .registerUser(userName!!, newPassword, JPushIdStore.jpushId)
                serverRequest.enqueue(LambdaCallback({
                    // The response fills the merchant slot of UserProfile, and login completes
                    // before targetPath opens in a new task.
                    AccountManager.loginSuccess(AccountManager.UserType.MERCHANT, UserProfile(null, it))
                    hideLoading()
                    Router.openPageNewTask(this, targetPath!!)
                }, {
                    showError(it)
                }))
            }
        }
    }

}
