/*
 * Serializable holder of a debts-plan display flag and a work-order number string.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

/**账户&计划 **/
data class ShowAccPlan(
        val showDebtsPlan: String,
        val workOrderValidNum: String
) : Serializable {
    fun isSHow(): Boolean {
        // Case-sensitive match, so any other value, including "y", yields false.
        return "Y".equals(showDebtsPlan)
    }
}
