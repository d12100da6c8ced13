/*
 * An abstract activity hosts a WebFragment that loads the URL from the launching intent and passes
 * it settings that subclasses can override. It routes title-bar and back-button actions to
 * callbacks. When the URL's protocolStatus query value is FALSE, a reading panel is shown. Its
 * button unlocks only after a page load finishes, a countdown ends and the page reports it reached
 * the bottom. The fragment is stored through the fragment manager so a recreated activity reuses
 * it.
 */
package com.dallanex.common.web

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.CacheStore
import com.dallanex.common.R
import com.dallanex.common.databinding.ActivityBrowserBinding
import com.dallanex.common.provider.WebActivityProvider
import com.dallanex.common.ui.component.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BrowserActivity : BaseActivity(), WebActivityProvider {

    /**
     * Set only in onCreate from the "url" intent extra. It is null when the extra is missing.
     */
    var url: String? = null
        private set
    private var title: String? = null

    open val userAgent: String? get() = null
    open val cookies: String? get() = null
    open val params: Map<String, String>? get() = null
    open val headers: Map<String, String>? get() = null
    open val webClientConfig: WebPluginBase? get() = null

    /**
     * This flag and scrolledToEnd must both be true before enableReadButton does anything. The
     * bottom listener can set scrolledToEnd back to false.
     */
    private var countdownFinished = false
    private var scrolledToEnd = false
    private var webFragment: WebFragment? = null
    /**
     * When non-null, this callback takes priority over fragment navigation in onBackPressed.
     */
    private var backAction: (() -> Unit)? = null

    override fun changeSubTitle(icon: Bitmap, listener: View.OnClickListener?) {
        binding.titleBar.changeSubTitleImage(true, icon)
        binding.titleBar.setOnActionSubImageCallBack {
            listener?.onClick(it)
        }

    }

    override fun changeSubTitle(title: String, listener: View.OnClickListener?) {
        binding.titleBar.changeSubTitleText(true, title)
        binding.titleBar.setOnActionSubTitleCallBack {
            listener?.onClick(it)
        }
    }


    override fun setBackWithFunc(show: Boolean, callback: (() -> Unit)?) {
        binding.titleBar.showActionBack(show)
        backAction = callback
        // Reads backAction at click time, so a later setBackWithFunc replaces the handler.
        binding.titleBar.setOnActionBackCallback {
            backAction?.let { it() }
        }
    }

    override fun isShowActionBack() =
        binding.titleBar.getActionBackEnable()

    override fun changeTitle(title: String) {
        binding.titleBar.changeTitle(title)
    }

    override fun showActionBack(show: Boolean) {
        binding.titleBar.showActionBack(show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order: a custom back callback first, then the fragment's goBackOrFinish, then the default
     * behaviour.
     */
    override fun onBackPressed() {
        if (backAction != null) {
            backAction?.let { it() }
        } else if (webFragment != null) {
            webFragment!!.goBackOrFinish()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_browser)

        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")

        binding.titleBar.changeTitle(title)

        // On recreation the fragment saved in onSaveInstanceState is fetched by the same tag
        // instead of creating a new one.
        val fragment = if (savedInstanceState != null) {
            supportFragmentManager.getFragment(savedInstanceState, WEB_FRAGMENT_TAG) as WebFragment
        } else {
            WebFragment.newInstance(url, this)
        }
        webFragment = fragment

        // 默认隐藏
        binding.protocolLayout.visibility = if (getQueryParam(url, "protocolStatus") == "FALSE") View.VISIBLE else View.GONE


        // These settings are applied on every onCreate, to both new and restored fragments.
        fragment.userAgentSuffix = cookies
        fragment.setExtraHeaders(headers)
        fragment.setToken(userAgent)
        fragment.addCommonParams(params)
        fragment.jsBridge = webClientConfig

        fragment.setUrlChangedListener(object : XWebView.UrlChangedListener {
            override fun onUrlChanged(url: String?) {
                onPageUrlChanged(url)
            }

        })

        fragment.setPageFinishedListener(object : WebFragment.PageFinishedListener {
            override fun onLoadStateChanged(finished: Boolean) {
                if (finished) {
                    // Every finished load starts its own countdown coroutine.
                    startCountDown()
                }
            }

        })

        fragment.setPageBottomListener(object : WebFragment.PageBottomListener {
            override fun onBottomReached(atBottom: Boolean) {
                scrolledToEnd = atBottom
                enableReadButton()
            }

        })
        // A restored fragment is already attached, so it is not added a second time.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment)
                .commit()
        }
    }

    /**
     * Subclass hook for URL changes. The default does nothing.
     */
    open fun onPageUrlChanged(url: String?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (webFragment != null) {
            supportFragmentManager.putFragment(outState, WEB_FRAGMENT_TAG, webFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    private fun startCountDown() {
        // 开始倒计时前禁用按钮
        binding.readProtocolText.text = "请划到底部完成阅读（5）秒"
        binding.btnReadProtocol.isClickable = false
        lifecycleScope.launch {
            // Runs six steps, 5 down to 0, each followed by a one-second delay, so the flag is set
            // after about six seconds.
            for (i in 5 downTo 0) {
                binding.readProtocolText.text = "请划到底部完成阅读（$i）秒"
                delay(1000)
            }
            countdownFinished = true
            enableReadButton()
        }
    }


    private fun enableReadButton() {
        if (scrolledToEnd && countdownFinished) {
            binding.btnReadProtocol.background = resources.getDrawable(R.drawable.shape_gradient_radius_bg)
            binding.readingHint.visibility = View.GONE
            binding.readProtocolText.text = "已完成阅读"
            // Captured by this listener only. The first click passes because elapsed time is
            // measured from 0. A second click within 800 ms of the previous one is ignored.
            var lastClickTime = 0L
            binding.btnReadProtocol.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsedTime < 800) {
                    return@setOnClickListener
                }

                // For example, "?userReadKey=agree" stores TRUE under "agree". A blank or missing
                // key skips storing, but the activity still finishes.
                val userReadKey = getQueryParam(url, "userReadKey")
                if (!userReadKey.isNullOrBlank()) {
                    CacheStore.putDeviceValue(userReadKey, "TRUE")
                }
                finish()
            }
            binding.btnReadProtocol.isClickable = true
        }
    }

    /**
     * Returns null when there is no URL or no "?". Otherwise it returns "" when the name is absent
     * or has no "=". Later duplicates win, so "p?x=1&x=2" gives "2". Values are not URL-decoded.
     */
    fun getQueryParam(url: String?, name: String): String? {
        if (url.isNullOrBlank()) return null
        if (!url.contains("?")) return null

        val query = url.substring(url.indexOf("?") + 1)
        var value = ""
        query.split("&").forEach {
            val pair = it.split("=", limit = 2)
            if (pair[0] == name) {
                value = pair.getOrElse(1) { "" }
            }
        }
        return value
    }

    /**
     * Narrows the base binding to this layout's generated type. This relies on
     * bind(R.layout.activity_browser) having run in onCreate.
     */
    override val binding: ActivityBrowserBinding
        get() = super.binding as ActivityBrowserBinding

    companion object {
        private const val WEB_FRAGMENT_TAG = "WEB_FRAGMENT_TAG"
    }

}
