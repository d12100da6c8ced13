package app.bean

import java.io.Serializable

/**
 * 月交易量
 */
data class MonthTrans(
        val statDate: String,// 统计日期
        val transAmount: String// 交易金额
) : Serializable
