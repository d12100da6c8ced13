package com.dallanex.merchant.huishang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter runs this when HuiSQrcodeDownloadActivity calls inject(this).
 */
class `HuiSQrcodeDownloadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HuiSQrcodeDownloadActivity
        // Null when the intent has no "customerNo" extra.
        substitute.customerNo = substitute.getIntent().getStringExtra("customerNo")
    }
}
