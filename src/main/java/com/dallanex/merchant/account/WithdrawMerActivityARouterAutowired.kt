/*
 * Copies the four string extras from the activity's launch intent into its @Autowired fields when
 * ARouter.inject runs; any missing extra becomes null.
 */
package com.dallanex.merchant.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than WithdrawMerActivity throws ClassCastException here.
        val substitute = target as WithdrawMerActivity
        substitute.customerNo = substitute.intent.getStringExtra("customerNo")
        substitute.accountType = substitute.intent.getStringExtra("accountType")
        substitute.origin = substitute.intent.getStringExtra("origin")
        substitute.aviBal = substitute.intent.getStringExtra("aviBal")
    }
}
