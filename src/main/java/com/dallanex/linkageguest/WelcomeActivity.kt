/*
 * Runs the launch screen: it checks for a forced update, asks for the privacy agreement once per
 * app version, refreshes cached icon settings, shows an optional splash banner with a countdown,
 * then routes to the agent main, merchant main or login screen. onCreate starts the update check
 * and then either the icon fetch or the privacy dialog; onResume starts the banner flow plus a
 * 5-second fallback. Every path ends in navigateToMainOrLogin, which is gated by hasNavigated; a
 * found update raises that flag, and resumeNavigation opens it for one call. Icon settings live as
 * JSON strings in CacheStore, and the local paths of downloaded images are merged back into them.
 */
package com.dallanex.linkageguest

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.resful.ResfCallback
import com.tech.android.base.uikit.resful.ResfResponse
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.agent.pdf.PdfCache
import com.dallanex.common.download.UpdateDownloadTask
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseApplication
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import com.dallanex.common.utils.DeviceCacheUtil
import com.dallanex.linkageguest.databinding.ActivityWelcomeBinding
import app.bean.AppPageIcon
import app.common.AppConfig
import app.common.AppUpdater
import app.common.CacheStore
import app.common.Logger
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.CommonApi
import app.http.LambdaCallback
import app.merchant.ApiClient as MerchantApiClient
import app.model.BannerInfo
import app.model.UpdateApp
import app.network.headers.ApiClient
import app.profile.AccountManager
import downloader.DownloadListener
import downloader.DownloadTask
import gateway.api.GatewayApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

/**
 * 程序启动活动
 */
class WelcomeActivity : BaseActivity() {

    override val binding: ActivityWelcomeBinding
        get() = super.binding as ActivityWelcomeBinding
    /**
     * Coroutine that runs the visible countdown. Any old job is cancelled before a new one starts,
     * and the skip and update paths also cancel it.
     */
    private var countDownJob: Job? = null
    /**
     * Seconds shown by startCountDown: 3 when there is no banner, 4 when a banner is shown.
     */
    private var countDownSeconds = 3
    /**
     * True while the agreement for this version is pending. onResume then starts nothing, and
     * navigation waits for the agree button.
     */
    private var isFirstLaunch = true
    /**
     * Cleared in onPause and set at the end of every onResume, so a resume that follows a pause
     * always takes the banner branch.
     */
    private var canJumpImmediately = false

    /**
     * Navigation gate checked by navigateToMainOrLogin. That method never sets it; only
     * cancelCountDownJob and resumeNavigation do, so until an update is found, repeated calls each
     * reach Router.navigate.
     */
    private var hasNavigated = false
    /**
     * Current update package download, kept so the dialog's cancel callback can stop it.
     */
    private var downloadTask: UpdateDownloadTask? = null
    /**
     * Handler() with no Looper binds to the thread that creates the activity, so jumpRunnable runs
     * on the main thread.
     */
    private var handler = Handler()
    /**
     * Fallback that navigates if the banner request has not answered within 5 seconds. It is
     * removed when the banner list arrives, on pause, and when an update is found.
     */
    private var jumpRunnable = Runnable {
        VLog.d("页面计时结束~ ${System.currentTimeMillis()}")
        cancelCountDownAndNavigate()
    }

