/*
 * Immutable Serializable record of a merchant user's profile and session values; every field is a
 * non-null String.
 */
package app.profile

import java.io.Serializable

data class MerchantUserProfile(
    val username: String,
    val userNo: String,
    val phoneNo: String,
    val userStatus: String,
    val authStatus: String,
    val token: String,
    val brand: String,
    val loginTime: String,
    val passwordType: String,
    val firstAgentNo: String,
    val firstCustNo: String
) : Serializable
