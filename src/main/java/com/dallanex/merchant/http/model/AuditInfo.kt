package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 认证信息记录
 */
data class AuditInfo(
    val name: String,        // 文件名称
    val auditInfoType: String,    // 文件类型
    val url: String        // 文件地址
) : Serializable
