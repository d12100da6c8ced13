/*
 * Fills FrozenTransListActivity's customerNo from the "customerNo" string extra of its launching
 * intent when ARouter's inject is called on it, as that activity's onCreate does. The target is
 * cast directly, so it must be a FrozenTransListActivity.
 */
package com.dallanex.merchant.frozen

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FrozenTransListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`target`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java);
        var substitute: FrozenTransListActivity = `target` as FrozenTransListActivity;
        substitute.customerNo = substitute.getIntent().getStringExtra("customerNo");
    }

}
