package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 提现结果
 */
data class WithdrawResult(
        val bankCode: String,
        val headBankName: String, //收款银行名称
        val statusDesc: String,//提现状态描述
        val bankAccountNo: String,

        val transOrder: String,//交易订单号
        val withdrawTime: String,
        val dpayAmount: String,
        val status: String,
        val errorTimes: String,
        val check: String,
        val retMsg: String
) : Serializable
