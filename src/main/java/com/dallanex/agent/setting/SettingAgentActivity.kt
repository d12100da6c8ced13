/*
 * The agent account's settings screen, where each row's click handler is debounced with its own
 * timestamp and then opens a page, shows a confirm dialog or sends a request. Logout and account
 * deletion call UserAgentApi only from a dialog's confirm button. The update row runs
 * checkVersion, then showUpdateDialog, then downloadApk, whose UpdateDownloadTask is kept in
 * downloader so the dialog and onDestroy can cancel it. The voice switch is loaded once in
 * onCreate and saves changes through setAutoUpdateStatus, while each onResume refreshes agent info
 * through loadAgentInfo, which prefers the cached profile.
 */
package com.dallanex.agent.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import app.bean.VersionInfo
import app.common.AppConfig
import app.common.AppUpdater
import app.common.MoneyFormatter
import app.common.Router
import app.http.ApiException
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.profile.UserProfile
import downloader.DownloadListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivitySettingAgentBinding
import com.dallanex.common.download.UpdateDownloadTask
import downloader.DownloadTask
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.DialogFactory
import gateway.api.GatewayApi
import ui.helper.ActivityUiHelper
import com.dallanex.agent.http.api.user.UserAgentApi

@Route(path = "/agent/prof/SettingAgentActivity")
public class SettingAgentActivity : BaseActivity() {

    /**
     * Set by loadAgentInfo from the cached profile or from the refresh response, and may be null
     * when neither has one.
     */
    private var agentInfo: AgentUserProfile? = null
    /**
     * Holds the running APK download so the update dialog's cancel callback and onDestroy can stop
     * it; each downloadApk call with a non-empty URL replaces it.
     */
    private var downloader: UpdateDownloadTask? = null

    /**
     * Narrows the base class's binding to this layout's generated type; the handlers below reach
     * their rows through it after bind() has set the layout.
     */
    override val binding: ActivitySettingAgentBinding
        get() = super.binding as ActivitySettingAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind(R.layout.activity_setting_agent)

