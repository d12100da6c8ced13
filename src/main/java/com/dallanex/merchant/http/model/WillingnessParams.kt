/*
 * Immutable, Java-serializable record of eight non-null strings; equality compares every field.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class WillingnessParams(val userId: String, val sign: String, val nonce: String, val orderNo: String, val appId: String, val version: String, val name: String, val idNo: String) : Serializable
