package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 提现可用额度
 */
data class WithdrawLimit(
        val withdraw: String,
        val reportStatus: String, //报备状态
        val bankAccountName: String,//账户
        val identityNo: String,//身份证号码
        val bankAccountNo: String,//银行卡号
        val settleSignLkl: String
) : Serializable
