/*
 * Serializable wrapper around a single read-only tips string.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class SendSmsCheck(val tips: String): Serializable
