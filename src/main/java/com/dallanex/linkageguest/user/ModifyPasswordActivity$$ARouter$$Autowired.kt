/*
 * Copies the "pageTitle", "targetPath" and "type" string extras from the launching intent into the
 * matching fields of a ModifyPasswordActivity when ARouter injection runs for it; an extra that is
 * absent leaves its field null.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ModifyPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ModifyPasswordActivity
        substitute.pageTitle = substitute.intent.getStringExtra("pageTitle")
        substitute.targetPath = substitute.intent.getStringExtra("targetPath")
        substitute.type = substitute.intent.getStringExtra("type")
    }
}
