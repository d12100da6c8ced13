/*
 * Runs the merchant settings screen: account cancellation, logout, version check with in-app
 * download, and navigation to the phone-number and security pages. Each tappable item has its own
 * 800 ms double-tap guard, and confirmations go through DialogFactory dialogs before any LoginApi
 * or HomeApi request is sent. A version check flows from checkUpdate through showUpdateDialog to
 * startDownload, which stores the running task in the downloader field. The dialog's close
 * callback and onDestroy both cancel that task.
 */
package com.dallanex.merchant.setting

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.download.UpdateDownloadTask
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivitySettingMerBinding
import app.common.AppConfig
import app.common.AppUpdater
import app.common.MoneyFormatter
import app.common.Router
import downloader.DownloadListener
import downloader.DownloadTask
import app.gateway.HomeApi
import app.gateway.LoginApi
import app.http.ApiException
import app.http.LambdaCallback
import app.model.VersionInfo
import app.merchant.ApiClient
import app.profile.AccountManager
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/setting/SettingMerActivity")
class SettingMerActivity : BaseActivity() {
    /**
     * Holds the one in-app download task in progress; it stays null until startDownload gets a
     * non-empty URL, and each new download replaces it.
     */
    private var downloader: UpdateDownloadTask? = null

    /**
     * Casts the base binding to this screen's type; it relies on bind at the start of onCreate
     * having inflated activity_setting_mer.
     */
    override val binding: ActivitySettingMerBinding
        get() = super.binding as ActivitySettingMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_setting_mer)
        // Timestamp captured by this listener only; the other items keep their own, so the guard
        // on one item never blocks another.
        var lastClickTime = 0L
        binding.itemDelAcc.setOnClickListener {
            // The stamp is updated even on ignored taps, so steady fast tapping stays blocked:
            // taps at 1000, 1500 and 2200 ms give gaps of 500 and 700 (ignored), and a tap at 3100
            // gives 900 and passes.
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (duration >= 800L) {
                // The final 17 is passed through to the dialog factory unchanged; the dialog can
                // only be closed by its buttons.
                DialogFactory.showSimpleTipsDialog(this, "温馨提示", "账号注销后，系统将删除您的个人信息\n且无法进行恢复和找回，请谨慎操作", 17)
                        .setCancelButton {
                            it.dismissAllowingStateLoss()
                        }.setConfirmButton(callback = { dialog ->
                            ApiClient.createService(LoginApi::class.java)
                                    .cancel()
                                    .enqueue(LambdaCallback(
                                            {
                                                // On success the dialog closes, and a toast appears
                                                // only when the returned status is AUDITING, using
                                                // the server message or the built-in text.
                                                dialog.dismissAllowingStateLoss()
                                                // 注销审核中时提示状态信息
                                                if (it != null && "AUDITING" == it.status) {
                                                    DialogFactory.showSuccessToast(it.msg
                                                            ?: "注销提交成功\n我们会在15个工作日内完成核查和处理\n并更新状态")
                                                }
                                            },
                                            {
                                                dialog.dismissAllowingStateLoss()
                                                if (it is ApiException) {
                                                    // Code 98 with fail code 1001 routes to the
                                                    // login-expired prompt; any other ApiException shows
                                                    // its message, or a default, with the mer_del_status
                                                    // icon.
                                                    if (it.code == "98" && it.failCode == "1001") {
                                                        ActivityUiHelper.showLoginExpiredTips(_activity = this)
                                                    } else {
                                                        DialogFactory.showSuccessToast(
                                                                it.msg
                                                                        ?: "注销审核中\n我们会在15个工作日内完成核查和处理\n并依据您的要求，除法律法规另有规定外\n我们将删除您的个人信息", R.mipmap.mer_del_status)
                                                    }
                                                } else {
                                                    // Errors that are not ApiException, such as network
                                                    // failures, go to the generic error display.
                                                    ActivityUiHelper.showError(_activity = this, throwable = it)
                                                }
                                            }
                                    ))

                        }).setBackCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setKeyListener { _, _, _ -> true }
            }
        }
        var lastClickTimeLogout = 0L
        binding.actionLogout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - lastClickTimeLogout
            lastClickTimeLogout = System.currentTimeMillis()
            if (duration >= 800L) {
                DialogFactory.showSimpleTipsDialog(this,
                        "退出登录", "是否确认退出登录", 17)
                        .setCancelButton {
                            it.dismissAllowingStateLoss()
                        }
                        .setConfirmButton(callback = { dialog ->
                            ApiClient.createService(LoginApi::class.java)
                                    .logout()
                                    .enqueue(LambdaCallback(
                                            {
                                                // Local logout runs whether the server call succeeds
                                                // or fails, so the user always ends on the login
                                                // page.
                                                doLogout()
                                                dialog.dismissAllowingStateLoss()
                                            },
                                            {
                                                doLogout()
                                                dialog.dismissAllowingStateLoss()
                                            }
                                    ))

                        }).setBackCancelable(false)
                        .setCanceledOnTouchOutside(false)
            }
        }

        var lastClickTimeUpdate = 0L
        // Shows the running version, prefixed with V, before any server check.
        binding.itemCheckUpdate.setSubContent("V${AppConfig.version}")
        binding.itemCheckUpdate.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - lastClickTimeUpdate
            lastClickTimeUpdate = System.currentTimeMillis()
            if (duration >= 800L) {
                checkUpdate()
            }
        }

        var lastClickTimeUser = 0L
        binding.itemChangePhoneNum.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - lastClickTimeUser
            lastClickTimeUser = System.currentTimeMillis()
            if (duration >= 800L) {
                Router.navigate(this, "/merchant/setting/ChangeMerUserNameActivity")
            }
        }

        var lastClickTimeSecure = 0L
        binding.itemSecuritySetting.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - lastClickTimeSecure
            lastClickTimeSecure = System.currentTimeMillis()
            if (duration >= 800L) {
                Router.navigate(this, "/merchant/setting/SecuritySettingMerActivity")
            }
        }
    }

    /**
     * Cancels an unfinished download and drops the task reference before the activity is torn
     * down.
     */
    override fun onDestroy() {
        downloader?.cancel()
        downloader = null
        super.onDestroy()
    }

    private fun doLogout() {
        // Clears the stored session first, then opens the login route single-top with type
        // MERCHANT.
        AccountManager.logoutSucc()
        val bundle = Bundle()
        bundle.putString("type", "MERCHANT")
        Router.openPageSingleTop(this, "/user/login", bundle)
    }


    /**
     * A null response does nothing; otherwise UP_FLAG, read through MoneyFormatter.isYes, chooses
     * between the update dialog and the up-to-date notice.
     */
    private fun checkUpdate() {
        ApiClient.createService(HomeApi::class.java)
                .checkVersions()
                .enqueue(LambdaCallback(
                        { versionInfo ->
                            versionInfo?.run {
                                if (MoneyFormatter.isYes(UP_FLAG)) {
                                    showUpdateDialog(versionInfo)
                                } else {
                                    showLatestVersionTip()
                                }
                            }
                        },
                        { t ->
                            ActivityUiHelper.showError(this, t)
                        }
                ))
    }

    /**
     * The update counts as optional unless UP_TYPE is exactly MANDATORY; a null info is also
     * treated as optional.
     */
    fun showUpdateDialog(info: VersionInfo?) {
        val canCancel = "MANDATORY" != info?.UP_TYPE
        DialogFactory.showUpdateDialog(
                activity = this,
                content = info?.CONTENT ?: "",
                showClose = canCancel,
                onOk = { dialog ->
                    val isSuccess = AppUpdater.updateViaStore(this, "", info?.MARKET_NAME ?: "")
                    if (isSuccess) {
                        // The progress layout and the download start only when updateViaStore
                        // returns true.
                        dialog.showDownloadLayout()
                        startDownload(info?.UP_URL ?: "", dialog)
                    }
                },
                cancelCall = DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                    if (!canCancel && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // For a mandatory update, releasing Back closes the whole screen instead
                        // of the dialog, so the user cannot stay here without updating.
                        finish()
                        true
                    } else if (canCancel && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // For an optional update, releasing Back just dismisses the dialog.
                        dialogInterface.dismiss()
                        true
                    } else {
                        // Key presses other than a released Back fall through to the dialog's
                        // default handling.
                        false
                    }
                },
                onClose = {
                    downloader?.cancel()
                }
        ).setCloseCallback {

        }
    }

    /**
     * The notice can only be closed through its confirm button, since back and outside taps are
     * disabled.
     */
    private fun showLatestVersionTip() {
        DialogFactory
                .showSimpleTipsDialog(this, "温馨提示", "您的App已是最新版本")
                .setConfirmButton("知道了", callback = { it.dismissAllowingStateLoss() })
                .setBackCancelable(false)
                .setCanceledOnTouchOutside(false)
    }

    private fun startDownload(url: String, progressDialog: UpdateVersionDialog) {
        // An empty or null URL closes the progress dialog and starts nothing, so downloader keeps
        // its previous value.
        if (TextUtils.isEmpty(url)) {
            progressDialog.dismissAllowingStateLoss()
            return
        }

        downloader = UpdateDownloadTask(this, url, false, object : DownloadListener {
            override fun onPrepared(task: DownloadTask) {
            }

            override fun onProgress(status: Int, currentBytes: Int, totalBytes: Int) {
                // Only non-negative statuses are shown; progress text is built from current and
                // total bytes and posted to the main thread before touching the dialog.
                if (status >= 0) {
                    MainHandler.runOnUiThread {
                        progressDialog.updateProgress(status, MoneyFormatter.formatSizeRange(currentBytes, totalBytes))
                    }
                }

                // At status 100 the dialog closes only when its close button is shown, so a
                // mandatory update's dialog stays on screen.
                if (status == 100 && progressDialog.isShowClose()) {
                    progressDialog.dismiss()
                }
            }

            override fun onCompleted() {
                // Completion applies the same rule, closing only the optional-update dialog.
                if (progressDialog.isShowClose()) {
                    progressDialog.dismiss()
                }
            }
        })
        // Start is called only after the field is assigned, so onClose and onDestroy can reach
        // this task and cancel it.
        downloader?.start()
    }
}
