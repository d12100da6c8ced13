package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * @desc 商户月新增与激活数量统计
 */
data class MonthMer(
    val statDate: String,
    val incrNum: String,
    val actNum: String
) : Serializable
