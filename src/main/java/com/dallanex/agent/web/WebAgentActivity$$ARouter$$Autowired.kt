/*
 * Copies the launching intent's "accountType" and "aviBal" string extras into a WebAgentActivity's
 * fields when ARouter calls inject, which that activity does from onCreate.
 */
package com.dallanex.agent.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebAgentActivity
        substitute.accountType = substitute.getIntent().getStringExtra("accountType")
        // The balance arrives under the key "aviBal", the same key WebAgentActivity uses when it
        // passes the balance on.
        substitute.availableBalance = substitute.getIntent().getStringExtra("aviBal")
    }
}
