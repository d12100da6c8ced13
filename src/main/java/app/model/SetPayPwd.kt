/*
 * Serializable result holding account type, user number and finish time strings.
 */
package app.model

import java.io.Serializable

data class SetPayPwd(val accountType: String, val userNo: String, val finishTime: String): Serializable
