/*
 * Amount and counts for one period, each held as a string.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class HomeTransData(
    val transAmount: String,  // 交易金额
    val transNum: String,   // 交易笔数
    val settleNum: String  // 结算笔数
) : Serializable
