/*
 * Fills a NewPayPasswordActivity's fromPath, type, smsCode and firstInput fields from the intent's
 * string extras of the same names when ARouter injection runs. Any missing extra leaves its field
 * null, and the activity reads firstInput to choose between first entry and confirmation.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewPayPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as NewPayPasswordActivity
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.smsCode = substitute.intent.getStringExtra("smsCode")
        substitute.firstInput = substitute.intent.getStringExtra("firstInput")
    }
}
