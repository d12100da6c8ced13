package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * @desc 图片
 */
data class Image(
    val base64: String
) : Serializable
