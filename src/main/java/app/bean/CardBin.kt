/*
 * Holds a card's bank code, bank name and hidden type.
 */
package app.bean

import java.io.Serializable

data class CardBin(val bankCode : String, val bankName : String, private val cardType : String) : Serializable{

    /**
     * Exact, case-sensitive match only.
     */
    fun isCreditCard() = "CREDIT_CARD" == cardType
}
