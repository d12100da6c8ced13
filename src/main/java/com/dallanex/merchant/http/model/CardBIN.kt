package com.dallanex.merchant.http.model

import java.io.Serializable

data class CardBIN(
    // 银行编码
    val bankCode: String, // CCB
    // 银行卡
    val bankName: String, // 中国建设银行
    // CREDIT_CARD 信用卡 DEBIT_CARD借记卡
    val cardType: String, // DEBIT_CARD
) :
    Serializable {

    /**
     * Exact, case-sensitive match; DEBIT_CARD and any other value count as not credit.
     */
    fun isCredit() = "CREDIT_CARD" == cardType
}
