/*
 * Shows a screen with two rows that each open a fixed web page through the router, passing a
 * title. Each row has its own debounce timestamp, kept as a local captured by that row's click
 * lambda. A tap closer than 800 ms to the tap before it is ignored.
 */
package com.dallanex.agent.prof

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityProtocolAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import app.common.Router

@Route(path = "/agent/prof/ProtocolAgentActivity")
class ProtocolAgentActivity : BaseActivity() {

    override val binding: ActivityProtocolAgentBinding get() = super.binding as ActivityProtocolAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_protocol_agent)

        // Starts at 0, so the first tap gives a diff of the full epoch time and always passes.
        var lastPrivacyClick = 0L

        binding.llProtocol.setOnClickListener {
            val now = System.currentTimeMillis()
            val diff = now - lastPrivacyClick
            // The timestamp is refreshed even for ignored taps. With taps at 0, 500 and 1200 ms,
            // only the first opens the page, because 1200 is measured against 500, giving 700.
            lastPrivacyClick = System.currentTimeMillis()

            if (diff < 800) return@setOnClickListener

            Router.openWebPage(this, "/agent/web/WebAgentActivity", "https://h5.agent-portal.example/app-agent-uk/privacy",
                    "隐私政策")
        }
        var lastAgreementClick = 0L

        binding.llAgreement.setOnClickListener {
            val now = System.currentTimeMillis()
            val diff = now - lastAgreementClick
            lastAgreementClick = System.currentTimeMillis()

            if (diff < 800) return@setOnClickListener

            Router.openWebPage(this, "/agent/web/WebAgentActivity", "https://h5.agent-portal.example/app-agent-uk/agreement",
                    "用户服务协议")
        }
    }
}
