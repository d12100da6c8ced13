package com.dallanex.agent.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed account type and available balance onto the activity; a missing extra gives null.
 */
class `WithdrawAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawAgentActivity
        substitute.accountType = substitute.intent.getStringExtra("accountType")
        substitute.aviBal = substitute.intent.getStringExtra("aviBal")
    }
}
