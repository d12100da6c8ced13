/*
 * Immutable bank name and code pair, both non-null strings, Serializable.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class BankInfo(val bankName: String, val bankCode: String) : Serializable
