package app.bean

import java.io.Serializable

/**
 * 提现配置
 */
data class WithdrawLimit(
        val withdraw: String,
        val reportStatus: String,
        val bankAccountName: String,
        val identityNo: String,
        val bankAccountNo: String,
        val settleSignLkl: String
) : Serializable
