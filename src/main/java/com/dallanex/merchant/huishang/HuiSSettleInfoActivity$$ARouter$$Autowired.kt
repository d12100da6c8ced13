package com.dallanex.merchant.huishang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter runs this when HuiSSettleInfoActivity calls inject(this).
 */
class `HuiSSettleInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HuiSSettleInfoActivity
        // Null when the intent has no "customerNo" extra.
        substitute.customerNo = substitute.getIntent().getStringExtra("customerNo")
    }
}