        // 收货地址管理 - 检查登录后打开 WebView
        var lastAddressClickTime: Long = 0
        // The timestamp is a local captured by this lambda, so each row debounces on its own. The
        // first tap always passes, since the gap from 0 is far over 800 ms. The stamp updates on
        // every tap, ignored ones too: taps at 1000, 1500 and 2000 ms let only the first through,
        // because each gap is 500 ms.
        binding.itemAddressManager.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastAddressClickTime
            lastAddressClickTime = System.currentTimeMillis()
            if (fastClick >= 800) {
                // When not logged in the tap does nothing.
                if (isLoggedIn()) {
                    Router.openWebPageWithCallback(
                        this,
                        "/agent/web/WebAgentActivity",
                        "https://h5.example/app-agent-uk/addresses",
                        "收货地址管理"
                    )
                }
            }
        }

        // 退出登录 - 防抖 800ms + logout 请求 + 跳转登录页
        var lastLogoutClickTime: Long = 0
        binding.actionLogout.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastLogoutClickTime
            lastLogoutClickTime = System.currentTimeMillis()
            // Same per-row debounce: a tap within 800 ms of the previous tap is dropped.
            if (fastClick < 800) return@setOnClickListener

            // logout() runs in both the success and the failure listener, so the local session is
            // cleared and the login page opened even when the server call fails.
            DialogFactory.showSimpleTipsDialog(
                this@SettingAgentActivity, "退出登录", "是否确认退出登录",
                Gravity.CENTER
            )
                .setCancelButton { dlg ->
                    dlg.dismissAllowingStateLoss()
                }
                .setConfirmButton(callback = { dlg ->
                    ApiClient.createService(UserAgentApi::class.java).agentLogout()
                        .enqueue(LambdaCallback(
                            successListener = { _ ->
                                logout()
                                dlg.dismissAllowingStateLoss()
                            },
                            failureListener = { _ ->
                                logout()
                                dlg.dismissAllowingStateLoss()
                            }
                        ))
                })
        }

        // 修改登录用户名 - 防抖 800ms + 跳转用户名验证页
        var lastChangeUsernameClickTime: Long = 0
        binding.itemChangeUsername.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastChangeUsernameClickTime
            lastChangeUsernameClickTime = System.currentTimeMillis()
            if (fastClick < 800) return@setOnClickListener

            // Only opens the verify page; the name change itself happens there.
            Router.navigate(this, "/agent/setting/ChangeUserNameVerifyActivity")
        }

        // 注销当前账号 - 防抖 800ms + requestAccountDeletion 请求 + 多状态响应处理
        var lastDelAccClickTime: Long = 0
        binding.itemDelAcc.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastDelAccClickTime
            lastDelAccClickTime = System.currentTimeMillis()
            if (fastClick < 800) return@setOnClickListener

            // The dialog can't be closed by back, an outside touch or any key, since the key
            // listener returns true for every event. It closes only through its buttons or the
            // request's result.
            DialogFactory.showSimpleTipsDialog(
                this@SettingAgentActivity, "温馨提示",
                "账号注销后，系统将删除您的个人信息\n且无法进行恢复和找回，请谨慎操作",
                Gravity.CENTER
            )
                .setCancelButton { dlg -> dlg.dismissAllowingStateLoss() }
                .setConfirmButton(callback = { dlg ->
                    ApiClient.createService(UserAgentApi::class.java).delAcc()
                        .enqueue(LambdaCallback(
                            successListener = { data ->
                                dlg.dismissAllowingStateLoss()
                                if (data != null && "AUDITING" == data.status) {
                                    // Only a non-null result with status AUDITING shows a toast,
                                    // with the server's msg or the built-in text; any other status
                                    // just closes the dialog.
                                    DialogFactory.showSuccessToast(
                                        data.msg ?: "注销提交成功\n我们会在15个工作日内完成核查和处理\n并更新状态"
                                    )
                                }
                            },
                            failureListener = { e ->
                                dlg.dismissAllowingStateLoss()
                                if (e is ApiException) {
                                    // Code "98" together with failCode "1001" shows the
                                    // login-expired prompt; any other ApiException is shown as a
                                    // toast with the status icon, not as an error.
                                    if ("98" == e.code && "1001" == e.failCode) {
                                        ActivityUiHelper.showLoginExpiredTips(this@SettingAgentActivity)
                                    } else {
                                        DialogFactory.showSuccessToast(
                                            e.msg ?: "注销审核中\n我们会在15个工作日内完成核查和处理\n并依据您的要求，除法律法规另有规定外\n我们将删除您的个人信息",
                                            R.mipmap.agent_del_status
                                        )
                                    }
                                } else {
                                    // Failures that are not ApiException, such as transport
                                    // errors, go to the generic error display.
                                    ActivityUiHelper.showError(this@SettingAgentActivity, e)
                                }
                            }
                        ))
                }).setBackCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setKeyListener { _, _, _ -> true }
        }

        // 检查更新 - 防抖 800ms + checkVersions 请求 + 下载进度
        binding.itemCheckUpdate.setSubContent("V" + AppConfig.version)
        // The row's sub text, set once above, shows the current version with a V prefix, e.g. "V"
        // plus AppConfig.version.
        var lastCheckUpdateClickTime: Long = 0
        binding.itemCheckUpdate.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastCheckUpdateClickTime
            lastCheckUpdateClickTime = System.currentTimeMillis()
            if (fastClick < 800) return@setOnClickListener

            checkVersion()
        }

        // 语音播报开关 - findVoiceStatus + changeVoiceStatus
        loadAutoUpdateSetting()

        // 安全设置 - 防抖 800ms + 跳转安全设置页
        var lastSecurityClickTime: Long = 0
        binding.itemSecuritySetting.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            val fastClick: Long = curClickTime - lastSecurityClickTime
            lastSecurityClickTime = System.currentTimeMillis()
            if (fastClick < 800) return@setOnClickListener

            Router.navigate(this, "/agent/setting/SecuritySettingAgentActivity")
        }
    }

    override fun onResume() {
        // Runs each time the screen comes to the foreground, with an empty callback, so only
        // agentInfo and the stored account are refreshed.
        super.onResume()
        // 刷新代理商信息，回调结果不作处理
        loadAgentInfo { }
    }

    override fun onDestroy() {
        // Cancels any download before the activity is torn down, so it does not keep running for a
        // dialog that is gone.
        downloader?.cancel()
        downloader = null
        super.onDestroy()
    }

    /** 检查用户登录状态 */
    private fun isLoggedIn(): Boolean {
        return AccountManager.isLogin()
    }

    /** 退出登录并跳转到登录页 */
    private fun logout() {
        // Clears the local account first, then opens the login page single-top.
        AccountManager.logoutSucc()
        Router.openPageSingleTop(this, "/user/login")
    }

    /** 检查版本更新 */
    fun checkVersion() {
        // Null success data does nothing; otherwise UP_FLAG decides between the update dialog and
        // the up-to-date tips.
        ApiClient.createService(GatewayApi::class.java).checkVersions()
            .enqueue(LambdaCallback(
                successListener = { data ->
                    if (data != null) {
                        if (MoneyFormatter.isYes(data.UP_FLAG)) {
                            showUpdateDialog(data)
                        } else {
                            showLatestVersionTips()
                        }
                    }
                },
                failureListener = { e ->
                    ActivityUiHelper.showError(this@SettingAgentActivity, e)
                }
            ))
    }

    /** 提示已是最新版本 */
    fun showLatestVersionTips() {
        // Closes only through its confirm button, since back and outside touches are disabled.
        DialogFactory.showSimpleTipsDialog(this, "温馨提示", "您的App已是最新版本")
            .setConfirmButton("知道了", callback = { dlg ->
                dlg.dismissAllowingStateLoss()
            }).setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    /** 显示更新对话框，支持强制/非强制更新和下载进度 */
    fun showUpdateDialog(cusInfo: VersionInfo?) {
        // Only UP_TYPE "MANDATORY" makes the dialog non-cancellable; a null info or any other type
        // leaves it cancellable. The last lambda cancels downloader when the dialog reports a
        // cancel.
        val canCancel = "MANDATORY" != cusInfo?.UP_TYPE
        DialogFactory.showUpdateDialog(this,
            cusInfo?.CONTENT ?: "",
            canCancel,
            { dlg ->
                if (AppUpdater.updateViaStore(this, "", cusInfo?.MARKET_NAME ?: "")) {
                    dlg.showDownloadLayout()
                    downloadApk(cusInfo?.UP_URL ?: "", dlg)
                }
            },
            { di, keyCode, event ->
                if (!canCancel && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    finish()
                    return@showUpdateDialog true
                }
                if (canCancel && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    di.dismiss()
                    return@showUpdateDialog true
                }
                false
            },
            { _ ->
                downloader?.cancel()
            }
        ).setCloseCallback { }
    }

    /** 下载 APK 文件 */
    fun downloadApk(url: String, dlg: UpdateVersionDialog) {
        // showUpdateDialog passes "" for a null UP_URL, so a missing URL closes the dialog without
        // starting a task.
        if (TextUtils.isEmpty(url)) {
            dlg.dismissAllowingStateLoss()
            return
        }
        downloader = UpdateDownloadTask(this, url, false, object : DownloadListener {
            override fun onPrepared(task: DownloadTask) {}

            override fun onProgress(progress: Int, download: Int, total: Int) {
                // Negative progress values are skipped; the bar and the size text from
                // formatSizeRange(download, total) are updated through MainHandler.runOnUiThread.
                if (progress >= 0) {
                    MainHandler.runOnUiThread {
                        dlg.updateProgress(progress, MoneyFormatter.formatSizeRange(download, total))
                    }
                }
                // At 100 percent, as in onCompleted, the dialog is dismissed only when
                // isShowClose() is true; otherwise it stays open at its final progress.
                if (progress == 100 && dlg.isShowClose()) {
                    dlg.dismiss()
                }
            }

            override fun onCompleted() {
                if (dlg.isShowClose()) dlg.dismiss()
            }
        })
        // The task is stored in downloader before it starts, so both cancel paths can reach it.
        downloader!!.start()
    }

    /** 加载语音播报开关状态 */
    fun loadAutoUpdateSetting() {
        // The checked state is set before the listener is attached, so loading the saved value
        // sends no change request. "TRUE" checks the switch; anything else, null included, leaves
        // it unchecked. On failure no listener is attached, so toggling sends nothing.
        ApiClient.createService(GatewayApi::class.java).findVoiceStatus()
            .enqueue(LambdaCallback(
                successListener = { data ->
                    binding.voiceCb.setChecked("TRUE" == data?.voiceStatus)
                    binding.voiceCb.setOnCheckedChangeListener { _, isChecked ->
                        setAutoUpdateStatus(if (isChecked) "TRUE" else "FALSE")
                    }
                },
                failureListener = { e ->
                    ActivityUiHelper.showError(this@SettingAgentActivity, e)
                }
            ))
    }

    /** 设置语音播报开关状态 */
    fun setAutoUpdateStatus(status: String) {
        // Success is ignored; on failure the error is shown but the switch keeps its new state.
        ApiClient.createService(GatewayApi::class.java).changeVoiceStatus(status)
            .enqueue(LambdaCallback(
                successListener = { _ -> },
                failureListener = { e ->
                    ActivityUiHelper.showError(this@SettingAgentActivity, e)
                }
            ))
    }

    /**
     * 加载代理商信息，本地信息优先
     * 本地信息状态有效且已通过认证时直接回调 true，否则请求 API 获取最新信息
     */
    private fun loadAgentInfo(callback: (Boolean) -> Unit) {
        // Fast path: a cached profile whose status and faceAuthStatus both pass isYes calls back
        // true with no request.
        val account = AccountManager.getUserProfile()
        agentInfo = account?.agentInfo
        if (agentInfo != null) {
            if (MoneyFormatter.isYes(agentInfo!!.status) && MoneyFormatter.isYes(agentInfo!!.faceAuthStatus)) {
                callback(true)
                return
            }
        }

        // The response replaces agentInfo and the stored account through loginSuccess even when it
        // is null. The callback gets true only if both flags pass; on failure the error is shown
        // and the callback is never called.
        ApiClient.createService(UserAgentApi::class.java).refreshUserInfo()
            .enqueue(LambdaCallback(
                successListener = { data ->
                    agentInfo = data
                    AccountManager.loginSuccess(AccountManager.UserType.AGENT, UserProfile(data, null))
                    if (data != null && MoneyFormatter.isYes(data.status) && MoneyFormatter.isYes(data.faceAuthStatus)) {
                        callback(true)
                    } else {
                        callback(false)
                    }
                },
                failureListener = { e ->
                    ActivityUiHelper.showError(this@SettingAgentActivity, e)
                }
            ))
    }
}
