/*
 * Copies three string extras of the intent into ChangeSettleInfoAgentActivity's fields when
 * ARouter's inject is called on it: "name" goes to personName, and "idCardNo" and "id" go to
 * idCardNo and agentId.
 */
package com.dallanex.agent.prof

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of ChangeSettleInfoAgentActivity from its intent extras. */
class `ChangeSettleInfoAgentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is handed any other object, and an absent extra leaves its field
    // null.
    val substitute: ChangeSettleInfoAgentActivity = target as ChangeSettleInfoAgentActivity
    substitute.personName = substitute.intent.getStringExtra("name")

    substitute.idCardNo = substitute.intent.getStringExtra("idCardNo")

    substitute.agentId = substitute.intent.getStringExtra("id")

  }
}
