/*
 * Copies the fromPath, targetPath and title string extras from a ForgotPwdAgentActivity's
 * launching intent into its fields when ARouter injects it.
 */
package com.dallanex.agent.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ForgotPwdAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other object; a missing extra leaves its field null.
        val instance = `object` as ForgotPwdAgentActivity
        instance.fromPath = instance.intent.getStringExtra("fromPath")
        instance.targetPath = instance.intent.getStringExtra("targetPath")
        instance.title = instance.intent.getStringExtra("title")
    }
}
