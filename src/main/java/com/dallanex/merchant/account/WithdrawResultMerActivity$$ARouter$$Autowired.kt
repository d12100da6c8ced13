/*
 * Copies the extras from the WithdrawResultMerActivity's launching intent into its matching fields
 * when it is passed to inject. The extra key "amount" fills dpayAmount. Every other key has the
 * same name as its field. getStringExtra returns null for a missing key, so a missing
 * "isRedemption" replaces the field's default "N" with null.
 */
package com.dallanex.merchant.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawResultMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looks up the serialization service through ARouter before the target is cast. A target
        // that is not a WithdrawResultMerActivity fails at the cast.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawResultMerActivity
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.status = substitute.intent.getStringExtra("status")
        substitute.statusDesc = substitute.intent.getStringExtra("statusDesc")
        substitute.dpayAmount = substitute.intent.getStringExtra("amount")
        substitute.bankCardNo = substitute.intent.getStringExtra("bankCardNo")
        substitute.transOrder = substitute.intent.getStringExtra("transOrder")
        substitute.withdrawTime = substitute.intent.getStringExtra("withdrawTime")
        substitute.isRedemption = substitute.intent.getStringExtra("isRedemption")
    }
}
