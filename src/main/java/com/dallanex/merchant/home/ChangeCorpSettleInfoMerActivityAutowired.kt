/*
 * Copies the activity's route extras from its launching intent into its fields when ARouter.inject
 * runs in onCreate. Each field reads the extra of its own name, except corpName, which reads
 * "name".
 */
package com.dallanex.merchant.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeCorpSettleInfoMerActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`target`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`target` as ChangeCorpSettleInfoMerActivity).apply {
            fromPath = intent.getStringExtra("fromPath")
            userNo = intent.getStringExtra("userNo")
            corpName = intent.getStringExtra("name")
            transChannel = intent.getStringExtra("transChannel")
            billNo = intent.getStringExtra("billNo")
        }
    }
}
