/*
 * Immutable pair of non-null balance strings, Serializable so it travels as one value.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AccountBalance(val balance: String, val aviBal: String) : Serializable
