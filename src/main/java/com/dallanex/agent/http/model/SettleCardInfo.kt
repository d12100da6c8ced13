package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 结算卡信息
 */
data class SettleCardInfo(
        val bankAccountNo: String,      //银行账户号
        val bankName: String,           //银行名称
        val bankAccountName: String,    //银行账户名称
        val identityNo: String,         //结算账号证件号
        val cardType: String            //结算帐号证件类型
) : Serializable
