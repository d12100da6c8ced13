/*
 * Holds a card's bank code, bank name and type.
 */
package app.model

import java.io.Serializable

data class CardBIN(
    var bankCode: String,
    var bankName: String,
    private var cardType: String
) : Serializable {

    /**
     * True only when cardType is exactly "CREDIT_CARD"; the match is case-sensitive.
     */
    val isCreditCard: Boolean
        get() = "CREDIT_CARD" == cardType
}
