package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * All amounts are kept as strings, unparsed, so callers must convert before arithmetic.
 */
data class CalcFee(
        val amount: String, //提现总金额
        val rate: String, //平台费率
        val fee: String, //手续费
        val remitAmount: String, //提现金额
        val extAmt: String, //银行单笔交易手续费
        val examineAmt: String //提现实际到账
) : Serializable
