/*
 * Pairs a settlement card number with its bank's name.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class WithDrawSettleInfo(
        val bankCardNo: String,  //银行卡号
        val bankName: String    //银行卡名称
):Serializable
