/*
 * Holds the bank card number and bank name used for a withdrawal settlement.
 */
package app.model

import java.io.Serializable

data class WithDrawSettleInfo(val bankCardNo: String, val bankName: String) : Serializable
