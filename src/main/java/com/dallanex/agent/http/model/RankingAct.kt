package com.dallanex.agent.http.model

import java.io.Serializable

/**活动排行榜 **/
data class RankingAct(
        val actNum: String,
        val agentName: String,
        val agentNo: String,
        val list: List<SubAgentActInfo>
) : Serializable
