package app.bean

import java.io.Serializable

/**
 * 商户月增量数据统计
 */
data class MonthMer (
        val statDate: String,// 月份
        private val incrNum: String,// 月增量
        val actNum: String// 商户累计总量
) : Serializable
