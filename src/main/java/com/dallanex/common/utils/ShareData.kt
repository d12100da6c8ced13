package com.dallanex.common.utils

/**
 * 分享信息
 */
data class ShareData(
    val title: String? = "",
    val content: String? = "",
    val imageUrl: String? = "",
    val url: String? = "",
    val imagePath: String? = ""
)
