package com.dallanex.merchant.willingness

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import routing.RouteCenter

class `WillingnessIntroduceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouteCenter.getInstance().service(SerializationService::class.java)
        val substitute = target as WillingnessIntroduceActivity
        // Each extra is read under the same name as its field. A missing extra leaves the field
        // null.
        substitute.merchantNo = substitute.intent.getStringExtra("merchantNo")
        substitute.question = substitute.intent.getStringExtra("question")
        substitute.answer = substitute.intent.getStringExtra("answer")
        substitute.variableValue = substitute.intent.getStringExtra("variableValue")
        substitute.posSn = substitute.intent.getStringExtra("posSn")

    }
}
