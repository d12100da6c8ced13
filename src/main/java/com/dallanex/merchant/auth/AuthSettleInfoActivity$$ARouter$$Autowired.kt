/*
 * Injection fills the activity's string fields from same-named intent extras in one pass, one
 * getStringExtra call per field.
 */
package com.dallanex.merchant.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the identity collected by the previous step and the optional card extras onto the
 * activity. An absent extra leaves the field null.
 */
open class `AuthSettleInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  /**
   * Reads activity.intent, so it has to run once the activity has its intent, and each call
   * overwrites every field listed below.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target that is not an AuthSettleInfoActivity throws ClassCastException before any field is
    // touched.
    val activity = target as AuthSettleInfoActivity
    activity.fromPath = activity.intent.getStringExtra("fromPath")
    activity.name = activity.intent.getStringExtra("name")
    activity.idCardNo = activity.intent.getStringExtra("idCardNo")
    activity.idcardFrontPath = activity.intent.getStringExtra("idcardFrontPath")
    activity.validDate = activity.intent.getStringExtra("validDate")
    activity.idcardBackPath = activity.intent.getStringExtra("idcardBackPath")
    activity.email = activity.intent.getStringExtra("email")
    activity.bankcardPath = activity.intent.getStringExtra("bankcardPath")
    activity.bankcardNo = activity.intent.getStringExtra("bankcardNo")
    activity.bankcardArea = activity.intent.getStringExtra("bankcardArea")
    activity.bankName = activity.intent.getStringExtra("bankName")
    activity.bankCode = activity.intent.getStringExtra("bankCode")
    activity.bankPhoneNum = activity.intent.getStringExtra("bankPhoneNum")
    activity.bankAccountNo = activity.intent.getStringExtra("bankAccountNo")
    // Each key equals its field name, so renaming a key here without changing the sender's key
    // leaves that field null.
    activity.identityAddress = activity.intent.getStringExtra("identityAddress")
  }
}
