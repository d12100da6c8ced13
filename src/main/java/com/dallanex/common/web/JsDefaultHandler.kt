/*
 * Lets a page in XWebView drive native features through @JavascriptInterface methods: OCR and
 * photo capture, payment, code scanning, saving images, phone calls, title-bar buttons and
 * navigation. Each entry parses a JSON string, reads fields through getContent, and forwards the
 * work to the hosting BaseActivity or WebFragment. UI work is posted onto the WebView because
 * bridge calls arrive off the main thread. Results go back to the page through callJs, which
 * checks the callback name, quotes the payload and waits through waitDo for the page to load. init
 * must run before any bridge call, since most methods dereference the activity, fragment and web
 * view it stores.
 */
package com.dallanex.common.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.pay.PayManager
import com.dallanex.common.scankit.ScanKitUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.startAlbum
import com.dallanex.common.ui.component.startCamera
import com.dallanex.common.ui.component.startOcr
import com.dallanex.common.ui.view.UIHelper
import com.dallanex.common.utils.ImgUtil
import com.dallanex.common.utils.PermissionReason
import com.dallanex.common.utils.SPUtil
import com.dallanex.common.utils.XUtils
import com.dallanex.common.utils.saveToAlbum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

open class JsDefaultHandler : JsHandler() {

    /**
     * Set only in init; methods using !! on these three throw if the page calls in before init,
     * and the ?. variants silently do nothing.
     */
    private var mActivity: BaseActivity? = null
    private var mFragment: WebFragment? = null
    private var mWebView: XWebView? = null

    // 目标拍照的key（拍照后需要赋值给对应key）
    private var targetPhototKey: String? = null

    /**
     * The cast keeps a null activity as null but throws ClassCastException if the fragment is
     * attached to an activity that is not a BaseActivity.
     */
    override fun init(fragment: WebFragment, webView: XWebView) {
        super.init(fragment, webView)
        this.mFragment = fragment
        this.mActivity = fragment.activity as BaseActivity?
        this.mWebView = webView
    }

    /**
     * The argument is ignored; the call only overwrites the stored MER_SUPPLEMENT_STATUS
     * preference with an empty string.
     */
    @JavascriptInterface
    fun supplementInfoSucc(obj: String) {
        SPUtil.putString(MER_SUPPLEMENT_STATUS, "")
    }

    @JavascriptInterface
    fun setBackWithFunc(jsonObj: String) {
        // Only the exact string "true" enables the override; any other value, including a missing
        // key, disables it, and "close" is the only func that gets an action.
        val json = JSONObject(jsonObj)
        val enable = getContent(json, "enable")
        val func = getContent(json, "func")
        // Bridge methods run on a WebView background thread, so the fragment change is posted to
        // the UI thread.
        mWebView!!.post {
            mFragment!!.setBackWithFunc("true" == enable) {
                when (func) {
                    "close" -> pageFinish()
                }
            }
        }
    }

    /*
     * direction为“front”时，调用正面身份证识别，为“back”时调用反面识别，其他情况提示不支持
     */
    @JavascriptInterface
    fun takePhotoForIdCard(jsonObj: String) {
        // A malformed payload makes JSONObject throw out of this bridge call before any OCR
        // starts.
        val json = JSONObject(jsonObj)
        // The OCR type string chosen here comes back as the type argument and selects the branch
        // in handleOcrResult, e.g. "front" leads to getIdCardFrontInfo.
        when {
            "front" == getContent(json, ID_CARD_DIRECTION) -> {
                mActivity?.startOcr("ID_CARD_RS") { type, rs ->
                    handleOcrResult(type, rs)
                }
            }
            "back" == getContent(json, ID_CARD_DIRECTION) -> {
                mActivity?.startOcr("ID_CARD_WS") { type, rs ->
                    handleOcrResult(type, rs)
                }
            }
            else -> {
                toast("不支持的类型")
            }
        }

    }

