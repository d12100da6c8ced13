/*
 * Carries a customer's name and number plus two balance figures, all kept as strings.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class HuishangInfo(
        val customerName: String,
        val customerNo: String,
        val aviBal: String,
        val balance: String
) : Serializable
