/*
 * When ARouter injects AccountDetailMerActivity, copies the "customerNo" and "accountType" string
 * extras from the launching intent into its fields. A field is null when its extra is absent.
 */
package com.dallanex.merchant.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `AccountDetailMerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as AccountDetailMerActivity
    activity.customerNo = activity.intent.getStringExtra("customerNo")
    activity.accountType = activity.intent.getStringExtra("accountType")
  }
}
