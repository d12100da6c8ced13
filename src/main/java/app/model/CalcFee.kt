package app.model

import java.io.Serializable

//计算交易金额
data class CalcFee(
    /*交易金额 */
    var amount: String,
    /*手续费费率 */
    private var rate: String,
    /*手续费 */
    var fee: String,
    /*入账金额*/
    var remitAmount: String,
    /*额外通道情况 */
    private var extAmt: String
) : Serializable
