/*
 * Copies the four string extras customerNo, accountType, origin and aviBal from the launching
 * intent into WebMerchantActivity's fields of the same names. It runs when that activity calls
 * ARouter inject in onCreate, and an absent extra leaves its field null.
 */
package com.dallanex.merchant.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebMerchantActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Casting throws if inject is called with anything other than a WebMerchantActivity.
        val substitute = target as WebMerchantActivity
        substitute.customerNo = substitute.intent.getStringExtra("customerNo")
        substitute.accountType = substitute.intent.getStringExtra("accountType")
        substitute.origin = substitute.intent.getStringExtra("origin")
        substitute.aviBal = substitute.intent.getStringExtra("aviBal")
    }
}
