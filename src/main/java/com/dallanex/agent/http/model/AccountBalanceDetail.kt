/*
 * Immutable account record of name, status, type, three balance strings, business code and origin,
 * all non-null strings and Serializable together.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AccountBalanceDetail(val accountName: String, val accountStatus: String, val accountType: String,
                                val aviBal: String, val balance: String, val frzBal: String,
                                val businessCode: String,
                                val origin: String
) : Serializable
