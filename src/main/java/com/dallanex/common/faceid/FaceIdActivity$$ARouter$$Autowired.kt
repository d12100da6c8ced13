/*
 * Copies seven same-named String extras from the launching intent into a FaceIdActivity's fields.
 * The activity's onCreate calls ARouter.getInstance().inject(this) before any of these fields are
 * read.
 */
package com.dallanex.common.faceid

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 本文件由 ARouter-Compiler 自动生成
 */
class `FaceIdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target. An extra that is absent leaves its
    // field null.
    val substitute = target as FaceIdActivity
    substitute.fromPath = substitute.intent.getStringExtra("fromPath")
    substitute.titleDesc = substitute.intent.getStringExtra("titleDesc")
    substitute.titleColor = substitute.intent.getStringExtra("titleColor")
    substitute.type = substitute.intent.getStringExtra("type")
    substitute.typeDesc = substitute.intent.getStringExtra("typeDesc")
    substitute.targetPath = substitute.intent.getStringExtra("targetPath")
    substitute.jsonData = substitute.intent.getStringExtra("jsonData")
  }
}
