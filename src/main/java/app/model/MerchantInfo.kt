/*
 * Serializable record of a customer's number, origin, full name, type and status.
 */
package app.model

import java.io.Serializable

data class MerchantInfo(
        val customerNo: String,
        val origin: String,
        val fullName: String,
        val custType: String,
        val status: String) : Serializable
