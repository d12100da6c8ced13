package app.bean

import java.io.Serializable

/**
 * 账户信息
 */
data class AccountBalance(
        private val balance: String,// 总余额
        val aviBal: String// 可用余额
) : Serializable
