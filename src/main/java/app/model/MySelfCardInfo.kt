/*
 * Serializable pair of an identity number and a bank account name.
 */
package app.model

import java.io.Serializable

data class MySelfCardInfo(
    val identityNo: String,
    val bankAccountName: String
) : Serializable
