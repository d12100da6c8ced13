/*
 * Immutable, serializable pair of non-null strings compared by value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class WithDrawSettleInfo(val bankCardNo: String, val bankName: String) : Serializable
