/*
 * Holds the two figures aviBal and balance, both as strings.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class AccountBalance(val aviBal: String,
                          val balance: String) : Serializable
