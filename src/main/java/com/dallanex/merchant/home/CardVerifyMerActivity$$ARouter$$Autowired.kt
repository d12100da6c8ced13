/*
 * Fills CardVerifyMerActivity's route argument: inject looks up a SerializationService through
 * ARouter, casts the target to the activity and copies the "menuCode" intent extra into its
 * menuCode field.
 */
package com.dallanex.merchant.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CardVerifyMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CardVerifyMerActivity
        substitute.menuCode = substitute.getIntent().getStringExtra("menuCode")
    }
}
