/*
 * Fills MsgDetailMerActivity's four string fields from the intent extras toolbar, title, time and
 * content, the keys that MsgCenterMerActivity puts in its Bundle. A missing extra sets its field
 * to null, replacing toolbar's empty-string default.
 */
package com.dallanex.merchant.msg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MsgDetailMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MsgDetailMerActivity
        target.toolbar = target.intent.getStringExtra("toolbar")
        target.title = target.intent.getStringExtra("title")
        target.time = target.intent.getStringExtra("time")
        target.content = target.intent.getStringExtra("content")
    }
}
