/*
 * ARouter calls inject on this class when BindPhoneActivity calls ARouter.inject(this). It copies
 * the type, unionId and thirdType string extras from that activity's launching intent into its
 * matching fields, and any missing extra leaves the field null.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a BindPhoneActivity.
        val activity = target as BindPhoneActivity
        activity.type = activity.intent.getStringExtra("type")
        activity.unionId = activity.intent.getStringExtra("unionId")
        activity.thirdType = activity.intent.getStringExtra("thirdType")
    }
}
