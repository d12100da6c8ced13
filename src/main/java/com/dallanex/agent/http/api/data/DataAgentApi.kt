/*
 * Declares data statistics calls: merchant and transaction charts, a totals preview and the list
 * of query conditions. The chart and total calls take a free-form map of fields, so the caller
 * builds the filter, and only getQueryConditions sends no fields.
 */
package com.dallanex.agent.http.api.data

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.FieldMap
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.DateQueryIndex
import com.dallanex.agent.http.model.MonthMer
import com.dallanex.agent.http.model.MonthTrans
import com.dallanex.agent.http.model.TotalData

interface DataAgentApi {
    /**
     * timeType defaults to "DAY" and is sent together with the entries of params, and
     * queryTeamTransData uses the same pair for transaction charts.
     */
    @POST("/agent-gateway/uk/custStatistic/custChart")
    fun queryTeamMerData(
        @FieldMap params: Map<String, String>,
        @Field("timeType") timeType: String = "DAY",
    ): ResfCall<List<MonthMer>>

    @POST("/agent-gateway/uk/trans/transChart")
    fun queryTeamTransData(
        @FieldMap params: Map<String, String>,
        @Field("timeType") timeType: String = "DAY",
    ): ResfCall<List<MonthTrans>>

    /**
     * Takes only the field map, with no timeType, and returns a single TotalData rather than a
     * list.
     */
    @POST("/agent-gateway/uk/custStatistic/preview")
    fun queryTotalData(@FieldMap params: Map<String, String>): ResfCall<TotalData>

    @POST("/agent-gateway/uk/queryCriteriaPubV2")
    fun getQueryConditions(): ResfCall<List<DateQueryIndex>>
}
