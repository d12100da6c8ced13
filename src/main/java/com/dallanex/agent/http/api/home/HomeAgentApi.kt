/*
 * Declares the home screen's backend requests as POST endpoints, each path under
 * /agent-gateway/uk. Each Kotlin parameter is sent as a request field named by its @Field value,
 * and each reply comes back as a ResfCall typed with a model from the http.model package. The
 * interface holds no state, and no method takes another's result as input, so the caller decides
 * the order of the calls. Lists such as poster categories and posters arrive as MutableList
 * results, while counts, switches and tips arrive as single objects.
 */
package com.dallanex.agent.http.api.home

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.AliyunParams
import com.dallanex.agent.http.model.GiftAndTagInfo
import com.dallanex.agent.http.model.OptionSwitch
import com.dallanex.agent.http.model.PosterCategory
import com.dallanex.agent.http.model.PosterInfo
import com.dallanex.agent.http.model.RankingAct
import com.dallanex.agent.http.model.StatisticsTime
import com.dallanex.agent.http.model.TaskTips
import com.dallanex.agent.http.model.TotalTransLeftInfo
import com.dallanex.agent.http.model.TotalTransRightInfo
import com.dallanex.agent.http.model.WillingnessParams
import com.dallanex.agent.http.model.WorkOrder

interface HomeAgentApi {

    /**
     * 首页待处理任务数
     */
    @POST("/agent-gateway/uk/welcomeHome/waitTaskTips")
    fun queryTaskTips(): ResfCall<TaskTips>

    /**
     * 首页总数据左边接口
     */
    @POST("/agent-gateway/uk/trans/appHomeLeft")
    fun totalTransLeft(): ResfCall<TotalTransLeftInfo>

    /**
     * 首页总数据右边接口
     */
    @POST("/agent-gateway/uk/trans/appHomeRight")
    fun totalProfitRight(@Field("timeType") timeType: String): ResfCall<TotalTransRightInfo>

    /**
     * 海报分类
     */
    @POST("/agent-gateway/uk/poster/cate")
    fun queryPosterCategory(): ResfCall<MutableList<PosterCategory>>

    /**
     * 查询海报
     */
    @POST("/agent-gateway/uk/poster/query")
    fun queryPosterList(
        @Field("posterType") posterType: String = "", @Field("currentPage") currentPage: String = "1"
    ): ResfCall<MutableList<PosterInfo>>

    /**
     * 审核中心工单数量
     */
    @POST("/agent-gateway/uk/workOrder/countValidNum")
    fun unprocessedWorkOrder(): ResfCall<WorkOrder>


    /**
     * 数据统计-- 查询日期信息
     */
    @POST("/agent-gateway/uk/trans/getQueryTimeRecently")
    fun queryStatisticsTime(): ResfCall<StatisticsTime>

    /**
     * 查询排行活动是否可用
     * actType
     */
    @POST("/agent-gateway/uk/agentStatistic/rankingAct")
    fun queryRankingAct(@Field("actType") actType: String): ResfCall<RankingAct>

    /**
     * 是否开启开关
     */
    @POST("/agent-gateway/uk/flowControl/isOpenSwitch")
    fun openSwitch(): ResfCall<OptionSwitch>

    /**
     * 首页闲置收益提醒信息
     */
    @POST("/agent-gateway/uk/mktPackYield/alertInfo")
    fun loadUnusedProfit(): ResfCall<GiftAndTagInfo>

    /**
     * 获取云平台视频发布参数
     */
    @POST("/agent-gateway/uk/sl/findALiYunToken")
    fun queryAliyunParams(@Field(value = "type", nullable = true) type: String = ""): ResfCall<AliyunParams>


    /**
     * 保存意愿竟价的结果
     */
    @POST("/agent-gateway/uk/sl/saveAppWillBody")
    fun saveWillingnessResult(
        @Field("ownerNo") ownerNo: String,
        @Field("orderNo") orderNo: String,

        @Field(value = "liveRate", nullable = true) liveRate: String,
        @Field(value = "similarity", nullable = true) similarity: String,

        @Field(value = "faceCode", nullable = true) faceCode: String,
        @Field(value = "faceMsg", nullable = true) faceMsg: String,

        @Field(value = "willCode", nullable = true) willCode: String,
        @Field(value = "willMsg", nullable = true) willMsg: String,

        @Field(value = "aliVideoPath", nullable = true) willVideoPath: String,
        @Field(value = "variableValue", nullable = true) variableValue: String,
    ): ResfCall<Any>

    /**
     * 由工单号查询 随心欢竞价凭证
     */
    @POST("/agent-gateway/uk/sl/findTicket")
    fun findWillingnessTicket(@Field("type") type: String, @Field("ownerNo") customerNo: String): ResfCall<WillingnessParams>

}