    @JavascriptInterface
    fun takePhotoForBankCard(jsonObj: String) {
        VLog.d("takePhotoForBankCard:$jsonObj")
        // The payload is only logged; bank card OCR needs no parameters.
        mActivity?.startOcr("BANK_CARD") { type, rs ->
            handleOcrResult(type, rs)
        }
    }

    @JavascriptInterface
    fun takePhotoOfDefault(jsonObj: String) {
        VLog.d("默认拍照： $jsonObj")
        val json = JSONObject(jsonObj)
        // The key is kept in shared state and read later by handleOcrResult, so if two capture
        // requests overlap, the later key wins.
        targetPhototKey = getContent(json, KEY)
        mActivity?.startCamera("TYPE_GENERAL") { type, rs ->
            handleOcrResult(type, rs)
        }
    }

    @JavascriptInterface
    fun takeAlbumOfDefault(jsonObj: String) {
        VLog.d("默认相册： $jsonObj")
        val json = JSONObject(jsonObj)
        // Shares targetPhototKey with takePhotoOfDefault; the "TYPE_ALBUM" tag makes
        // handleOcrResult answer through the same getPhotoBase callback.
        targetPhototKey = getContent(json, KEY)
        mActivity?.startAlbum("TYPE_ALBUM"){ type, rs ->
            handleOcrResult(type, rs)
        }
    }

    @JavascriptInterface
    fun copyText(jsonObj: String) {
        val json = JSONObject(jsonObj)
        // Copies the "key" field, not a "content" field; a missing key copies an empty string.
        val content = getContent(json, KEY)
        XUtils.copyText(content)
    }

    @JavascriptInterface
    fun setBackEnable(enable: String) {
        mWebView!!.post {
            mFragment!!.setBackEnable("true" == enable)
        }
    }

    @JavascriptInterface
    fun pay(data: String) {
        val json = JSONObject(data)
        val payWay = getContent(json, "payWay")
        val payData = getContent(json, "payData")
        val callback = getContent(json, "callback")
        // Only payWay "ZFB" is handled; any other value just shows a toast with the value, and the
        // page callback is never called.
        if ("ZFB" == payWay) {
            PayManager.aliPay(mActivity!!, payData) {
                // The payment result is wrapped as {"result": <its toString()>} and sent to the
                // callback name the page supplied, which callJs validates first.
                JSONObject().run {
                    put("result", it.toString())
                    callJs(callback, this.toString())
                }

            }
        } else {
            toast("不支持的支付方式：$payWay")
        }
    }

    @JavascriptInterface
    fun setBackBarButtonHiden(jsonObj: String) {
        mWebView!!.post {
            mFragment!!.setBackEnable(false)
        }
    }

    @JavascriptInterface
    fun setRightBarButtonTitle(jsonObj: String) {
        VLog.d("设置右上角功能： $jsonObj")
        val json = JSONObject(jsonObj)
        val name = getContent(json, "name")
        val type = getContent(json, "type")
        val url = getContent(json, "url")
        // The button action is decided when clicked: "openPage" loads url in this fragment,
        // "closePage" finishes the activity, "clickAction" calls the page's onClickRightButton,
        // and any other type does nothing.
        mWebView?.post {
            mFragment?.setRightBarButtonTitle(name) {
                when (type) {
                    "openPage" -> mWebView?.post {
                        mFragment?.loadNewPage(url)
                    }
                    "closePage" -> mWebView?.post {
                        pageFinish()
                    }
                    "clickAction" -> callJs("onClickRightButton", "")
                }
            }
        }
    }

