/*
 * Copies three string extras from the launching intent into the matching fields of an
 * AuthBasicInfoActivity when ARouter injection runs.
 */
package com.dallanex.merchant.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthBasicInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any other object, and each extra missing from the
        // intent leaves its field null.
        val target: AuthBasicInfoActivity = `object` as AuthBasicInfoActivity
        target.idCardNo = target.intent.getStringExtra("idCardNo")
        target.bankAccountNo = target.intent.getStringExtra("bankAccountNo")
        target.fromPath = target.intent.getStringExtra("fromPath")
    }
}
