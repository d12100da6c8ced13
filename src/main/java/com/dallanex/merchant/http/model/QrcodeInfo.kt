/*
 * Holds two read-only strings, qrUrl and customerNo, as a Serializable value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class QrcodeInfo(
        val qrUrl: String,
        val customerNo: String
):Serializable
