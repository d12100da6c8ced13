/*
 * Copies the "type" string extra of the target RegisterActivity's intent into its type field,
 * leaving it null when absent; it runs when onCreate calls ARouter.getInstance().inject(this), and
 * the cast requires the target to be a RegisterActivity.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?): Unit {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RegisterActivity
    substitute.type = substitute.intent.getStringExtra("type")
  }
}
