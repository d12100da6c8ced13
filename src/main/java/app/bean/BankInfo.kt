/*
 * Serializable value pairing a bank's display name with its bank code.
 */
package app.bean

import java.io.Serializable

data class BankInfo(
        val bankName: String,  //银行名称
        val bankCode: String //银行代码
) : Serializable
