/*
 * Copies six string extras from the target activity's launching intent into its fields with the
 * same names, after fetching the router's serialization service. It runs when ARouter.inject is
 * called on a ChangeSettleInfoMerActivity.
 */
package com.dallanex.merchant.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeSettleInfoMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val substitute = target as ChangeSettleInfoMerActivity
        // An extra absent from the intent leaves its field null.
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.userNo = substitute.intent.getStringExtra("userNo")
        substitute.name = substitute.intent.getStringExtra("name")
        substitute.idCardNo = substitute.intent.getStringExtra("idCardNo")
        substitute.transChannel = substitute.intent.getStringExtra("transChannel")
        substitute.billNo = substitute.intent.getStringExtra("billNo")
    }
}
