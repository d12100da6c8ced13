/*
 * Holds the withdrawal minimum, maximum, count, fee, fee type and extra amount, all as strings.
 */
package app.model

import java.io.Serializable

data class WithdrawConfig(
    val remitMin:String,
    val remitMax:String,
    val remitNum:String,
    val remitFee:String,
    val feeType:String,
    val extAmt:String
): Serializable
