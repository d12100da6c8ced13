/*
 * Copies the seven route parameters from the target activity's intent extras into its @Autowired
 * fields, each under the same key, when ARouter.inject is called from onCreate.
 */
package com.dallanex.merchant.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter Autowired Helper for ReportInfoMerActivity
 */
class `ReportInfoMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast requires a ReportInfoMerActivity, and any other target throws
        // ClassCastException; an absent extra leaves its field null.
        val substitute = target as ReportInfoMerActivity
        substitute.customerNo = substitute.intent.getStringExtra("customerNo")
        substitute.accountType = substitute.intent.getStringExtra("accountType")
        substitute.aviBal = substitute.intent.getStringExtra("aviBal")
        substitute.origin = substitute.intent.getStringExtra("origin")
        substitute.bankAccountName = substitute.intent.getStringExtra("bankAccountName")
        substitute.identityNo = substitute.intent.getStringExtra("identityNo")
        substitute.bankAccountNo = substitute.intent.getStringExtra("bankAccountNo")
    }
}