    private fun startDelayedJump() {
        VLog.d("页面计时开始~ ${System.currentTimeMillis()}")
        handler.postDelayed(jumpRunnable, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.state = 1
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_welcome)
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        Logger.debug("AppInfo: " + AppConfig.version)
        //协议记录 key=APP_VERSION_NAME_版本号
        val agreeFlag = DeviceCacheUtil.getValue("APP_VERSION_NAME_" + AppConfig.version)

        // The update check is sent before the agreement check, so an update dialog can also appear
        // on a first launch. Its answer arrives asynchronously, possibly after a countdown has
        // started.
        fetchStartUpAd()
        // Agreement is stored per version, so each new AppConfig.version shows the dialog again
        // and clears old update packages.
        if ("Y" == agreeFlag) { // 已经同意协议
            isFirstLaunch = false
            loadAgentConfig()
        } else {
            isFirstLaunch = true
            clearApkCache()
            // 弹出隐私协议弹框
            showPrivacyDialog()
        }
        // Skip button: a tap within 800 ms of the previous tap is ignored. lastClickTime starts at
        // 0, so the first tap always goes through.
        binding.passGo.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                // Updated even for ignored taps, so tapping steadily faster than every 800 ms
                // keeps being ignored.
                lastClickTime = System.currentTimeMillis()
                if (timeDiff < 800) {
                    return
                }
                cancelCountDownAndNavigate()
            }
        })
    }


    /**
     * 应用配置信息
     */
    private fun loadAgentConfig() {
        // Success and failure both end in onAgentConfigLoaded. Failure arrives as null, which
        // clears the whole icon cache.
        ApiClient.createService(GatewayApi::class.java).findPageIcons().enqueue(
            LambdaCallback<AppPageIcon>(
                { onAgentConfigLoaded(it) },
                { onAgentConfigFailed(it) }
            )
        )
    }

    /**
     * 加载广告配置
     */
    private fun fetchBannerList(listener: (List<BannerInfo>?) -> Unit) {
        // Failure is passed on as null, so a failed request and an empty list both lead
        // showLocalAd to the plain 3-second countdown.
        MerchantApiClient.createService(CommonApi::class.java).findStartAp().enqueue(
            LambdaCallback<List<BannerInfo>>(
                { listener(it) },
                { listener(null) }
            )
        )
    }

    /**
     * 检查强制更新
     */
    private fun fetchStartUpAd() {
        // Asks for the forced-update info. A non-null UP_APP in the answer stops navigation and
        // shows the update dialog.
        MerchantApiClient.createService(CommonApi::class.java).forceUpdateApp()
            .enqueue(
                LambdaCallback<UpdateApp>(
                    { onStartUpAdLoaded(it) },
                    { onStartUpAdFailed(it) }
                )
            )
    }

    /**
     * 加载开屏广告并启动计时
     */
    private fun showLocalAd() {
        fetchBannerList { bannerInfos ->
            try {
                // The banner answer has arrived, so the 5-second fallback is dropped and the
                // countdown decides when to navigate.
                handler.removeCallbacks(jumpRunnable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            lifecycleScope.launch {
                // No banner gives a 3-second countdown (1200 + 1200 + 600 ms), then navigation.
                if (bannerInfos.isNullOrEmpty()) {
                    countDownJob?.cancel()
                    countDownJob = lifecycleScope.launch {
                        countDownSeconds = 3
                        startCountDown()
                        navigateToMainOrLogin()
                    }
                } else {
                    // With a banner, showStartUpAd renders the first entry and starts a 4-second
                    // countdown.
                    showStartUpAd(bannerInfos)
                }
            }
        }
    }

    /**
     * 跳转
     */
    private fun jumpWhenCanClick() {
        VLog.d("jumpWhenCanClick canJumpImmediately== $canJumpImmediately")
        // Navigates only when the flag is already set; otherwise this call only sets it.
        if (canJumpImmediately) {
            navigateToMainOrLogin()
        } else {
            canJumpImmediately = true
        }
    }

    /**
     * 显示隐私协议
     */
    private fun showPrivacyDialog() {
        // 关闭极光SDK采集授权
        JCollectionAuth.setAuth(this, false)
        // The lambdas are reject (dismiss and finish), agree (store Y for this version, then
        // navigate) and link taps. The key listener returns true for every key, so back cannot
        // dismiss the dialog.
        DialogFactory.showProtocolDialog(
            this,
            { dialog -> dialog.dismissAllowingStateLoss(); finish() },
            { dialog ->
                DeviceCacheUtil.putValue(
                    "APP_VERSION_NAME_" + AppConfig.version,
                    "Y"
                )
                // Agreeing navigates directly; this path neither loads the icon configuration nor
                // starts the banner flow.
                navigateToMainOrLogin()
                dialog.dismissAllowingStateLoss()
            },
            { title ->
                val url: String?
                if ("PRIVACY_AGREEMENT" == title) {
                    // Only these two titles open a page; any other title does nothing.
                    url = "https://h5.portal.example/app-agent-uk/privacy"
                    Router.openWebPage(this, "/agent/web/WebAgentActivity", url, "隐私政策")
                } else if ("USER_SERVICE_AGREEMENT" == title) {
                    url = "https://h5.portal.example/app-agent-uk/agreement"
                    Router.openWebPage(this, "/agent/web/WebAgentActivity", url, "用户服务协议")
                }
            }
        ).setKeyListener { _, _, _ -> true }
    }

    /**
     * 跳转
     */
    private fun navigateToMainOrLogin() {
        // Every target receives init = true. Logged-in agents go to the agent main, other
        // logged-in users to the merchant main, and everyone else to login. This screen finishes
        // in the router's callback.
        if (!hasNavigated) {
            val bundle = Bundle()
            bundle.putBoolean("init", true)
            // Inside with(bundle), this is the bundle passed to Router, so the context is named
            // this@WelcomeActivity.
            with(bundle) {
                if (AccountManager.isLogin()) {
                    val router =
                        if (AccountManager.isAgent()) "/agent/main/MainActivity" else "/merchant/main/MainActivity"
                    Router.navigate(this@WelcomeActivity, router, this) { finish() }
                } else {
                    Router.navigate(this@WelcomeActivity, "/user/login", this) { finish() }
                }
            }
        }
    }

    /**
     * 渲染开屏广告
     */
    private fun showStartUpAd(bannerList: List<BannerInfo>) {
        MainHandler.post {
            showLocalAd(bannerList)
        }
    }

    /**
     * 显示本地广告
     */
    private fun showLocalAd(bannerList: List<BannerInfo>) {
        try {
            // Only the first banner is used. An empty list would throw here, and the catch below
            // navigates at once.
            val item = bannerList[0]

            // With a banner the wait is 1200 × 3 + 600 = 4200 ms before navigation.
            countDownSeconds = 4
            binding.startUpLocalAdIv.loadImageWithPlaceholder(item.imgUrl)
            binding.startUpLocalAd.visibility = View.VISIBLE
            binding.startUpAd.visibility = View.VISIBLE
            // With a blank path, the detail button is hidden but keeps its layout space.
            binding.actionDetail.visibility =
                if (item.path.isBlank()) View.INVISIBLE else View.VISIBLE
            binding.actionDetail.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(view: View) {
                    // 防止快速点击，800毫秒内只允许点击一次
                    val now = System.currentTimeMillis()
                    val previousClick = lastClickTime
                    // Stored on every tap, ignored ones included, as in the skip button.
                    lastClickTime = System.currentTimeMillis()
                    if (now - previousClick >= 800) {
                        // Any pathType other than OUT opens the path in the app's web page after
                        // navigation is requested. OUT opens it in an outside app through
                        // ACTION_VIEW.
                        if (item.pathType != "OUT") {
                            cancelCountDownAndNavigate()
                            // 跳转到本地web
                            MainHandler.postDelay(10) {
                                Router.openWebPage(
                                    this@WelcomeActivity,
                                    "/agent/web/WebAgentActivity",
                                    item.path
                                )
                            }
                        } else {
                            // An OUT path that fails the http check does nothing: there is no
                            // navigation and the countdown keeps running.
                            if (!MoneyFormatter.isHttpUrl(item.path)) return
                            cancelCountDownAndNavigate()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.path))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                }
            })
            // 计时
            countDownJob?.cancel()
            // The previous job is cancelled first, so only this job reaches navigation at its end.
            countDownJob = lifecycleScope.launch {
                startCountDown()
                navigateToMainOrLogin()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while rendering skips the banner and navigates at once.
            cancelCountDownAndNavigate()
        }
    }

    /**
     * 倒计时，最后一秒缩短等待
     */
    private suspend fun startCountDown() {
        // Each second is shown for 1200 ms except the last, which is shown for 600 ms. The delay
        // is cancellable, so cancelling countDownJob ends the loop before the caller's navigation
        // call.
        for (second in countDownSeconds downTo 1) {
            binding.tvCountDown.text = "${second}s"
            delay(if (second != 1) 1200L else 600L)
        }
    }

    /**
     * 取消计时 - 跳转
     */
    private fun cancelCountDownAndNavigate() {
        // Only a running job is cancelled. Navigation follows either way, still subject to
        // hasNavigated.
        if (countDownJob?.isActive == true && countDownJob?.isCancelled != true) {
            countDownJob?.cancel()
        }
        navigateToMainOrLogin()
    }

    /**
     * 取消计时
     */
    private fun cancelCountDownJob() {
        try {
            // Called when an update is found. Raising the gate first stops every later countdown,
            // timer or tap from navigating until resumeNavigation.
            hasNavigated = true
            handler.removeCallbacks(jumpRunnable)
            if (countDownJob?.isActive == true && countDownJob?.isCancelled != true) {
                countDownJob?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理安装包缓存目录
     */
    private fun clearApkCache() {
        try {
            // The apk folder under external files storage. It is deleted only while the agreement
            // for this version is pending, and any exception is only printed.
            val path = "${getExternalFilesDir(null)?.path}/apk/"
            if (!TextUtils.isEmpty(path)) {
                PdfCache.deleteDirectory(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Back does nothing on this screen.
     */
    override fun onBackPressed() {}

    override fun onPause() {
        super.onPause()
        // This makes the next onResume request the banner and start the fallback timer again.
        canJumpImmediately = false
        // 移除延迟跳转任务
        try {
            handler.removeCallbacks(jumpRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing starts while the privacy dialog is pending.
        if (!isFirstLaunch) {
            // Taken only if no onPause has run since the last onResume set the flag.
            if (canJumpImmediately) {
                jumpWhenCanClick()
            } else {
                // 加载开屏广告
                startLocalAdFlow()
                // The 5-second fallback runs alongside the banner request, which the no-argument
                // showLocalAd sends.
                startDelayedJump()
            }
        }
        canJumpImmediately = true
    }

    /**
     * IconConfig配置回调
     */
    private fun onAgentConfigLoaded(response: AppPageIcon?) {
        // 判断响应结果
        if (response != null) {
            // 保存图标地址 AGENT_FOOT
            if (response.AGENT_FOOT != null && response.AGENT_FOOT!!.isNotEmpty()) {
                // Footer icons are merged into the cached JSON, so stored local paths survive.
                // Each entry adds lookupKey_COLOR with its fontColor, and the JSON is saved before
                // any download.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("AGENT_FOOT"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("AGENT_FOOT"))
                }
                for (data in response.AGENT_FOOT!!) {
                    jsonObject.put(data.lookupKey + "_COLOR", data.fontColor)
                    var json = jsonObject.toString()
                    // 首先将json文件保存sp中 没有图片的情况也要保存文字颜色
                    CacheStore.putIconValue("AGENT_FOOT", json)
                    // The download is skipped only when the cached path for this key already
                    // equals filesPath plus getPathSuffix(iconUrl). Otherwise
                    // downloadAndCacheImage records the path once the file is written.
                    if (jsonObject.has(data.lookupKey) && jsonObject.get(data.lookupKey) == filesPath + getPathSuffix(
                            data.iconUrl
                        )
                    ) {
                    } else {
                        downloadAndCacheImage("AGENT_FOOT", data.lookupKey, data.iconUrl)
                    }
                }
            } else {
                // A null or empty list blanks this entry; the same holds for every group below.
                CacheStore.putIconValue("AGENT_FOOT", "")
            }

            // 保存图标地址CUSTOMER_FOOT
            if (response.CUSTOMER_FOOT != null && response.CUSTOMER_FOOT!!.isNotEmpty()) {
                // Same as AGENT_FOOT, but the CUSTOMER_FOOT field is stored under CUST_FOOT.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("CUST_FOOT"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("CUST_FOOT"))
                }
                for (data in response.CUSTOMER_FOOT!!) {
                    jsonObject.put(data.lookupKey + "_COLOR", data.fontColor)
                    var json = jsonObject.toString()
                    // 首先将json文件保存sp中
                    CacheStore.putIconValue("CUST_FOOT", json)
                    if (jsonObject.has(data.lookupKey) && jsonObject.get(data.lookupKey) == filesPath + getPathSuffix(
                            data.iconUrl
                        )
                    ) {
                    } else {
                        downloadAndCacheImage("CUST_FOOT", data.lookupKey, data.iconUrl)
                    }
                }
            } else {
                CacheStore.putIconValue("CUST_FOOT", "")
            }

            // 保存图标地址 AGENT_FUNCTION
            if (response.AGENT_FUNCTION != null && response.AGENT_FUNCTION!!.isNotEmpty()) {
                // Function icons keep the remote URL for each lookupKey. The URLs are merged over
                // the cached JSON and saved once after the loop, and nothing is downloaded.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("AGENT_FUNCTION"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
                }
                for (data in response.AGENT_FUNCTION!!) {
                    jsonObject.put(data.lookupKey, data.iconUrl)
                }
                var json = jsonObject.toString()
                // 首先将json文件保存sp中
                CacheStore.putIconValue("AGENT_FUNCTION", json)
            } else {
                CacheStore.putIconValue("AGENT_FUNCTION", "")
            }

            // 保存图标地址CUSTOMER_FUNCTION
            if (response.CUSTOMER_FUNCTION != null && response.CUSTOMER_FUNCTION!!.isNotEmpty()) {
                // The CUSTOMER_FUNCTION field is stored under CUST_FUNCTION.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("CUST_FUNCTION"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("CUST_FUNCTION"))
                }
                for (data in response.CUSTOMER_FUNCTION!!) {
                    jsonObject.put(data.lookupKey, data.iconUrl)
                }
                var json = jsonObject.toString()
                // 首先将json文件保存sp中
                CacheStore.putIconValue("CUST_FUNCTION", json)
            } else {
                CacheStore.putIconValue("CUST_FUNCTION", "")
            }

            // 提示语图标 ICON_JB
            if (response.ICON_JB != null && response.ICON_JB!!.isNotEmpty()) {
                // Unlike the other groups, this starts from an empty object, so keys missing from
                // this response are dropped. It is stored under AGENT_FUNCTION_JB_TIP.
                var jsonObject = JSONObject()
                for (data in response.ICON_JB!!) {
                    jsonObject.put(data.lookupKey, data.iconUrl)
                }
                var json = jsonObject.toString()
                CacheStore.putIconValue("AGENT_FUNCTION_JB_TIP", json)
            } else {
                CacheStore.putIconValue("AGENT_FUNCTION_JB_TIP", "")
            }

            // 商城提示语图标 AGENT_SC_TIP
            if (response.AGENT_SC_TIP != null && response.AGENT_SC_TIP!!.isNotEmpty()) {
                // The AGENT_SC_TIP field is stored under AGENT_SHOP_TIP.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("AGENT_SHOP_TIP"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("AGENT_SHOP_TIP"))
                }
                for (data in response.AGENT_SC_TIP!!) {
                    jsonObject.put(data.lookupKey, data.iconUrl)
                }
                var json = jsonObject.toString()
                // 首先将json文件保存sp中
                CacheStore.putIconValue("AGENT_SHOP_TIP", json)
            } else {
                CacheStore.putIconValue("AGENT_SHOP_TIP", "")
            }

            // 积分提示语图标 AGENT_JF_TIP
            if (response.AGENT_JF_TIP != null && response.AGENT_JF_TIP!!.isNotEmpty()) {
                // The AGENT_JF_TIP field is stored under AGENT_POINT_TIP.
                var jsonObject = if (TextUtils.isEmpty(CacheStore.getIconValue("AGENT_POINT_TIP"))) {
                    JSONObject()
                } else {
                    JSONObject(CacheStore.getIconValue("AGENT_POINT_TIP"))
                }
                for (data in response.AGENT_JF_TIP!!) {
                    jsonObject.put(data.lookupKey, data.iconUrl)
                }
                var json = jsonObject.toString()
                // 首先将json文件保存sp中
                CacheStore.putIconValue("AGENT_POINT_TIP", json)
            } else {
                CacheStore.putIconValue("AGENT_POINT_TIP", "")
            }
        } else {
            // 异常情况清空原先的
            CacheStore.clearIconCache()
        }
    }

    /**
     * IconConfig配置失败回调
     */
    private fun onAgentConfigFailed(t: Throwable) {
        // Failure is treated as a null response, which clears all cached icon settings.
        onAgentConfigLoaded(null)
    }


    private fun onStartUpAdLoaded(updateInfo: UpdateApp?) {
        // Only UP_APP matters. A null answer or a null UP_APP leaves the launch flow untouched,
        // and a failed request does the same.
        val upApp = updateInfo?.UP_APP
        if (upApp != null) {
            // Navigation is blocked before the dialog shows.
            cancelCountDownJob()
            showUpdateDialog(
                upApp.CONTENT, upApp.MARKET_NAME, upApp.UP_URL
            )
        }
    }

    private fun onStartUpAdFailed(error: Throwable) {

    }

    private fun showUpdateDialog(message: String?, marketUrl: String?, downloadUrl: String?) {
        // The first lambda starts the in-dialog download only when AppUpdater.updateViaStore
        // returns true. The second finishes the screen and consumes the key. The third cancels
        // downloadTask if one exists.
        val dialog =
            DialogFactory.showUpdateDialog(this, message.orEmpty(), false, { updateView ->
                if (AppUpdater.updateViaStore(
                        this, "", marketUrl.orEmpty()
                    )
                ) {
                    updateView.showDownloadLayout()
                    downloadUpdatePackage(downloadUrl, updateView)
                }
            }, { _, _, _ ->
                finish(); true
            }, { _ ->
                if (downloadTask != null) {
                    downloadTask!!.cancel()
                }
            })
        // Closing the dialog lets navigation run once.
        dialog.setCloseCallback {
            resumeNavigation()
        }
    }

    private fun resumeNavigation() {
        // Opens the gate for exactly one call and closes it again, so countdowns or timers still
        // running cannot navigate a second time.
        hasNavigated = false
        navigateToMainOrLogin()
        hasNavigated = true
    }

    private fun downloadUpdatePackage(url: String?, updateView: UpdateVersionDialog) {
        // A blank download URL closes the dialog and this screen, as the dialog's back key does.
        if (TextUtils.isEmpty(url)) {
            updateView.dismissAllowingStateLoss()
            finish()
            return
        }
        // 构建下载任务
        downloadTask = UpdateDownloadTask(
            this@WelcomeActivity,
            url,
            false,
            object : DownloadListener {

                override fun onPrepared(task: DownloadTask) {
                }

                override fun onCompleted() {
                    // On completion the dialog is dismissed only if it shows a close option.
                    if (updateView.isShowClose()) {
                        updateView.dismiss()
                    }
                }


                override fun onProgress(percent: Int, downloaded: Int, total: Int) {
                    // Negative percent values are not shown. The size text comes from
                    // MoneyFormatter.formatSizeRange(downloaded, total), and the view is updated
                    // through MainHandler.runOnUiThread.
                    if (percent >= 0) {
                        MainHandler.runOnUiThread {
                            updateView.updateProgress(
                                percent, MoneyFormatter.formatSizeRange(downloaded, total)
                            )
                        }
                    }
                    // Reaching 100 percent dismisses the dialog as onCompleted does, under the
                    // same isShowClose condition.
                    if (percent == 100 && updateView.isShowClose()) {
                        updateView.dismiss()
                    }
                }
            })
        // 启动下载
        downloadTask!!.start()

    }

    /**
     * 加载开屏广告 然后进行跳转
     */
    private fun startLocalAdFlow() {
        // Delegates to the no-argument showLocalAd, which fetches the banner list before it
        // renders anything.
        showLocalAd()
    }

    /**
     * 文件下载和缓存文件
     * 先保存文件 成功后更新sp
     *
     * @param attrType 缓存类型键
     * @param lookUp   对应后台配置的标识
     * @param iconUrl  图标地址
     */
    fun downloadAndCacheImage(attrType: String, lookUp: String, iconUrl: String) {
        // The relative path comes from getPathSuffix(iconUrl). A path that resolves outside
        // filesDir, such as one whose .. climbs above it, is neither downloaded nor cached.
        if (!isInsideFilesDir(getPathSuffix(iconUrl))) {
            return
        }
        // 调用下载接口
        ApiClient.createService(GatewayApi::class.java)
            .downloadFile(iconUrl)
            .enqueue(object : ResfCallback<ResponseBody?> {
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                }

                override fun onSuccess(response: ResfResponse<ResponseBody?>) {
                    super.onSuccess(response)
                    // The file is written to filesDir plus the same suffix that was checked. The
                    // path is recorded only when PdfCache reports FINISH, so a failed write leaves
                    // the key unset and the next config load downloads it again.
                    PdfCache.writeFile(
                        filesDir.absolutePath, getPathSuffix(iconUrl),
                        response.data!!, { }) {
                        // 成功 更新sp
                        if (it == PdfCache.PdfState.FINISH) {
                            // The cache is re-read here, so the path is merged into whatever the
                            // config loop has saved in the meantime.
                            var jsonObject = if (CacheStore.getIconValue(attrType) == null) {
                                JSONObject()
                            } else {
                                JSONObject(CacheStore.getIconValue(attrType))
                            }
                            jsonObject.put(lookUp, filesPath + getPathSuffix(iconUrl))
                            var json = jsonObject.toString()
                            // 首先将json文件保存sp中
                            CacheStore.putIconValue(attrType, json)
                        }
                    }
                }
            })
    }

    /**
     * Absolute, not canonical, path of filesDir. Cached icon paths are built and compared with it.
     */
    private val filesPath: String
        /**
         * 获取文件的路径
         */
        get() = filesDir.absolutePath

    /**
     * 判断相对路径是否位于应用文件目录内
     */
    private fun isInsideFilesDir(relative: String): Boolean {
        // Both paths are canonicalised, so .. and links are resolved. Adding the separator rejects
        // the base itself and sibling folders that share its prefix, such as files2 beside files.
        val base = filesDir.canonicalFile
        val target = File(base, relative).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * 截取文件名
     */
    fun getPathSuffix(name: String): String {
        return name.substring(name.indexOf("/"))
    }
}
