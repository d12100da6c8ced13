/*
 * Bundles HomeTransData for today, yesterday and this month; each part is Serializable too.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class HomeTransTotal(
    val todayCount: HomeTransData,
    val yesterDayCount: HomeTransData,
    val thisMonthCount: HomeTransData
) : Serializable
