/*
 * Copies the course id, title, path and favourite flag from the launching intent's string extras
 * onto ClassDetailActivity, and each missing extra becomes null.
 */
package com.dallanex.agent.college

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClassDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as ClassDetailActivity
        // The key is "id", not "courseId", so callers must use it.
        substitute.courseId = substitute.intent.getStringExtra("id")
        substitute.classTitle = substitute.intent.getStringExtra("classTitle")
        substitute.pdfPath = substitute.intent.getStringExtra("path")
        substitute.isFavourite = substitute.intent.getStringExtra("isFavourite")
    }
}
