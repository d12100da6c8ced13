/*
 * Serializable bundle of Record entries with business-type and month string lists alongside.
 */
package app.model

import java.io.Serializable

data class AccountDetail(val dataList: List<Record>,
                         val bizTypeList: List<String>,
                         val monthList: List<String>): Serializable
