package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * @desc 商户月交易统计
 */
data class MonthTrans(
    val statDate: String,
    val transAmount: String
) : Serializable
