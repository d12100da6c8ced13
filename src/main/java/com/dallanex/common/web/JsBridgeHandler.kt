/*
 * Exposes native Android features to a web page through @JavascriptInterface methods, and sends
 * results back by evaluating JavaScript in the hosting XWebView. onWebViewCreated must run first
 * because it stores the fragment, its BaseActivity and the web view, which most other methods
 * read, many with !!. Each incoming call arrives as a JSON string read with getJsonString, and UI
 * work is posted to the web view so that it runs on the main thread. Permission prompts, pickers,
 * scanners, payment and activity results reply through callJs, which waits for the page in
 * waitForFragmentThen and then runs the script through runJavascript. Photo and album requests
 * share the mutable key field and pass every image through recognizeImage, whose type string
 * decides which fields are sent and which JS function gets them.
 */
package com.dallanex.common.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R
import com.dallanex.common.pay.PayManager
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.scankit.ScanKitUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.ImageVerifyDialog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.common.CacheStore
import app.common.ImageCodec
import app.common.MoneyFormatter
import app.common.PermissionRationale

/**
 * JavaScript 桥接处理插件，向网页提供原生能力
 *
 * 功能模块：
 * - 页面控制：tips, closeCurrentPage, pageFinish, setBackWithFunc 等
 * - 导航栏：setRightBarButtonTitle, setRightBarbuttonImage
 * - 拍照：takePhotoForIdCard, takePhotoForBankCard, takePhotoOfDefault
 * - 相册：takeAlbumOfDefault
 * - 活体检测：takeFaceActive
 * - 图片保存：saveB64ToAlbum, saveQrcodeImg
 * - 设备操作：scanBarcode, scanQrcode, callPhoneNumber
 * - 支付：pay
 */
open class JsBridgeHandler : WebPluginBase() {

    /**
     * Null until onWebViewCreated runs, so any !! use of it before then throws
     * NullPointerException.
     */
    private var activity: BaseActivity? = null
    private var fragment: WebFragment? = null
    private var webView: XWebView? = null

    /**
     * Caches the three references that the rest of the bridge works from.
     */
    override fun onWebViewCreated(webFragment: WebFragment, webView: XWebView) {
        super.onWebViewCreated(webFragment, webView)
        this.fragment = webFragment
        // The nullable cast keeps a null activity as null, but a host activity that is not a
        // BaseActivity throws ClassCastException.
        this.activity = webFragment.activity as BaseActivity?
        this.webView = webView
    }

    /**
     * Turns returning activity results into JS calls. Only two request codes are handled and all
     * others are ignored. A result is sent only on RESULT_OK with a non-null intent and a
     * non-empty key extra.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // 活体检测结果
            161 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val path = intent.getStringExtra("path")
                    val type = intent.getStringExtra("type")
                    if (!TextUtils.isEmpty(path)) {
                        val faceResult = JSONObject().apply {
                            put("path", path)
                            // If the "type" extra is missing, put with a null value removes the
                            // key, so the page receives {"path":"/x.jpg"} with no type field.
                            put("type", type)
                        }
                        callJs("getFaceResult", faceResult.toString())
                    }
                }
            }
            // 意愿核验结果
            181 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val posSn = intent.getStringExtra("posSn")
                    if (!TextUtils.isEmpty(posSn)) {
                        val checkResult = JSONObject().apply {
                            put("posSn", posSn)
                        }
                        callJs("willingnessCheckResult", checkResult.toString())
                    }
                }
            }
        }
    }

    // ==================== 子类需要覆盖的回调方法 ====================

    open fun onFaceActive(type: String, tip: String?) {}

    /**
     * posSn is non-null because getJsonString gives "" when the field is absent.
     */
    open fun onWillingnessCheck(ownerNo: String?, question: String?, answer: String?, variableValue: String?, posSn: String) {}

    open fun onGoNewWeb(url: String, isClose: String) {}

    open fun onGoOrigPage(dest: String) {}

    // ==================== 通用工具方法 ====================

