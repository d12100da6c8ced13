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

    override fun getUserAgent(): String {
        return AccountManager.getAccountKey()

    }
    override fun getCookies(): String {
        return "UK_AGENT_ANDROID/"+ AppConfig.getVersion()
    }

    override fun onPageUrlChanged(url: String) {
        super.onPageUrlChanged(url)
    }

    inner class NoToolbarBridge : JsBridgeHandler()

    private var bridge: NoToolbarBridge? = null
    override fun getWebClientConfig(): NoToolbarBridge {
        if (bridge == null) {
            bridge = NoToolbarBridge()
        }
        return bridge!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.visibility = View.GONE
        binding.toolbarDivider.visibility = View.GONE
    }

    override fun getRequestHeaders(): Map<String, String> {
        return AppHeaders().buildRequestHeaders()
    }

    override fun getBaseHeaders(): Map<String, String> {
        return AppHeaders().buildBaseHeaders()
    }
}
