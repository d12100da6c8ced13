package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 删除结果
 */
data class DelStatus(val status: String,
                     val msg: String) : Serializable
