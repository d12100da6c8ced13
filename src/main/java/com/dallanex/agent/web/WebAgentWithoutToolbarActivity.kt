/*
 * Shows a web page the way WebAgentActivity does, but hides the title bar once super.onCreate has
 * run. It sends the auth token as the user agent, a versioned "UK_AGENT_ANDROID/" cookie, and the
 * common headers. Its bridge adds nothing to the base handler.
 */
package com.dallanex.agent.web

import android.os.Bundle
import android.view.View
import app.common.AppConfig
import app.network.headers.AppHeaders
import app.profile.AccountManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.web.BrowserActivity
import com.dallanex.common.web.JsBridgeHandler

@Route(path = "/agent/web/WebAgentWithoutToolbarActivity")
class WebAgentWithoutToolbarActivity:BrowserActivity() {

    override val userAgent: String?
        get() = AccountManager.getAuthToken()

    override val cookies: String
        get() = "UK_AGENT_ANDROID/"+ AppConfig.version

    override fun onPageUrlChanged(url: String?) {
        super.onPageUrlChanged(url)
    }

    /**
     * The bridge has no overrides, so every bridge call gets JsBridgeHandler's own handling.
     */
    inner class NoToolbarBridge : JsBridgeHandler()

    private var bridge: NoToolbarBridge? = null
    /**
     * The bridge is created on first read and reused afterwards.
     */
    override val webClientConfig: NoToolbarBridge
        get() {
            if (bridge == null) {
                bridge = NoToolbarBridge()
            }
            return bridge!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.visibility = View.GONE
    }

    override val headers: Map<String, String>
        get() = AppHeaders().getCommonHeaders()

    override val params: Map<String, String>
        get() = AppHeaders().getCommonHeaders()
}
