/*
 * Serializable pair of available and total balance, both kept as unparsed strings.
 */
package app.model

import java.io.Serializable

data class AccountBalance(val aviBal: String, val balance: String): Serializable
