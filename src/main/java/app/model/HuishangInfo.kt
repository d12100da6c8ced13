package app.model

import java.io.Serializable

/**
 * Balances arrive as strings; parse them before summing or comparing available and settling
 * amounts.
 */
data class HuishangInfo(
    val customerName: String,//姓名
    val customerNo: String,//客户id
    val aviBal: String,//可用余额
    val balance: String//结算中金额
): Serializable
