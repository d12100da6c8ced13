/*
 * Copies the launching intent's "customerNo" string extra, or null when it is absent, onto
 * HuiSBalanceActivity.customerNo during ARouter injection; any other target type makes the cast
 * throw.
 */
package com.dallanex.merchant.huishang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HuiSBalanceActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HuiSBalanceActivity
        substitute.customerNo = substitute.intent.getStringExtra("customerNo")
    }

}