    fun getJsonString(json: JSONObject, key: String): String {
        return if (json.has(key)) {
            json.getString(key)
        } else ""
    }

    /**
     * 通用执行 JavaScript 回调的方法
     *
     * @param methodName JS 方法名
     * @param data 传递给 JS 的数据，可能为 null
     */
    fun callJs(methodName: String, data: String?) {
        // Null data becomes "", so the JS function still receives one string argument.
        val json = data ?: ""
        // This string is only logged. The script that actually runs is built separately in
        // runJavascript with the data escaped.
        val callback = "javascript:$methodName('$json')"
        VLog.i(callback)
        // When the fragment is missing or inactive, the call is dropped, not queued.
        waitForFragmentThen {
            runJavascript(methodName, json)
        }
    }

    /**
     * Evaluates name(quotedData) and hands the script's return value to onJsResult. For example,
     * ("getQrcodeResult", {"no":"123"}) runs getQrcodeResult("{\"no\":\"123\"}"), so the page
     * receives a string that it can JSON.parse.
     */
    protected fun runJavascript(methodName: String, json: String) {
        // 方法名须为 JS 标识符（可带点号路径），否则不执行
        if (!jsFunctionName.matches(methodName)) {
            VLog.i("invalid js method name")
            return
        }
        // 数据以转义后的 JS 字符串字面量传入，避免内容中的引号等字符破坏脚本
        webView!!.evaluateJavascript("javascript:$methodName(${JSONObject.quote(json)})"
        ) { s: String -> onJsResult(s) }
    }

    /**
     * Matches dot-separated identifiers in which each segment starts with a letter, underscore or
     * $ and continues with word characters or $. Regex.matches requires the whole name to fit.
     */
    private val jsFunctionName = Regex("""[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*""")

    /**
     * Empty hook, so the value returned by the script is not used.
     */
    protected fun onJsResult(s: String) {}

    /**
     * Fragment 处于活跃状态时，等待页面就绪（最多 20 次，每次 500ms）后执行回调
     */
    fun waitForFragmentThen(callBack: () -> Unit) {
        val maxWaitCount: Int = 20
        var count: Int = 0
        // Returns without ever running the callback when there is no fragment or it is not active.
        if (fragment == null || !fragment!!.isFragmentActive()) return
        // Tied to the fragment's lifecycle, so destroying the fragment during the wait cancels the
        // coroutine and the callback never runs.
        fragment?.lifecycleScope?.launch {
            if (getEnabled()) {
                callBack.invoke()
                return@launch
            }
            // Polls every 500 ms for at most 20 rounds, about 10 s. If getEnabled turns true after
            // 1.2 s, the checks at 0.5 s and 1.0 s fail and the check at 1.5 s passes, so the
            // callback runs with count 3.
            while (!getEnabled() && count < maxWaitCount) {
                delay(500)
                count++
            }
            // Runs after the limit even if getEnabled is still false.
            callBack.invoke()
        }
    }
    
    // ==================== 页面控制相关 ====================

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun closeCurrentPage(jsonObj: String?) {
        VLog.d("关闭当前页面")
        // The JSON argument is ignored.
        pageFinish()
    }

    /**
     * 关闭页面并返回结果
     */
    @JavascriptInterface
    fun pageFinish() {
        // JavascriptInterface methods run on a WebView background thread, so finishing is posted
        // to the main thread.
        webView?.post { finishWithResult() }
    }

