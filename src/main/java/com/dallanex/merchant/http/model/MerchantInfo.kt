/*
 * Describes one merchant customer by number, origin, full name, type and status, each a non-null
 * string.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class MerchantInfo(
        val customerNo: String,
        val origin: String,
        val fullName: String,
        val custType: String,
        val status: String
) : Serializable
