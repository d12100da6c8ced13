/*
 * Copies the "idcardNo" and "bankCardNo" string extras from the launching intent into the matching
 * fields of the BindPhoneForPosMerActivity passed to inject, which casts its argument and so
 * throws for any other type.
 */
package com.dallanex.linkageguest.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneForPosMerActivity$$ARouter$$Autowired` : ISyringe {
 private var serializationService: SerializationService? = null
 override fun inject(target: Any) {
  serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
  val activity= target as BindPhoneForPosMerActivity
  activity.idCardNo=activity.intent.getStringExtra("idcardNo")
  activity.bankCardNo=activity.intent.getStringExtra("bankCardNo")
 }
}
