/*
 * Shows the agent security settings with entries for changing the login password and the pay
 * password, each guarded by an 800 ms tap debounce. Every resume refreshes the agent profile: a
 * cached profile whose status and faceAuthStatus are both yes is reused, otherwise the server is
 * asked and the reply is stored as the agent session. The pay password entry passes a real-name
 * check and then opens ForgotPwdAgentActivity, which verifies an SMS code before
 * NewPayPasswordActivity.
 */
package com.dallanex.agent.setting

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivitySecuritySettingAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import app.agent.AgentAuthHelper
import app.common.MoneyFormatter
import app.common.Router
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.profile.UserProfile
import ui.helper.ActivityUiHelper
import com.dallanex.agent.http.api.user.UserAgentApi

/**
 * @description 安全设置
 */
@Route(path = "/agent/setting/SecuritySettingAgentActivity")
class SecuritySettingAgentActivity : BaseActivity() {

    /**
     * Overwritten by every fetchUser, including with a null server reply.
     */
    var currentUser: AgentUserProfile? = null

    /**
     * No-op callback for onResume, which does not use the outcome.
     */
    fun ignoreResult(result: Boolean) {}

    override val binding: ActivitySecuritySettingAgentBinding
        get() = super.binding as ActivitySecuritySettingAgentBinding

    /**
     * The fast path calls back with true synchronously and makes no request; on a request error
     * the callback is never invoked.
     */
    fun fetchUser(callback: (Boolean) -> Unit) {
        currentUser = AccountManager.getUserProfile()?.agentInfo
        if (currentUser != null && MoneyFormatter.isYes(currentUser!!.status)
            && MoneyFormatter.isYes(currentUser!!.faceAuthStatus)
        ) {
            callback(true)
            return
        }

        ApiClient.createService(UserAgentApi::class.java)
            .refreshUserInfo()
            .enqueue(
                LambdaCallback(
                    { onUserLoaded(callback, it) },
                    { onUserLoadError(it) },
                )
            )
    }

    /**
     * Stores the reply as the agent session even when it is null, then reports true only if both
     * status and faceAuthStatus are yes.
     */
    fun onUserLoaded(callback: (Boolean) -> Unit, result: AgentUserProfile?) {
        currentUser = result
        val userProfile = UserProfile(result, null)
        AccountManager.loginSuccess(AccountManager.UserType.AGENT, userProfile)

        if (result != null
            && MoneyFormatter.isYes(result.status)
            && MoneyFormatter.isYes(result.faceAuthStatus)
        ) {
            callback(true)
        } else {
            callback(false)
        }
    }

    fun onUserLoadError(throwable: Throwable) {
        ActivityUiHelper.showError(this, throwable)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_security_setting_agent)
        // 修改登录密码
        var lastModifyPwdClick: Long = 0
        // Opens the shared password page for the agent type, with the login route as its follow-up
        // target.
        binding.itemModifyPwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val elapsed = System.currentTimeMillis() - lastModifyPwdClick
                lastModifyPwdClick = System.currentTimeMillis()
                if (elapsed < 800) return
                // 跳转到修改登录密码
                Bundle().let {
                    // 修改登录密码
                    it.putString("type", "AGENT")
                    // 修改密码
                    it.putString("pageTitle", "修改密码")
                    // 成功后跳转页面
                    it.putString("targetPath", "/user/login")
                    Router.navigate(
                        this@SecuritySettingAgentActivity,
                        "/user/ModifyPasswordActivity",
                        it
                    )
                }
            }
        })

        // 修改支付密码
        var lastModifyPayPwdClick: Long = 0
        binding.itemModifyPayPwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val elapsed = System.currentTimeMillis() - lastModifyPayPwdClick
                lastModifyPayPwdClick = System.currentTimeMillis()
                if (elapsed < 800) return
                // Nothing opens unless checkRealName returns true.
                if (!checkAuth()) return
                Bundle().let {
                    // ForgotPwdAgentActivity forwards this fromPath, with the SMS code, to the
                    // target page.
                    it.putString("fromPath", "/agent/setting/SecuritySettingAgentActivity")
                    it.putString("targetPath", "/user/NewPayPasswordActivity")
                    Router.navigate(
                        this@SecuritySettingAgentActivity,
                        "/agent/setting/ForgotPwdAgentActivity",
                        it
                    )
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the stored profile is rechecked after the other
        // pages close.
        fetchUser(::ignoreResult)
    }

    fun checkAuth(): Boolean {
        return AgentAuthHelper.checkRealName(this)
    }
}
