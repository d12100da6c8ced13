package com.dallanex.agent.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed account name and brand onto the activity; a missing extra gives null.
 */
class `BrandAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BrandAccountActivity
        substitute.accountName = substitute.intent.getStringExtra("accountName")
        substitute.brand = substitute.intent.getStringExtra("brand")
    }
}
