/*
 * Holds the transaction amount, transaction count and settlement count, all as strings.
 */
package app.model

import java.io.Serializable

data class HomeTransData(
    var transAmount: String,//交易金额
    var transNum: String,//笔数
    var settleNum: String,//清算笔数
):Serializable
