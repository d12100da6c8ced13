/*
 * Reads the string extras userName, checkCode, fromPath, targetPath and type from the target
 * SetNewPasswordActivity's intent into the matching fields, leaving any missing one null. It runs
 * from ARouter's inject in onCreate, and the cast requires the target to be a
 * SetNewPasswordActivity.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SetNewPasswordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?): Unit {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SetNewPasswordActivity
    substitute.userName = substitute.intent.getStringExtra("userName")
    substitute.checkCode = substitute.intent.getStringExtra("checkCode")
    substitute.fromPath = substitute.intent.getStringExtra("fromPath")
    substitute.targetPath = substitute.intent.getStringExtra("targetPath")
    substitute.type = substitute.intent.getStringExtra("type")
  }
}