    protected fun finishWithResult() {
        // setResult must come before finish so that the caller receives RESULT_OK.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }

    /**
     * 复制文本到剪贴板
     */
    @JavascriptInterface
    fun copyText(jsonObj: String) {
        // Malformed JSON throws JSONException out of this JS call. A missing "key" field copies
        // "".
        val json = JSONObject(jsonObj)
        val key = getJsonString(json, "key")
        MoneyFormatter.copyToClipboard(key)
    }

    /**
     * 通用提示框
     */
    @JavascriptInterface
    fun tips(jsonObj: String?) {
        try {
            // Malformed JSON is only printed, and no dialog is shown.
            val jsonData = JSONObject(jsonObj)
            val title = getJsonString(jsonData, "title")
            val message = getJsonString(jsonData, "message")
            // Values are read on the JS thread, and the dialog is shown on the main thread.
            webView!!.post { showTips(title, message) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    protected fun showTips(title: String, message: String) {
        DialogFactory.showTipsDialogForFragment(fragment!!, title, message)
    }

    /**
     * 居中显示 Toast 提示
     */
    fun showToast(data: String?) {
        // activity may be null at this point and is passed on as it is.
        DialogFactory.showCenteredToast(activity, data)
    }

    /**
     * 打开图片滑动验证弹窗
     */
    @JavascriptInterface
    fun openSlideVerify(jsonObj: String) {
        // The argument is ignored, and the dialog's outcome arrives in onSlideVerify.
        activity?.let { DialogFactory.showImageVerifyDialog(it) { d, b -> onSlideVerify(d, b) } }
    }

    protected fun onSlideVerify(dialog: ImageVerifyDialog, success: Boolean) {
        // On failure the dialog stays open and the page is not told.
        if (success) {
            // 延迟 1 秒后回调验证成功并关闭弹窗
            MainHandler.postDelay(1000L) { onSlideVerifySuccess(dialog) }
        }
    }

    protected fun onSlideVerifySuccess(dialog: ImageVerifyDialog?) {
        // Notifies the page with an empty string, then dismisses. Allowing state loss avoids an
        // exception if the activity has already saved its state.
        callJs("slideVerifySuccess", "")
        dialog!!.dismissAllowingStateLoss()
    }

    // ==================== 导航栏控制相关 ====================

    /**
     * 隐藏返回按钮
     */
    @JavascriptInterface
    fun setBackBarButtonHiden(jsonObj: String) {
        // Posted to the main thread. The helper calls setProgressVisible(false) on the fragment.
        webView!!.post { hideBackButton() }
    }

    protected fun hideBackButton() {
        fragment!!.setProgressVisible(false)
    }

    /**
     * 设置返回键是否可用
     */
    @JavascriptInterface
    fun setBackEnable(enable: String) {
        webView!!.post { setBackEnabled(enable) }
    }

    protected fun setBackEnabled(enable: String?) {
        // Only the exact string "true" gives true. Values such as "TRUE", "1" or null give false.
        fragment!!.setProgressVisible("true" == enable)
    }

    /**
     * 设置带功能的返回按钮
     */
    @JavascriptInterface
    fun setBackWithFunc(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val enable = getJsonString(json, "enable")
        val func = getJsonString(json, "func")
        // Fields are parsed on the JS thread, and the fragment call is posted to the main thread.
        webView!!.post { setBackFunc(enable, func) }
    }

    protected fun setBackFunc(enable: String?, func: String?) {
        // checkAuthState receives the enable flag and a completion callback that leads to
        // onBackFuncDone.
        fragment!!.checkAuthState("true" == enable) { onBackFuncDone(func) }
    }

    protected fun onBackFuncDone(func: String?) {
        // Any other func value, including "" when absent, does nothing.
        if ("close" == func) {
            pageFinish()
        }
    }

    // ==================== 设置右上角按钮相关 ====================

    /**
     * 设置右上角按钮（文字）
     */
    @JavascriptInterface
    fun setRightBarButtonTitle(jsonObj: String) {
        VLog.d("设置右上角功能： " + jsonObj)
        val json = JSONObject(jsonObj)
        // In this payload, name is the button text, type picks the click action and url is the
        // page for openPage.
        val text = getJsonString(json, "name")
        val type = getJsonString(json, "type")
        val url = getJsonString(json, "url")
        webView?.post { setRightButton(text, type, url) }
    }

    protected fun setRightButton(text: String, type: String?, url: String?) {
        // The click listener's argument is ignored. Only type and url, captured now, drive the
        // action.
        fragment?.setRightText(text) { _ -> onRightTitleClick(type, url) }
    }

    /**
     * Handles three actions, and an unknown or empty type leaves the button inert. openPage and
     * closePage are posted to the main thread, and clickAction tells the page through
     * onClickRightButton with empty data.
     */
    protected fun onRightTitleClick(type: String?, url: String?) {
        if ("openPage" == type) {
            webView?.post { openPageFromButton(url) }
        } else if ("closePage" == type) {
            webView?.post { finishFromButton() }
        } else if ("clickAction" == type) {
            callJs("onClickRightButton", "")
        }
    }

    /**
     * 设置右上角按钮（图片）
     */
    @JavascriptInterface
    fun setRightBarbuttonImage(jsonObj: String) {
        VLog.d("设置右上角功能： " + jsonObj)
        val json = JSONObject(jsonObj)
        // Here "name" carries the image URL, not button text.
        val imgUrl = getJsonString(json, "name")
        val type = getJsonString(json, "type")
        val url = getJsonString(json, "url")
        val value = getJsonString(json, "extra")
        
        // Glide is started from the main thread, and the loaded bitmap is posted again before the
        // toolbar is touched.
        webView?.post {
            Glide.with(activity!!)
                .asBitmap()
                .load(imgUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        webView?.post { setRightIcon(resource, type, value, url) }
                    }
                })
        }
    }

    protected fun setRightIcon(bitmap: Bitmap, type: String?, value: String?, url: String?) {
        fragment?.setRightIcon(bitmap) { _ -> onRightButtonClick(type, value, url) }
    }

    /**
     * Handles the same actions as the text button, plus "selectFunc", which passes the "extra"
     * value to validateJson.
     */
    protected fun onRightButtonClick(type: String?, value: String?, url: String?) {
        if ("openPage" == type) {
            webView?.post { openPageFromButton(url) }
        } else if ("closePage" == type) {
            webView?.post { finishFromButton() }
        } else if ("clickAction" == type) {
            callJs("onClickRightButton", "")
        } else if ("selectFunc" == type) {
            validateJson(value)
        }
    }

    protected fun openPageFromButton(value: String?) {
        // Loads the URL in the current fragment. A null or empty url is passed through as it is.
        fragment?.loadUrl(value)
    }

    protected fun finishFromButton() {
        // Takes the same path as a JS pageFinish call, posting finishWithResult.
        pageFinish()
    }

    fun validateJson(jsonValue: String?) {
        // Throws JSONException when jsonValue is not a JSON object, and returns nothing.
        JSONObject(jsonValue)
    }

    // ==================== 拍照相关 ====================

    /**
     * 身份证拍照
     */
    @JavascriptInterface
    fun takePhotoForIdCard(jsonObj: String) {
        // "front" maps to "ID_CARD_RS" and "back" to "ID_CARD_WS". The chosen type string comes
        // back in the callback and selects the OCR branch in recognizeOcrImage.
        val json = JSONObject(jsonObj)
        val direction = getJsonString(json, "direction")
        if ("front" == direction) {
            activity?.let { ActivityUiHelper.takePhotoWithPermission(it, "ID_CARD_RS") { type, data -> onIdCardFrontResult(type, data) } }
        } else if ("back" == direction) {
            activity?.let { ActivityUiHelper.takePhotoWithPermission(it, "ID_CARD_WS") { type, data -> onIdCardBackResult(type, data) } }
        } else {
            // Any other direction, including a missing one, shows a toast and opens no camera.
            showToast("不支持的类型")
        }
    }

    /**
     * The front and back handlers both defer to recognizeImage, and only the type argument tells
     * the two sides apart.
     */
    protected fun onIdCardFrontResult(type: String?, data: HashMap<String, String>?) {
        recognizeImage(type, data)
    }

    protected fun onIdCardBackResult(type: String?, data: HashMap<String, String>?) {
        recognizeImage(type, data)
    }

    /**
     * 银行卡拍照
     */
    @JavascriptInterface
    fun takePhotoForBankCard(jsonObj: String) {
        VLog.d("takePhotoForBankCard:$jsonObj")
        // The payload is only logged and does not change the capture.
        activity?.let { ActivityUiHelper.takePhotoWithPermission(it, "BANK_CARD") { type, data -> onBankCardResult(type, data) } }
    }

    protected fun onBankCardResult(type: String?, data: HashMap<String, String>?) {
        recognizeImage(type, data)
    }

    /**
     * 默认拍照（非身份证/银行卡）
     */
    @JavascriptInterface
    fun takePhotoOfDefault(jsonObj: String) {
        VLog.d("默认拍照： $jsonObj")
        val json = JSONObject(jsonObj)
        // Stored on the instance before the camera opens, and read later by recognizeOcrImage as
        // the result's JSON key. A second photo or album request before the first result returns
        // replaces it.
        key = getJsonString(json, "key")
        // "TYPE_GENERAL" routes the image to the getPhotoBase branch.
        activity?.let { ActivityUiHelper.pickPhotoFromCamera(it, "TYPE_GENERAL") { type, data -> onDefaultPhotoResult(type, data) } }
    }

    protected fun onDefaultPhotoResult(type: String?, data: HashMap<String, String>?) {
        recognizeImage(type, data)
    }

    /**
     * Shared by takePhotoOfDefault, takeAlbumOfDefault and recognizeOcrImage.
     */
    private var key: String? = null

    // ==================== 相册选择相关 ====================

    /**
     * 从相册选择图片
     */
    @JavascriptInterface
    fun takeAlbumOfDefault(jsonObj: String) {
        VLog.d("默认相册： $jsonObj")
        val json = JSONObject(jsonObj)
        val key = getJsonString(json, "key")
        // The local val shadows the field, so this.key is needed to store it.
        this.key = key
        // "TYPE_ALBUM" leads to the same getPhotoBase output as the camera path.
        activity?.let { ActivityUiHelper.pickImage(it, "TYPE_ALBUM") { type, data -> onAlbumResult(type, data) } }
    }

    protected fun onAlbumResult(type: String?, data: HashMap<String, String>?) {
        recognizeImage(type, data)
    }

    // ==================== 活体检测相关 ====================

    /**
     * 打开活体检测
     */
    @JavascriptInterface
    fun takeFaceActive(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val type = getJsonString(json, "type")
        val tip = getJsonString(json, "tip")
        // A missing or empty type is ignored, while tip may be "".
        if (!TextUtils.isEmpty(type)) {
            webView?.post { invokeFaceActive(type, tip) }
        }
    }

    /**
     * Runs the subclass hook on the main thread.
     */
    protected fun invokeFaceActive(type: String, tip: String?) {
        onFaceActive(type, tip)
    }

    // ==================== 图片保存相关 ====================

    /**
     * 根据 URL 生成二维码图片并保存
     */
    @JavascriptInterface
    fun saveQrcodeImg(jsonObj: String) {
        val json = JSONObject(jsonObj)
        getJsonString(json, "name")
        // The url text itself is encoded into an 800x800 QR bitmap, and nothing is downloaded.
        val imageUrl = getJsonString(json, "url")
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("url为空不能生成图片")
            return
        }
        VLog.d("待下载Qrcode url = $imageUrl")
        // Stops silently when there is no activity or it is already destroyed.
        if (activity == null || activity!!.isDestroyed) return
        try {
            // On API 33 and above the image is saved directly. Older versions first request
            // WRITE_EXTERNAL_STORAGE and continue in saveQrcodePermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    val bitmap = ScanKitUtil.createQrBitmap(imageUrl, 800, 800)
                    // The millisecond timestamp keeps file names apart between saves.
                    val filename = "youke_" + System.currentTimeMillis()
                    val uri = bitmap?.let { MoneyFormatter.saveShareImage(activity!!, it, filename) }
                    // A null bitmap also leaves uri null, so a failed generation and a failed save
                    // both show 保存失败.
                    val msg = if (uri == null) "保存失败" else "保存成功"
                    showToast(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                activity?.requestPermission(PermissionRationale.getSaveImageRationale(), { op -> saveQrcodePermission(imageUrl, op) },  Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun saveQrcodePermission(imageUrl: String, operation: Boolean?) {
        // Only an explicit true proceeds. false or null shows the storage-denied string, or "" if
        // there is no activity.
        if (operation == true) {
            try {
                // Same steps as the API 33 branch of saveQrcodeImg.
                val bitmap = ScanKitUtil.createQrBitmap(imageUrl, 800, 800)
                val filename = "youke_" + System.currentTimeMillis()
                val uri = bitmap?.let { MoneyFormatter.saveShareImage(activity!!, it, filename) }
                val msg = if (uri == null) "保存失败" else "保存成功"
                showToast(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showToast(activity?.getString(R.string.required_storage_failed) ?: "")
        }
    }

    /**
     * 保存 Base64 图片到相册
     */
    @JavascriptInterface
    fun saveB64ToAlbum(jsonObj: String) {
        try {
            val json = JSONObject(jsonObj)
            val base64 = getJsonString(json, "base64")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Runs in the activity's lifecycleScope, so destroying the activity cancels an
                // unfinished save.
                activity?.lifecycleScope?.launch {
                    try {
                        // A null decode result leads to the 保存失败 toast.
                        val bitmap = ImageCodec.decodeBase64Bitmap(base64)
                        val filename = "youke_" + System.currentTimeMillis()
                        val uri = bitmap?.let { MoneyFormatter.saveShareImage(activity!!, it, filename) }
                        val msg = if (uri == null) "保存失败" else "保存成功"
                        showToast(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                activity?.requestPermission(PermissionRationale.getSaveImageRationale(), { op -> onStoragePermission(base64, op) },  Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Continuation of saveB64ToAlbum on older API levels, after the storage permission answer.
     */
    protected fun onStoragePermission(base64: String, operation: Boolean?) {
        if (operation == true) {
            activity?.lifecycleScope?.launch {
                try {
                    val bitmap = ImageCodec.decodeBase64Bitmap(base64)
                    val filename = "youke_" + System.currentTimeMillis()
                    val uri = bitmap?.let { MoneyFormatter.saveShareImage(activity!!, it, filename) }
                    val msg = if (uri == null) "保存失败" else "保存成功"
                    showToast(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            showToast(activity?.getString(R.string.required_storage_failed) ?: "")
        }
    }

    // ==================== 设备操作相关 ====================

    /**
     * 扫描二维码
     */
    @JavascriptInterface
    fun scanQrcode(data: String) {
        // The argument is ignored. Camera permission is requested before scanning.
        activity?.requestPermission(PermissionRationale.getScanCameraRationale(), { ops -> onCameraPermissionQrcode(ops) }, Manifest.permission.CAMERA)
    }

    protected fun onCameraPermissionQrcode(operation: Boolean?) {
        if (operation == true) {
            // The scanner reports a code and the text, and only the text is used.
            ScanKitUtil.startScanQrCode(activity!!) { code, data -> onQrcodeScanned(code, data) }
        } else {
            showToast(activity?.getString(R.string.required_camera_failed) ?: "")
        }
    }

    protected fun onQrcodeScanned(code: Int, data: String?) {
        // Empty scans are dropped. A scan of "6901234" sends {"no":"6901234"} to getQrcodeResult.
        if (!TextUtils.isEmpty(data)) {
            val result = JSONObject().apply {
                put("no", data)
            }
            // Posted to the main thread before callJs.
            webView!!.post { sendQrcodeResult(result) }
        }
    }

    protected fun sendQrcodeResult(result: JSONObject?) {
        callJs("getQrcodeResult", result.toString())
    }

    /**
     * 仅扫描条形码
     */
    @JavascriptInterface
    fun scanBarcode(data: String) {
        activity?.requestPermission(PermissionRationale.getScanCameraRationale(), { ops -> onCameraPermissionBarcode(ops) }, Manifest.permission.CAMERA)
    }

    protected fun onCameraPermissionBarcode(operation: Boolean?) {
        if (operation == true) {
            // Same flow as the QR scan, but limited to barcodes and replying to getBarcodeResult.
            ScanKitUtil.startScanBarCode(activity!!) { code, data -> onBarcodeScanned(code, data) }
        } else {
            showToast(activity?.getString(R.string.required_camera_failed) ?: "")
        }
    }

    protected fun onBarcodeScanned(code: Int, data: String?) {
        if (!TextUtils.isEmpty(data)) {
            val result = JSONObject().apply {
                put("no", data)
            }
            webView!!.post { sendBarcodeResult(result) }
        }
    }

    protected fun sendBarcodeResult(result: JSONObject?) {
        callJs("getBarcodeResult", result.toString())
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    fun callPhoneNumber(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val phone = getJsonString(json, "no")
        // The number is read before asking for permission. After permission a confirmation dialog
        // appears, and no call is placed until it is confirmed.
        activity?.requestPermission(PermissionRationale.getCallPermissionRationale(), { op -> onCallPhonePermission(phone, op) },  Manifest.permission.CALL_PHONE)
    }

    protected fun onCallPhonePermission(phone: String, operation: Boolean?) {
        if (operation == true) {
            val dialog = DialogFactory.showSimpleTipsDialog(
                activity!!, "是否拨打", phone, Gravity.CENTER
            )
            // Only the confirm button leads to dialogCallPhone. Dismissing the dialog any other
            // way places no call.
            dialog.setConfirmButton("拨打", 0, callback = { d -> dialogCallPhone(phone, d) })
        } else {
            showToast(activity?.getString(R.string.required_call_failed) ?: "")
        }
    }

    protected fun dialogCallPhone(phone: String, dialog: TipsContentDialog?) {
        // The dialog is closed before the dialer starts.
        dialog!!.dismissAllowingStateLoss()
        activity?.callPhone(phone)
    }

    // ==================== 支付相关 ====================

    /**
     * 发起支付
     */
    @JavascriptInterface
    fun pay(data: String) {
        val json = JSONObject(data)
        val payWay = getJsonString(json, "payWay")
        val payData = getJsonString(json, "payData")
        val callback = getJsonString(json, "callback")

        // Only "ZFB" reaches PayManager.aliPay. Any other payWay, including "", shows a toast
        // naming it.
        if ("ZFB" == payWay) {
            // callback is a JS function name supplied by the page. notifyPayResult calls it, and
            // runJavascript drops the call if the name is not a valid identifier path.
            PayManager.aliPay(activity!!, payData) { s -> notifyPayResult(callback, s) }
        } else {
            showToast("不支持的支付方式：$payWay")
        }
    }

    protected fun notifyPayResult(callback: String, success: Boolean) {
        val res = JSONObject().apply {
            // The boolean is sent as a string, so a failure arrives as {"result":"false"}.
            put("result", success.toString())
        }
        callJs(callback, res.toString())
    }

    // ==================== 网页跳转相关 ====================

    /**
     * 在新窗口打开 URL
     */
    @JavascriptInterface
    fun goNewWeb(data: String) {
        VLog.d("json : $data")
        val json = JSONObject(data)
        val webUrl = getJsonString(json, "url")
        val isClose = getJsonString(json, "isClose")
        // An empty url ends the call. isClose is passed to the subclass as the raw string.
        if (TextUtils.isEmpty(webUrl)) {
            return
        }
        onGoNewWeb(webUrl, isClose)
    }

    /**
     * 跳转到原生页面
     */
    @JavascriptInterface
    fun goOrigPage(data: String) {
        val json = JSONObject(data)
        getJsonString(json, "dest")
        // The hook receives the full JSON payload string.
        onGoOrigPage(data)
    }

    /**
     * 用系统浏览器打开外链
     */
    @JavascriptInterface
    fun openOuterBrowser(data: String) {
        try {
            val json = JSONObject(data)
            val url = getJsonString(json, "url")
            VLog.d("外链：$url")
            // Only URLs accepted by MoneyFormatter.isHttpUrl are opened, and others are ignored
            // without a message.
            if (MoneyFormatter.isHttpUrl(url)) {
                webView!!.post { openUrlInBrowser(url) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    protected fun openUrlInBrowser(webUrl: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            // NEW_TASK lets the browser open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity!!.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("无法打开链接")
        }
    }

    /**
     * 补充信息成功，重置补充状态缓存
     */
    @JavascriptInterface
    fun supplementInfoSucc(obj: String) {
        // Overwrites the cached MER_SUPPLEMENT_STATUS value. The argument is ignored.
        CacheStore.putCacheValue("MER_SUPPLEMENT_STATUS", "")
    }

    // ==================== 意愿核验相关 ====================

    /**
     * 意愿核验
     */
    @JavascriptInterface
    fun willingnessCheck(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val ownerNo = getJsonString(json, "ownerNo")
        val question = getJsonString(json, "question")
        val answer = getJsonString(json, "answer")
        val variableValue = getJsonString(json, "variableValue")
        val posSn = getJsonString(json, "posSn")
        // Missing fields become "". The hook is called directly on the JS interface thread, not
        // posted to the main thread.
        onWillingnessCheck(ownerNo, question, answer, variableValue, posSn)
    }

    // ==================== OCR 识别相关 ====================

    /**
     * OCR 图片识别
     */
    fun recognizeImage(type: String?, data: HashMap<String, String>?) {
        // No OCR is run without an activity.
        if (activity == null) return
        // OCRUtil receives the raw picker data. On success it passes a file path on to
        // recognizeOcrImage, and on failure its message is shown as a toast.
        OCRUtil.handleBaseOcrResult(activity!!, data, { file -> recognizeOcrImage(type, data, file) }, { msg -> showOcrError(msg) })
    }

    protected fun recognizeOcrImage(type: String?, data: HashMap<String, String>?, file: String) {
        activity!!.lifecycleScope.launch {
            // Compresses the image file to base64, and an empty result sends nothing to the page.
            val base64 = ImageCodec.compressImageToBase64(file)
            if (TextUtils.isEmpty(base64)) {
                return@launch
            }
            val result = JSONObject()
            // type chooses both the fields and the JS function. An unknown type builds nothing and
            // calls nothing.
            if ("ID_CARD_RS" == type) {
                    // JSONObject.put with a null value removes the key, so a missing name simply
                    // omits 姓名.
                    result.put("姓名", data?.get("name"))
                    result.put("身份证号", data?.get("idcardNo"))
                    result.put("住址", data?.get("address"))
                    result.put("image", base64)
                    callJs("getIdCardFrontInfo", result.toString())
            } else if ("ID_CARD_WS" == type) {
                val vaildStart = data?.get("vaildStart")
                val vaildEnd = data?.get("vaildEnd")
                // Start "A" and end "B" give "A-B". Missing values give "null-null" because string
                // templates print null.
                result.put("有效期限", "$vaildStart-$vaildEnd")
                result.put("image", base64)
                callJs("getIdCardBackInfo", result.toString())
            } else if ("BANK_CARD" == type) {
                result.put("银行名称", data?.get("bankName"))
                result.put("银行卡号", data?.get("bankCardNo"))
                result.put("image", base64)
                callJs("getBankCardInfo", result.toString())
            } else if ("TYPE_GENERAL" == type) {
                // The key comes from the most recent takePhotoOfDefault or takeAlbumOfDefault
                // call.
                result.put(key, base64)
                callJs("getPhotoBase", result.toString())
            } else if ("TYPE_ALBUM" == type) {
                result.put(key, base64)
                callJs("getPhotoBase", result.toString())
            }
        }
    }

    /**
     * Shows the OCR failure text as a centered toast.
     */
    protected fun showOcrError(msg: String?) {
        showToast(msg)
    }
}
