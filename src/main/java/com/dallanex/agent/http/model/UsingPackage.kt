package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * Java serialization needs ProfitYield and BountyYield to be Serializable as well.
 */
data class UsingPackage(
        val profitYield: ProfitYield,   //权益信息返回
        val bountyYield: BountyYield,   //分润信息返回
        val hasM0Level: Boolean//是否有 M0 等级
) : Serializable
