/*
 * Carries a private debts-plan flag and a work order number string.
 */
package app.bean

import java.io.Serializable

data class ShowAccPlan(private val showDebtsPlan : String, val workOrderValidNum : String):Serializable{

    /**
     * Only exactly "Y" counts as true.
     */
    fun isShowDebtsPlan() = "Y" == showDebtsPlan
}
