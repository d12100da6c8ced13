/*
 * Wraps an exists flag that is kept as text.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class PayPWDExist(val exists: String) : Serializable {
    /**
     * Only the exact, case-sensitive text YES gives true.
     */
    fun isExists(): Boolean {
        return "YES" == exists
    }
}
