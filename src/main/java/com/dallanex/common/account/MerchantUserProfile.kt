/*
 * Immutable, serializable record of a merchant user's account fields, all held as strings,
 * including the session token and login time.
 */
package com.dallanex.common.account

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
) :
    Serializable
