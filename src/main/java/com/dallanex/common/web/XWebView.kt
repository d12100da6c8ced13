/*
 * A WebView built on the Tencent X5 SDK that applies a fixed set of settings as each instance is
 * built and holds two optional listener references. Every constructor chains into the
 * three-argument one, which calls init and then configureSettings, so the settings are in place
 * before any page is loaded. The setters only store the listeners and the getters only return
 * them; nothing in this class calls either listener.
 */
package com.dallanex.common.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * 增强型WebView
 * 提供更好的配置和扩展功能
 */
class XWebView : WebView {
    
    /**
     * 页面加载状态监听器
     */
    interface PageLoadStatusListener {
        /**
         * 页面加载是否完成
         * @param complete 是否完成
         */
        fun onPageLoadStatusChanged(complete: Boolean)
    }
    
    /**
     * URL变化监听器
     */
    interface UrlChangedListener {
        /**
         * URL变化回调
         * @param url 新的URL
         */
        fun onUrlChanged(url: String?)
    }
    
    private var pageLoadStatusListener: PageLoadStatusListener? = null
    private var urlChangedListener: UrlChangedListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * With no style given, the platform's webViewStyle attribute is passed as the default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.webViewStyle)

    /**
     * The settings are applied here, after the superclass has finished building the view and its
     * settings object exists.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        configureSettings()
    }

    /**
     * 设置页面加载状态监听器
     * @param listener 监听器
     */
    fun setPageLoadStatusListener(listener: PageLoadStatusListener?) {
        pageLoadStatusListener = listener
    }

    /**
     * 获取页面加载状态监听器
     * @return 监听器
     */
    fun getPageLoadStatusListener(): PageLoadStatusListener? = pageLoadStatusListener

    /**
     * 设置URL变化监听器
     * @param listener 监听器
     */
    fun setUrlChangedListener(listener: UrlChangedListener?) {
        urlChangedListener = listener
    }

    /**
     * 获取URL变化监听器
     * @return 监听器
     */
    fun getUrlChangedListener(): UrlChangedListener? = urlChangedListener

    /**
     * 配置WebView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings() {
        val webSettings = settings
        
        // 基本设置
        webSettings.javaScriptEnabled = true
        // Together with setSupportMultipleWindows(true) below, this lets page script ask for new
        // windows.
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        
        // 缩放相关
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)
        
        // 缓存相关
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Long.MAX_VALUE sets no practical upper bound on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        
        // 其他设置
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // A value of 100 renders page text at 100 percent of its specified size.
        webSettings.setTextZoom(100)
        
        // 不阻止网络图片加载
        webSettings.blockNetworkImage = false
        // 允许图片等http/https混合内容，不允许脚本
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        
        // 关闭调试
        setWebContentsDebuggingEnabled(false)
    }
}
