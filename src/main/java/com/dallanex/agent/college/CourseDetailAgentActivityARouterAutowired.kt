/*
 * Copies the activity's string intent extras into its autowired fields when ARouter.inject is
 * called. Each field takes the extra with its own name, except courseId, which takes "id".
 */
package com.dallanex.agent.college

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseDetailAgentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if anything other than CourseDetailAgentActivity is passed in.
        val substitute = `object` as CourseDetailAgentActivity
        // getStringExtra returns null for an absent extra, so a missing key leaves that field
        // null.
        substitute.courseId = substitute.intent.getStringExtra("id")
        substitute.imagePath = substitute.intent.getStringExtra("imagePath")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.clickTimes = substitute.intent.getStringExtra("clickTimes")
        substitute.createTime = substitute.intent.getStringExtra("createTime")
        substitute.content = substitute.intent.getStringExtra("content")
        substitute.videoPath = substitute.intent.getStringExtra("videoPath")
        substitute.classTitle = substitute.intent.getStringExtra("classTitle")
        substitute.classId = substitute.intent.getStringExtra("classId")
    }
}
