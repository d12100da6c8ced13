/*
 * Declares the idle-profit and traffic-package requests as POST endpoints under /agent-gateway/uk.
 * They cover the current and historical profit levels, the remaining and in-use packages, using a
 * package, and the agent's own information.
 */
package com.dallanex.agent.http.api.profit

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.AgentInfo
import com.dallanex.agent.http.model.GradeYear
import com.dallanex.agent.http.model.ProfitLevel
import com.dallanex.agent.http.model.SurPlusPackage
import com.dallanex.agent.http.model.UsingPackage

/**
 * In querySurplusPackage, packType defaults to "PROFIT" but comes before the required profitLevel.
 * To keep the default, a caller must name the second argument, as in
 * querySurplusPackage(profitLevel = level). usePackage has no default, so its packType must always
 * be passed together with packCode.
 */
interface ProfitAgentApi {

    /**
     * 闲置档位
     */
    @POST("/agent-gateway/uk/profit/level")
    fun queryProfitLevel(): ResfCall<ProfitLevel>


    /**
     * 历史档位
     */
    @POST("/agent-gateway/uk/mktPackYield/historyRecord")
    fun historyGrade(): ResfCall<MutableList<GradeYear>>

    /**
     * 查询剩余流量包
     * packType 默认为 "PROFIT"
     */
    @POST("/agent-gateway/uk/mktPackYield/findMktPackInit")
    fun querySurplusPackage(
        @Field("packType") packType: String = "PROFIT", @Field("profitLevel") profitLevel: String
    ): ResfCall<SurPlusPackage>

    /**
     * 查询使用中的流量包
     */
    @POST("/agent-gateway/uk/mktPackYield/fingMktPackYieldInuse")
    fun queryUsingPackage(): ResfCall<UsingPackage>

    /**
     * 使用该流量包
     */
    @POST("/agent-gateway/uk/mktPackYield/useMktPackYield")
    fun usePackage(
        @Field("packType") packType: String, @Field("packCode") packCode: String
    ): ResfCall<Any>

    /**
     * 查询代理商信息
     */
    @POST("/agent-gateway/uk/agent/agentInfo")
    fun queryAgentInfo(): ResfCall<AgentInfo>

}
