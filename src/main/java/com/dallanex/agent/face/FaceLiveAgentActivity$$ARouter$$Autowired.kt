/*
 * Fills FaceLiveAgentActivity's fromPath, type and jsonData fields from the same-named string
 * extras of its launching intent. This happens when ARouter injection runs.
 */
package com.dallanex.agent.face

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This is auto created by ARouter
 */
class `FaceLiveAgentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, or null, makes this cast throw.
        val substitute = target as FaceLiveAgentActivity
        // A missing extra leaves the field null.
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.jsonData = substitute.intent.getStringExtra("jsonData")
    }
}
