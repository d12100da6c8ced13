/*
 * Serializable indicator entry whose checked flag starts false and can be toggled later.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class QueryIndex(
    val code : String, // 指标代码
    val name : String, // 指标名称
    var checked : Boolean = false     // 指标是否选中
) : Serializable
