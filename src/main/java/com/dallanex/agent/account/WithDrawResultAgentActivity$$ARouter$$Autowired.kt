package com.dallanex.agent.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies each intent string extra onto the activity field of the same name; a missing extra gives null.
 */
class `WithDrawResultAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithDrawResultAgentActivity
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.status = substitute.intent.getStringExtra("status")
        substitute.statusDesc = substitute.intent.getStringExtra("statusDesc")
        substitute.amount = substitute.intent.getStringExtra("amount")
        substitute.bankCardNo = substitute.intent.getStringExtra("bankCardNo")
        substitute.transOrder = substitute.intent.getStringExtra("transOrder")
        substitute.withdrawTime = substitute.intent.getStringExtra("withdrawTime")
    }
}
