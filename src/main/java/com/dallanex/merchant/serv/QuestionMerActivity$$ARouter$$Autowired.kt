/*
 * Copies the type and title extras from the intent into QuestionMerActivity's fields. Either field
 * becomes null when its extra is missing. It runs from the ARouter.inject call in that activity's
 * onCreate.
 */
package com.dallanex.merchant.serv

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuestionMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as QuestionMerActivity
        target.type = target.intent.getStringExtra("type")
        target.title = target.intent.getStringExtra("title")
    }
}
