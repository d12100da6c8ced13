/*
 * Run by ARouter.inject for HuiSAccDetailMerActivity, it copies the "customerNo" intent extra into
 * the activity's customerNo field.
 */
package com.dallanex.merchant.huishang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按此类名查找注入类
class `HuiSAccDetailMerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other class.
    val substitute: HuiSAccDetailMerActivity = target as HuiSAccDetailMerActivity
    substitute.customerNo = substitute.getIntent().getStringExtra("customerNo")
  }
}
