/*
 * Holds a card's bank details and type for credit-card checks.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class CardBIN(
        val bankCode: String,
        val bankName: String,
        val cardType: String
) : Serializable {

    fun isCredit(): Boolean {
        // Exact, case-sensitive string match.
        return "CREDIT_CARD" == cardType
    }
}
