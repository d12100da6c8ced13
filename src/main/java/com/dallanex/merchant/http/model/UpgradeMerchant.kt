/*
 * Carries four non-null String fields as an immutable Serializable value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class UpgradeMerchant(
        val customerNo: String,
        val fullName: String,
        val posSn: String,
        val phoneNo: String) : Serializable
