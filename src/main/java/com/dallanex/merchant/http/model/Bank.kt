/*
 * Holds one bank's name and code as a serializable value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class Bank(val bankName: String, val bankCode: String) : Serializable
