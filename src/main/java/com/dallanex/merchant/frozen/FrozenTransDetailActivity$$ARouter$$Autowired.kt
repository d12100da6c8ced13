package com.dallanex.merchant.frozen

import app.model.FrozenTransRecord
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter runs this when FrozenTransDetailActivity calls inject(this).
 */
class `FrozenTransDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FrozenTransDetailActivity
        // "record" is put with withSerializable; both extras are null when absent.
        substitute.record = substitute.getIntent().getSerializableExtra("record") as FrozenTransRecord?
        substitute.tempImgPath = substitute.getIntent().getStringExtra("tempImgPath")
    }
}