    @JavascriptInterface
    fun saveQrcodeImg(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val name = getContent(json, "name")
        val url = getContent(json, "url")

        // Rejects an empty url before asking for any permission; the name field is read but not
        // used when building the file.
        if (TextUtils.isEmpty(url)) {
            toast("url为空不能生成图片")
            return
        }
        VLog.d("待下载Qrcode url = $url")

        // Skips the work when the activity is already destroyed, since requesting permissions or
        // saving would need a live activity.
        mActivity?.let { activity ->
            if (activity.isDestroyed) {
                return
            }
            try {
                mActivity?.requestPermission(
                    PermissionReason.savePicReason,
                    { allGranted ->
                        if (allGranted == true) {
                            try {
                                // Encodes url into an 800x800 QR bitmap, which is saved as
                                // youke_<current millis>.jpg; a null bitmap or a null saved uri
                                // both show the failure toast.
                                val bitmap = ScanKitUtil.createQrBitmap(url, 800, 800)
                                val timeMillis = System.currentTimeMillis()
                                val uri =
                                    bitmap?.let {
                                        it.saveToAlbum(mActivity!!, "youke_$timeMillis.jpg")
                                    }
                                toast(if (uri == null) "保存失败" else "保存成功")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            toast(mActivity?.getString(R.string.required_storage_failed) ?: "")
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun setRightBarbuttonImage(jsonObj: String) {
        VLog.d("设置右上角功能： $jsonObj")
        val json = JSONObject(jsonObj)
        val name = getContent(json, "name")
        val type = getContent(json, "type")
        val url = getContent(json, "url")
        val extra = getContent(json, "extra")

        // The name field is loaded by Glide as the image source; the button is set only once the
        // bitmap is ready, and a failed load leaves it unchanged.
        Glide.with(mActivity!!).asBitmap().load(name).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                mWebView?.post {
                    mFragment?.setRightBarButtonTitle(bitmap) {
                        // Same action types as setRightBarButtonTitle, plus "selectFunc", which
                        // passes the extra field to showFuncPopu.
                        when (type) {
                            "openPage" -> mWebView?.post {
                                mFragment?.loadNewPage(url)
                            }
                            "closePage" -> mWebView?.post {
                                pageFinish()
                            }
                            "clickAction" -> {
                                callJs("onClickRightButton", "")
                            }
                            "selectFunc" -> {
                                showFuncPopu(extra)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun showFuncPopu(jsonObj: String) {
        val json = JSONObject(jsonObj)

    }

    @JavascriptInterface
    fun tips(data: String?) {
        // A bad payload is caught and logged here, so this call never throws JSONException to the
        // page.
        try {
            JSONObject(data).apply {
                val title = getContent(this, "title")
                val message = getContent(this, "message")
                // Missing title or message keys become empty strings in the dialog.
                mWebView!!.post {
                    UIHelper.showTipDialog(mFragment!!, title, message)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun closeCurrentPage(value: String?) {
        VLog.d("关闭当前页面")
        pageFinish()
    }

    /**
     * Exposed to the page and also called from Kotlin after button clicks; RESULT_OK is set before
     * finish so the caller of this activity sees success.
     */
    @JavascriptInterface
    fun pageFinish() {
        mWebView?.post {
            mActivity!!.setResult(Activity.RESULT_OK)
            mActivity!!.finish()
        }
    }

    @JavascriptInterface
    fun goNewWeb(data: String) {
        VLog.d("json : $data")
        val json = JSONObject(data)
        val url = getContent(json, "url")
        val close = getContent(json, "isClose")
        // An empty url is ignored; isClose is passed through as the raw string and interpreted by
        // openNewWeb.
        if (TextUtils.isEmpty(url)) return
        openNewWeb(url, close)
    }

    /**
     * No-op here; subclasses decide how to open the page and what isClose means.
     */
    open fun openNewWeb(url: String, isClose: String) {}

    @JavascriptInterface
    fun goOrigPage(data: String) {
        JSONObject(data).apply {
            val dest = getContent(this, "dest")
        }
        // The whole JSON payload, not just the dest field, is passed to goDestPage.
        goDestPage(data)
    }

    /**
     * No-op hook receiving the raw JSON string from goOrigPage.
     */
    open fun goDestPage(dest: String) {
    }

    @JavascriptInterface
    fun saveB64ToAlbum(data: String) {
        try {
            val json = JSONObject(data)
            val str = getContent(json, "base64")
            mActivity?.requestPermission(
                PermissionReason.savePicReason,
                { allGranted ->
                    if (allGranted == true) {
                        // Decoding and saving run in the activity's lifecycle scope, so the work
                        // is cancelled if the activity is destroyed first.
                        mActivity?.lifecycleScope?.launch {
                            try {
                                // A null bitmap from a bad base64 string leaves uri null, which
                                // shows the failure toast instead of throwing.
                                val bitmap = ImgUtil.base64ToBitmap(str)
                                val timeMillis = System.currentTimeMillis()
                                val uri =
                                    bitmap?.let {
                                        it.saveToAlbum(mActivity!!, "youke_$timeMillis.jpg")
                                    }
                                toast(if (uri == null) "保存失败" else "保存成功")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        toast(mActivity?.getString(R.string.required_storage_failed) ?: "")
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openOuterBrowser(data: String) {
        try {
            val json = JSONObject(data)
            val url = getContent(json, "url")
            VLog.d("外链：$url")
            // Only urls accepted by XUtils.checkUrlEnable are opened; others are dropped after
            // logging.
            if (XUtils.checkUrlEnable(url)) {
                mWebView!!.post {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // NEW_TASK lets the browser open as its own task; if no app can handle the
                        // intent, the exception is caught and a toast is shown.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mActivity!!.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast("无法打开链接")
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 扫码一维码
     */
    @JavascriptInterface
    fun scanBarcode(json: String) {
        // Camera permission is requested first; on grant a non-empty scan result is sent to
        // getBarcodeResult as {"no": <code>}, and empty results send nothing.
        mActivity?.requestPermission(
            PermissionReason.scanCodeReason,
            { allGranted ->
                if (allGranted == true) {
                    ScanKitUtil.startScanBarCode(mActivity!!) { type, rs ->
                        if (!rs.isNullOrEmpty()) {
                            JSONObject().apply {
                                put("no", rs)
                                mWebView!!.post {
                                    callJs("getBarcodeResult", this.toString())
                                }
                            }
                        }
                    }
                } else {
                    toast(mActivity?.getString(R.string.required_camera_failed) ?: "")
                }
            }, Manifest.permission.CAMERA
        )
    }

    /**
     * 扫码二维码
     */
    @JavascriptInterface
    fun scanQrcode(json: String) {
        // Same flow as scanBarcode but with the QR scanner, answering through getQrcodeResult.
        mActivity?.requestPermission(
            PermissionReason.scanCodeReason,
            { allGranted ->
                if (allGranted == true) {
                    ScanKitUtil.startScanQrCode(mActivity!!) { type, rs ->
                        if (!rs.isNullOrEmpty()) {
                            JSONObject().apply {
                                put("no", rs)
                                mWebView!!.post {
                                    callJs("getQrcodeResult", this.toString())
                                }
                            }
                        }
                    }
                } else {
                    toast(mActivity?.getString(R.string.required_camera_failed) ?: "")
                }
            }, Manifest.permission.CAMERA
        )
    }

    @JavascriptInterface
    fun callPhoneNumber(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val callNo = getContent(json, "no")
        // Even after permission is granted, the call is placed only when the user presses the
        // confirm button in the dialog showing the number.
        mActivity?.requestPermission(
            PermissionReason.callPhoneReason,
            { allGranted ->
                if (allGranted == true) {
                    UIHelper.showTipDialog(
                        mActivity!!,
                        "是否拨打",
                        callNo,
                        android.view.Gravity.CENTER
                    ).setOkBtn("拨打", 0, {
                        it.dismissAllowingStateLoss()
                        mActivity?.callPhone(callNo)
                    })
                } else {
                    toast(mActivity?.getString(R.string.required_call_failed) ?: "")
                }
            }, Manifest.permission.CALL_PHONE
        )
    }

    @JavascriptInterface
    fun takeFaceActive(jsonObj: String) {
        val json = JSONObject(jsonObj)
        val type = getContent(json, "type")
        val tip = getContent(json, "tip")
        // An empty type skips face detection entirely; tip may be empty.
        if (!TextUtils.isEmpty(type)) {
            mWebView?.post {
                startFaceId(type, tip)
            }
        }
    }

    /**
     * No-op here; onActivityResult forwards results with request code RC_TAKE_FACE_ID to the
     * page's getFaceResult.
     */
    open fun startFaceId(type: String, tip: String? = "") {}

    @JavascriptInterface
    fun openSlideVerify(jsonObj: String) {
        // Only a successful verification reaches the page; failure leaves the dialog as it is.
        mActivity?.let { activity ->
            UIHelper.showImageVerifyDialog(activity) {dialog, success ->
                if (success) {
                    // Waits 1000 ms before notifying the page and dismissing the dialog, so the
                    // success state stays visible for a moment.
                    MainHandler.postDelay(1000) {
                        callJs("slideVerifySuccess", "")
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun willingnessCheck(jsonObj: String) {
        val json = JSONObject(jsonObj)
        // The page's ownerNo field is passed on as merchantNo; missing fields arrive as empty
        // strings.
        val merchantNo = getContent(json, "ownerNo")
        val question = getContent(json, "question")
        val answer = getContent(json, "answer")
        val variableValue = getContent(json, "variableValue")
        val posSn = getContent(json, "posSn")
        startWillingnessCheck(merchantNo, question, answer, variableValue, posSn)
    }

    /**
     * No-op hook; a result with request code WILLINGNESS_CHECK is answered through
     * willingnessCheckResult in onActivityResult.
     */
    open fun startWillingnessCheck(merchantNo: String?, question: String?, answer: String?, variableValue: String?, posSn: String) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Maps the request code to the page callback name; any other request code returns here
        // untouched, leaving it to other handlers.
        val taskId = when (requestCode) {
            RC_TAKE_FACE_ID -> {
                "getFaceResult"
            }
            WILLINGNESS_CHECK -> {
                "willingnessCheckResult"
            }
            else -> {
                return
            }
        }

        // Cancelled results or results without an Intent send nothing to the page.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Willingness results send only {"posSn": ...} and stop here, and only when posSn is
            // non-empty.
            if (WILLINGNESS_CHECK == requestCode) {
                val s = data.getStringExtra("posSn")
                if (!TextUtils.isEmpty(s)) {
                    JSONObject().apply {
                        put("posSn", s)
                        callJs(taskId, this.toString())
                    }
                }
                return
            }

            // Face results need a non-empty path; a null type is simply not added by
            // JSONObject.put, so the page then gets only path.
            val stringExtra = data.getStringExtra("path")
            val stringExtra1 = data.getStringExtra("type")
            if (!TextUtils.isEmpty(stringExtra)) {
                JSONObject().apply {
                    put("path", stringExtra)
                    put("type", stringExtra1)
                    callJs(taskId, this.toString())
                }
            }
        }
    }

    private fun handleOcrResult(contentType: String, rs: HashMap<String, String>?) {
        if (mActivity == null) {
            return
        }
        // OCRUtil reports success with an image path and failure with a message, which is shown as
        // a toast.
        OCRUtil.handleBaseOcrResult(mActivity!!, rs, { imagePath ->
            mActivity!!.lifecycleScope.launch {
                // The image is base64-encoded inside the activity's lifecycle scope; an empty
                // encoding ends the coroutine without calling the page.
                val imgBase64 = ImgUtil.getImageBase64(imagePath)
                if (TextUtils.isEmpty(imgBase64)) return@launch

                val json = JSONObject()
                when (contentType) {
                    "ID_CARD_RS" -> {
                        json.put("姓名", rs?.get("name"))
                        json.put("身份证号", rs?.get("idcardNo"))
                        json.put("住址", rs?.get("address"))
                        json.put("image", imgBase64)
                        callJs("getIdCardFrontInfo", json.toString())
                    }
                    "ID_CARD_WS" -> {
                        // Builds the validity range as start-end, e.g. 20200101 and 20300101 give
                        // "20200101-20300101"; missing values print as null, giving "null-null".
                        json.put("有效期限", "${rs?.get("vaildStart")}-${rs?.get("vaildEnd")}")
                        json.put("image", imgBase64)
                        callJs("getIdCardBackInfo", json.toString())
                    }
                    "BANK_CARD" -> {
                        json.put("银行名称", rs?.get("bankName"))
                        json.put("银行卡号", rs?.get("bankCardNo"))
                        json.put("image", imgBase64)
                        callJs("getBankCardInfo", json.toString())
                    }
                    "TYPE_GENERAL" -> {
                        // The image is stored under the key the page passed to takePhotoOfDefault
                        // or takeAlbumOfDefault, so the page can tell which field it belongs to.
                        json.put(targetPhototKey, imgBase64)
                        callJs("getPhotoBase", json.toString())
                    }
                    "TYPE_ALBUM"->{
                        json.put(targetPhototKey, imgBase64)
                        callJs("getPhotoBase", json.toString())
                    }
                }
            }
        }, {
            toast(it)
        })
    }

    /**
     * This handler has no base url of its own.
     */
    override fun getBaseUrl(): String? {
        return null
    }

    private fun callJs(method: String, params: String?) {
        // Rejects names that are not identifier paths, e.g. "app.onResult" passes but "alert(1);x"
        // is logged and dropped, because the name is placed unquoted into the script.
        if (!JS_FUNCTION_NAME.matches(method)) {
            VLog.d("无效的回调方法名：$method")
            return
        }
        // A null payload becomes an empty string; for {"no":"123"} the script runs as
        // name("{\"no\":\"123\"}"), so the page receives a JSON string to parse.
        val param = params ?: ""
        VLog.i("javascript:$method('$param')")
        // The call is deferred until the page has loaded, or until waitDo gives up waiting.
        waitDo {
            // 参数作为转义后的字符串字面量传入，避免破坏脚本
            mWebView!!.evaluateJavascript("javascript:$method(${JSONObject.quote(param)})") {
                // javascript有返回值时会调到这里
            }
        }
    }

    // 页面未加载完成时每500ms检查一次，最多等待20次后执行
    private fun waitDo(callBack: () -> Unit) {
        // count is local to this call, so each deferred callback gets its own wait of at most 20 ×
        // 500 ms, about 10 seconds.
        var count = 0
        // If the fragment is not alive, the callback is dropped rather than queued.
        if (mFragment?.isAlive() == true) {
            mFragment?.lifecycleScope?.launch {
                if (isPageLoaded()) {
                    callBack()
                } else {
                    // After the loop the callback runs whether or not the page finished loading.
                    while (!isPageLoaded() && count < 20) {
                        delay(500)
                        count++
                    }
                    callBack()
                }
            }
        }
    }

    /**
     * Returns an empty string for a missing key, so callers compare against literals or test
     * emptiness instead of handling null.
     */
    private fun getContent(json: JSONObject, type: String): String {
        var content = ""
        if (json.has(type)) {
            content = json.getString(type)
        }
        return content
    }

    private fun toast(msg: String) {
        UIHelper.toast(mActivity, msg)
    }

    /**
     * Request codes and JSON field names shared by the bridge methods.
     */
    companion object {
        private const val ID_CARD_DIRECTION = "direction"
        private const val KEY = "key"
        /**
         * Public so other code can start face detection with the request code that
         * onActivityResult maps to getFaceResult.
         */
        const val RC_TAKE_FACE_ID = 0xa1

        /**
         * Private request code matched in onActivityResult to answer through
         * willingnessCheckResult.
         */
        private const val WILLINGNESS_CHECK = 0xb5
        private const val MER_SUPPLEMENT_STATUS = "MER_SUPPLEMENT_STATUS"

        // 回调方法名只能是JS标识符（可带点号路径）
        private val JS_FUNCTION_NAME = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")
    }
}
