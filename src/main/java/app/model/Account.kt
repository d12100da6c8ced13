/*
 * Serializable account record whose balances, codes and status are all strings, so callers must
 * parse amounts before doing arithmetic.
 */
package app.model

import java.io.Serializable

data class Account(
    val accountType: String,
    val businessCode: String,
    val accountName: String,
    val balance: String,
    val frzBal: String,
    val aviBal: String,
    val origin: String,
    val originName: String,
    val fullName: String,
    val customerNo: String,
    val accountStatus: String): Serializable
