/*
 * Pairs an identity number with a bank account name as one serializable value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class MySelfCardInfo(val identityNo: String,
                          val bankAccountName: String) : Serializable
