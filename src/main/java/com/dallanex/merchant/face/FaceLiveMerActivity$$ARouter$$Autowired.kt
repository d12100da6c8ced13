/*
 * Fills FaceLiveMerActivity's @Autowired fields from the intent that launched it when ARouter runs
 * injection. inject casts the target, then copies each string extra into the field of the same
 * name. Because getStringExtra returns null for a missing key, an absent extra overwrites a
 * field's declared default with null.
 */
package com.dallanex.merchant.face

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route's intent extras into the activity's @Autowired fields
class `FaceLiveMerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looks up the SerializationService through ARouter on every inject call and stores it in
        // the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type, so this injector serves
        // only FaceLiveMerActivity.
        val substitute = target as FaceLiveMerActivity
        // Each extra key matches its field name exactly, so renaming a field or key on only one
        // side stops it from being filled.
        substitute.fromPath = substitute.intent.getStringExtra("fromPath")
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.idCardFrontPath = substitute.intent.getStringExtra("idCardFrontPath")
        substitute.idCardBackPath = substitute.intent.getStringExtra("idCardBackPath")
        substitute.bankCardPath = substitute.intent.getStringExtra("bankCardPath")
        substitute.theDoorPath = substitute.intent.getStringExtra("theDoorPath")
        substitute.inCashierPath = substitute.intent.getStringExtra("inCashierPath")
        substitute.inStorePath = substitute.intent.getStringExtra("inStorePath")
        substitute.other=substitute.intent.getStringExtra("other")
    }
}
