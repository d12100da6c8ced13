/*
 * Fills ForgotPwdMerActivity's title, fromPath and targetPath from the same-named string extras of
 * its intent when ARouter injects it.
 */
package com.dallanex.merchant.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ForgotPwdMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A target of any other class makes the cast throw ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ForgotPwdMerActivity
        // An absent extra yields null, which overwrites whatever the field held before.
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.targetPath = substitute.intent.getStringExtra("targetPath")
    }
}
