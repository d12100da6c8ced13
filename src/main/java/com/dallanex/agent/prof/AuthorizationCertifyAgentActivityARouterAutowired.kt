/*
 * Implements ARouter's ISyringe for AuthorizationCertifyAgentActivity: it copies the "name",
 * "agentNo" and "createTime" string extras from the intent into the activity fields.
 */
package com.dallanex.agent.prof

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `AuthorizationCertifyAgentActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// A target of any other type throws ClassCastException.
		val substitute = target as AuthorizationCertifyAgentActivity
		substitute.certifyName = substitute.intent.getStringExtra("name")
		substitute.certifyAgentNo = substitute.intent.getStringExtra("agentNo")
		substitute.certifyCreateTime = substitute.intent.getStringExtra("createTime")
	}

}
