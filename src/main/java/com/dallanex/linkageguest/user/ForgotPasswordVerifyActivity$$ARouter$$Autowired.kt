/*
 * Copies five string extras from the launching intent into the same-named fields of a
 * ForgotPasswordVerifyActivity when ARouter runs injection, and a missing extra leaves its field
 * null.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ForgotPasswordVerifyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other kind of object.
    val substitute = target as ForgotPasswordVerifyActivity
    substitute.fromPath = substitute.intent.getStringExtra("fromPath")
    substitute.targetPath = substitute.intent.getStringExtra("targetPath")
    substitute.type = substitute.intent.getStringExtra("type")
    substitute.desc = substitute.intent.getStringExtra("desc")
    substitute.title = substitute.intent.getStringExtra("title")
    
  }
}
