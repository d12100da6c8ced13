/*
 * Hosts a Tencent X5 web view in a fragment and reports page events to a companion-level host
 * callback, which changes the title, the subtitle, the back action and finishing. The URL from
 * newInstance is stored in the arguments, read in onCreate, and loaded in onCreateView after its
 * cookies are synced with commonParams. FragmentWebViewClient turns page start, finish and history
 * updates into calls on the listeners registered on XWebView, and it routes non-web URLs to other
 * apps. The chrome client handles progress, titles, camera and microphone requests, and file
 * choosing. A page's file callback stays in filePathCallback until a gallery or camera result, a
 * denial or a cancel answers it.
 */
package com.dallanex.common.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.PermissionUtils
import com.tech.android.base.uikit.log.VLog
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.PhotoChooseDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.provider.WebActivityProvider

import java.io.File

import app.common.PermissionRationale

/**
 * Settings such as userAgentSuffix, jsBridge, extra headers and common params are read in
 * onCreateView, so set them before the view is created.
 */
class WebFragment : BaseFragment() {

    companion object {
        private const val REQUEST_CODE_GALLERY = 2004
        private const val REQUEST_CODE_CAMERA = 2005
        /**
         * Lives in the companion, so all instances share it, and each newInstance call replaces
         * the callback for fragments that already exist.
         */
        var hostCallback: WebActivityProvider? = null
        /**
         * The URL goes into the arguments under the "url" key, which onCreate reads back into
         * initialUrl.
         */
        fun newInstance(url: String?, callback: WebActivityProvider?): WebFragment {
            hostCallback = callback
            val fragment = WebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Read only in onCreateView; a non-empty value is added to the default user agent after a
     * space, so setting it later has no effect.
     */
    var userAgentSuffix: String? = null
    /**
     * Runs from both goBackOrFinish and onDestroy, so it can run twice on one view; any exception
     * thrown by destroy is printed and ignored.
     */
    fun releaseWebView() {
        try {
            webView?.run {
                removeAllViews()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建WebViewClient
     */
    protected fun createWebViewClient(): WebViewClient {
        // Called once in onCreateView; the client it returns reads this fragment's webView to
        // reach its listeners.
        return FragmentWebViewClient()
    }

    private var progressBar: ProgressBar? = null
    private var webView: XWebView? = null
    var jsBridge: WebPluginBase? = null
    private var urlChangeListener: XWebView.UrlChangedListener? = null
    private var pageBottomListener: PageBottomListener? = null
    private var pageFinishedListener: PageFinishedListener? = null
    var initialUrl: String? = null

    fun setUrlChangedListener(urlChangedListener: XWebView.UrlChangedListener) {
        this.urlChangeListener = urlChangedListener
    }

    fun setPageBottomListener(pageBottomListener: PageBottomListener) {
        this.pageBottomListener = pageBottomListener
    }

    fun setPageFinishedListener(pageFinishedListener: PageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_view
    }

    /**
     * Holds the callback from onShowFileChooser until deliverFileResult answers it.
     */
    protected var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set just before the camera launches and read when REQUEST_CODE_CAMERA returns, because the
     * camera writes to this URI rather than returning data.
     */
    protected var cameraImageUri: Uri? = null
    /**
     * A null array tells the page the choice was cancelled; clearing the field stops a later
     * result from reaching a callback that was already answered.
     */
    private fun deliverFileResult(uris: Array<Uri>? = null) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    /**
     * Unlike the first load in onCreateView, this sends no extraHeaders; webView must already
     * exist, so call it only after onCreateView.
     */
    fun loadUrl(url: String?) {
        url ?: return
        webView!!.loadUrl(url)
    }

    private fun cancelFileChooser() {
        deliverFileResult()
    }

    /**
     * The two file-chooser request codes are handled here; every other code goes to jsBridge, if
     * one is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_GALLERY -> {
                // A cancelled pick or a missing result intent still answers the page with null, so
                // its file input is not left waiting.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    deliverFileResult()
                    return
                }
                try {
                    val uri = data.data
                    if (uri != null && filePathCallback != null) {
                        deliverFileResult(arrayOf(uri))
                        filePathCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        deliverFileResult()
                    }
                } catch (e: Exception) {
                    deliverFileResult()
                    e.printStackTrace()
                }
            }

            REQUEST_CODE_CAMERA -> {
                // Only the result code is checked; the photo comes from the URI passed as
                // EXTRA_OUTPUT, not from the returned intent.
                if (resultCode != Activity.RESULT_OK) {
                    deliverFileResult()
                    return
                }
                try {
                    val photoUri = cameraImageUri
                    if (photoUri != null && filePathCallback != null) {
                        deliverFileResult(arrayOf(photoUri))
                    } else {
                        deliverFileResult()
                    }
                } catch (e: Exception) {
                    deliverFileResult()
                    e.printStackTrace()
                }
            }

            else -> jsBridge?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Goes back in history only when hostCallback is null or isShowActionBack() is not false. For
     * example, a page with history whose host returns false is released and its activity finishes.
     */
    fun goBackOrFinish() {
        if (webView!!.canGoBack()) {
            if (hostCallback?.isShowActionBack() != false) {
                webView!!.goBack()
                return
            }
        }
        releaseWebView()
        activity?.finish()
    }

    /**
     * Reads the URL stored by newInstance; if there are no arguments, initialUrl stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            initialUrl = args.getString("url")
        }
    }

    private fun requestGalleryPermission(mimeType: String?) {
        // On API 33 and higher the image permission is READ_MEDIA_IMAGES, and below that it is
        // READ_EXTERNAL_STORAGE. If the activity is not a BaseActivity, nothing is requested and
        // the page's callback stays pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (activity as? BaseActivity)?.requestPermission(
                PermissionRationale.getUploadImageRationale(),
                callback = { granted ->
                    if (granted == true) {
                        launchFilePicker(mimeType)
                    } else {
                        cancelFileChooser()
                        showToast(getString(R.string.required_storage_failed))
                    }
                },
                permission = *arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            )
        } else {
            (activity as? BaseActivity)?.requestPermission(
                PermissionRationale.getUploadImageRationale(),
                callback = { granted ->
                    if (granted == true) {
                        launchFilePicker(mimeType)
                    } else {
                        cancelFileChooser()
                        showToast(getString(R.string.required_storage_failed))
                    }
                },
                permission = *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }

    private fun launchFilePicker(mimeType: String?) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = mimeType
        startActivityForResult(intent, REQUEST_CODE_GALLERY)
    }
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        webView = view.findViewById(R.id.web_view)

        // The suffix is appended once, when the view is created.
        val webSettings: WebSettings? = webView!!.settings
        if (!TextUtils.isEmpty(userAgentSuffix) && webSettings != null) {
            val userAgentString: String = webSettings.userAgentString + " " + userAgentSuffix
            webSettings.userAgentString = userAgentString
        }

        // The Chrome client and the view client are attached before any load, so progress, title
        // and URL events from the first page are caught.
        webView?.setWebChromeClient(chromeClient)
        webView?.setWebViewClient(createWebViewClient())
        // The bridge must be set before onCreateView, and it is exposed to page script as the
        // "android" object.
        jsBridge?.apply {
            onWebViewCreated(this@WebFragment, webView)
            webView?.addJavascriptInterface(jsBridge, "android")
        }
        // onPageStarted reports false and onPageFinished reports true, so the bridge is enabled
        // only between a finished load and the next start.
        webView?.setPageLoadStatusListener(object : XWebView.PageLoadStatusListener {
            override fun onPageLoadStatusChanged(isLoaded: Boolean) {
                jsBridge?.setEnabled(isLoaded)
                pageFinishedListener?.onLoadStateChanged(isLoaded)
            }
        })
        // On each URL change the right subtitle is cleared and showActionBack(true) is called
        // before the external listener runs.
        webView?.setUrlChangedListener(object : XWebView.UrlChangedListener {
            override fun onUrlChanged(url: String?) {
                setRightText("", null)
                setProgressVisible(true)
                VLog.d("加载页面Url ： $url")
                this@WebFragment.urlChangeListener?.onUrlChanged(url)
            }
        })
        // A restored state skips cookie syncing and the initial load; a fresh view syncs cookies
        // first, so the first request carries them, then loads with extraHeaders.
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else {
            openPage(initialUrl)
            webView?.loadUrl(initialUrl, extraHeaders)
        }
        // canScrollVertically(1) is false once no content remains below, so the listener fires on
        // every scroll event while the page sits at the bottom.
        webView?.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!webView!!.canScrollVertically(1)) {
                pageBottomListener?.onBottomReached(true)
            }
        }
        return view
    }


    override fun onDestroy() {
        releaseWebView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    protected val chromeClient: WebChromeClient =
        object : WebChromeClient() {
            // Web resource names are mapped to PermissionUtils groups. When neither video nor
            // audio capture is asked for, the request is denied and permissionUtils stays null, so
            // nothing further runs.
            override fun onPermissionRequest(request: PermissionRequest?) {
                var permissionUtils: PermissionUtils? = null
                if (request == null) {
                    return
                }
                val resources: Array<String>? = request.resources
                if (resources == null || resources.isEmpty()) {
                    return
                }
                val hasCamera: Boolean = resources.contains("android.webkit.resource.VIDEO_CAPTURE")
                val hasRecord: Boolean = resources.contains("android.webkit.resource.AUDIO_CAPTURE")
                if (hasCamera && hasRecord) {
                    permissionUtils = PermissionUtils.permission("CAMERA", "MICROPHONE")
                } else if (hasCamera) {
                    permissionUtils = PermissionUtils.permission("CAMERA")
                } else if (hasRecord) {
                    permissionUtils = PermissionUtils.permission("MICROPHONE")
                } else {
                    request.deny()
                }
                permissionUtils?.callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // On grant, every resource the page asked for is granted, including any
                        // other than camera and microphone.
                        request.grant(request.resources)
                    }

                    override fun onDenied() {
                        request.deny()
                        showToast("APP申请权限被拒")
                    }
                })?.request()
            }


            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Both 0 and 100 hide the bar, so it shows only while a load is in progress.
                if (newProgress == 0 || newProgress == 100) {
                    progressBar!!.visibility = View.GONE
                } else {
                    progressBar!!.progress = newProgress
                    progressBar!!.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                //检查title是否为空 是否为设置为URL
                if (!TextUtils.isEmpty(title)) {
                    title ?: return
                    // A title found inside the current URL is not passed on; a page with no title
                    // reports its address as the title.
                    if (view!!.url.contains(title)) {
                        return
                    }
                    // This literal title is also kept from the host title.
                    if ("网页无法打开" == title) {
                        return
                    }
                    hostCallback?.changeTitle(title)
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Returning true means the app answers the page itself. Every dialog path must end
                // in deliverFileResult, or the page cannot open another chooser. fileChooserParams
                // is not read.
                this@WebFragment.filePathCallback = filePathCallback
                DialogFactory.showPhotoChooseDialog(this@WebFragment)
                    .setCallback(object : PhotoChooseDialog.Callback {
                        override fun onCamera(dialog: PhotoChooseDialog?) {
                            requestCameraPermission()
                            dialog?.dismissAllowingStateLoss()
                        }

                        override fun onGallery(dialog: PhotoChooseDialog?) {
                            requestGalleryPermission("image/*")
                            dialog?.dismissAllowingStateLoss()
                        }

                        override fun onCancel(dialog: PhotoChooseDialog?) {
                            cancelFileChooser()
                            dialog?.dismissAllowingStateLoss()
                        }
                    })
                return true
            }
        }


    /**
     * 加载状态监听
     */
    interface PageFinishedListener {
        /**
         * Receives false when a page starts loading and true when it finishes.
         */
        fun onLoadStateChanged(isSuccess: Boolean)
    }

    /**
     * 页面滑动到底部
     */
    interface PageBottomListener {
        /**
         * Always receives true, and only when vertical scrolling toward the bottom is no longer
         * possible.
         */
        fun onBottomReached(nearBottom: Boolean)
    }

    /**
     * Only forwards the flag to the host's back action; the progress bar is driven separately by
     * onProgressChanged.
     */
    fun setProgressVisible(visible: Boolean) {
        hostCallback?.showActionBack(visible)
    }

    fun checkAuthState(isLogin: Boolean, action: (() -> Unit)?) {
        hostCallback?.setBackWithFunc(isLogin, action)
    }

    /**
     * If the camera permission is granted, the photo file is named from the current time in
     * milliseconds plus ".jpg" and placed in the app's external files directory. Its FileProvider
     * URI uses an authority that must match a provider declared in the manifest. The URI is stored
     * and passed as EXTRA_OUTPUT. If permission is refused, the chooser is cancelled.
     */
    private fun requestCameraPermission() {
        (activity as? BaseActivity)?.requestPermission(
            PermissionRationale.getPhotoUploadRationale(),
            callback = { granted ->
                if (granted != true) {
                    cancelFileChooser()
                    showToast(getString(R.string.required_camera_failed))
                    return@requestPermission
                }
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val photoFile =
                    File(context?.getExternalFilesDir(null).toString() + "/" + fileName)
                cameraImageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.dallanex.linkageguest.provider",
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            },
            permission = *arrayOf(Manifest.permission.CAMERA)
        )
    }

    /**
     * Sent only with the initial load in onCreateView; loadUrl and navigation inside the page do
     * not use them.
     */
    private val extraHeaders: MutableMap<String, String> = LinkedHashMap()
    /**
     * Passed to WebUtils.syncCookies by openPage, so values added after the view is created reach
     * only later openPage calls.
     */
    private val commonParams: MutableMap<String, String?> = LinkedHashMap()
    /**
     * A null token is stored as a null value under "token", not removed.
     */
    fun setToken(token: String?) {
        commonParams["token"] = token
    }

    /**
     * @param url 不加载进去 只是同步Cookie
     */
    fun openPage(url: String?) {
        // Only syncs cookies for the URL; loading is done by the caller, as onCreateView does
        // right after.
        WebUtils.syncCookies(activity, url, commonParams)

    }
    fun addCommonParams(params: Map<String, String?>?) {
        // Merges the new params in; a key that already exists gets the new value.
        params ?: return
        this.commonParams.putAll(params)
    }
    fun setExtraHeaders(headers: Map<String, String>?) {
        // Replaces all headers; a null map leaves the headers empty.
        extraHeaders.clear()
        headers?.run {
            extraHeaders.putAll(headers)
        }
    }

    /**
     * Both right-side setters send their value to the same host subtitle, so the last call wins.
     */
    fun setRightIcon(bitmap: Bitmap, listener: View.OnClickListener?) {
        hostCallback?.changeSubTitle(bitmap, listener)
    }

    fun setRightText(text: String, listener: View.OnClickListener?) {
        hostCallback?.changeSubTitle(text, listener)
    }

    protected inner class FragmentWebViewClient : WebViewClient() {

        override fun doUpdateVisitedHistory(
            webView: WebView?,
            url: String?,
            isReload: Boolean,
        ) {
            super.doUpdateVisitedHistory(webView, url, isReload)
            // Forwards each history update to the listener set on XWebView in onCreateView, which
            // clears the subtitle and notifies urlChangeListener.
            if (this@WebFragment.webView?.getUrlChangedListener() != null) {
                this@WebFragment.webView?.getUrlChangedListener()?.onUrlChanged(url)
            }
        }
        /**
         * WebView控件当前的页面加载完成
         */
        override fun onPageFinished(webView: WebView?, url: String?) {
            // This is the true half of the load-status signal that turns jsBridge on.
            super.onPageFinished(webView, url)
            if (this@WebFragment.webView?.getPageLoadStatusListener() != null) {
                this@WebFragment.webView?.getPageLoadStatusListener()?.onPageLoadStatusChanged(true)
            }
        }
        /**
         * WebView控件显示新的页面
         */
        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            // Reports false at each page start, which turns jsBridge off until the page finishes.
            if (this@WebFragment.webView?.getPageLoadStatusListener() != null) {
                this@WebFragment.webView?.getPageLoadStatusListener()?.onPageLoadStatusChanged(false)
            }
        }
        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?,
        ) {
            // Any SSL error cancels that load, and the user is not asked.
            sslErrorHandler?.cancel()
        }
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
        ): Boolean {
            return try {
                // The checks below are tried in order; a missing URL becomes an empty string and
                // goes to default handling.
                var url = webResourceRequest?.getUrl()?.toString() ?: ""

                if (url.isBlank()) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest)
                }
                if (url.startsWith("intent://")) {
                    //处理intent://链接
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.component = null
                    intent.selector = null
                    //只在有应用可处理时才启动
                    val resolves = requireActivity().packageManager.queryIntentActivities(
                        intent,
                        0
                    )
                    if (resolves.size > 0) {
                        startActivity(intent)
                    }
                    return true
                }

                // A URL ending in ".apk" is handed to the system viewer as a new task instead of
                // being loaded in the page.
                if (url.endsWith(".apk")) {
                    //处理apk链接
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return true
                }

                // "https" also starts with "http", so only other schemes reach here and are sent
                // to an external app.
                if (!url.startsWith("http")) {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return true
                }

                // http and https URLs keep the default behaviour and load in this view.
                super.shouldOverrideUrlLoading(webView, webResourceRequest)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // If parsing or starting the activity fails, the exception is printed and the URL
                // falls back to default handling.
                super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }
        }
    }
}
