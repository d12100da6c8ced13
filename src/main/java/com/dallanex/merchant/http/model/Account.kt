/*
 * Models one account record from the server, with every field, including amounts and status, held
 * as a String.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * The amounts balance, frzBal and aviBal are strings, so any arithmetic must parse them first.
 */
data class Account(val accountType: String,
                   val businessCode: String,
                   val accountName: String,
                   val balance: String,
                   val frzBal: String,
                   val aviBal: String,
                   val origin: String,
                   val originName: String,
                   val fullName: String,
                   val customerNo: String,
                   val accountStatus: String) : Serializable {
}
