/*
 * Groups the transaction figures for today, yesterday and this month.
 */
package app.model

import java.io.Serializable

data class HomeTransTotal(
    val todayCount: HomeTransData,
    val yesterDayCount: HomeTransData,
    val thisMonthCount: HomeTransData
):Serializable
