/*
 * Groups a list of Record entries with the bizTypeList and monthList string lists.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class AccountDetail(val dataList: List<Record>, val bizTypeList: List<String>, val monthList: List<String>) : Serializable
