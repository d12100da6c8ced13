package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 用户头像，url 为头像图片地址
 */
data class UserHeader(val url: String?) : Serializable
