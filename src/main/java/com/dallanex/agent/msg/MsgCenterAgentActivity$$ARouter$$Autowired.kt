/*
 * When ARouter injects a MsgCenterAgentActivity, this class fetches a SerializationService through
 * ARouter navigation. It then copies the topTabSelectIndex int extra from the activity's intent
 * into that field.
 */
package com.dallanex.agent.msg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the @Autowired fields of [MsgCenterAgentActivity] from its launch intent. */
class `MsgCenterAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java
            )
        // The cast throws if target is null or is not a MsgCenterAgentActivity.
        val substitute: MsgCenterAgentActivity = target as MsgCenterAgentActivity
        // The field's current value is the default, so a missing extra leaves it unchanged.
        substitute.topTabSelectIndex =
            substitute.intent.getIntExtra("topTabSelectIndex", substitute.topTabSelectIndex)
    }
}
