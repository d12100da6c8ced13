package app.bean

import java.io.Serializable

/**
 * 入账账户余额信息
 */
data class AccountBalanceDetail(
        val accountName: String,// 户名
        val accountStatus: String,// 账户状态
        val accountType: String,// 账户类型
        val aviBal: String, // 可用余额
        val balance: String,// 总金额
        private val frzBal: String,// 冻结金额
        private val businessCode: String,// 业务标志
        private val origin: String// 省份归属
) : Serializable
