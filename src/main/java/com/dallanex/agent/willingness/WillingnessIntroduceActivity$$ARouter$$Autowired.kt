/*
 * Copies five string extras from a WillingnessIntroduceActivity's launch intent into its matching
 * public fields when ARouter injects it; an absent extra leaves its field null.
 */
package com.dallanex.agent.willingness

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WillingnessIntroduceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject is given any other target type.
        val substitute = target as WillingnessIntroduceActivity
        substitute.merchantNo = substitute.intent.getStringExtra("merchantNo")
        substitute.question = substitute.intent.getStringExtra("question")
        substitute.answer = substitute.intent.getStringExtra("answer")
        substitute.variableValue = substitute.intent.getStringExtra("variableValue")
        substitute.posSn = substitute.intent.getStringExtra("posSn")
    }
}
