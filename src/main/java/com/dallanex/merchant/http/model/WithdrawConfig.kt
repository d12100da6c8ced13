/*
 * Holds six settings as non-null strings, so callers parse any numeric values themselves.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class WithdrawConfig(val remitMin: String, val remitMax: String, val remitNum: String, val remitFee: String, val feeType: String, val extAmt: String) : Serializable
