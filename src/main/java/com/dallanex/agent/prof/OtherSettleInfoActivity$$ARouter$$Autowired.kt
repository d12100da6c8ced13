/*
 * Fills the two routed string extras of OtherSettleInfoActivity from its launching intent during
 * ARouter injection. The cast throws ClassCastException for any other target, and a missing extra
 * leaves that field null.
 */
package com.dallanex.agent.prof

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OtherSettleInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute: OtherSettleInfoActivity = target as OtherSettleInfoActivity
        substitute.facePath = substitute.intent.getStringExtra("facePath")
        substitute.jsonData = substitute.intent.getStringExtra("jsonData")
    }
}
