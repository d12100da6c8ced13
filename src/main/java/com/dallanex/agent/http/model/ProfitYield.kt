package com.dallanex.agent.http.model

import java.io.Serializable

/**通用服务 **/
data class ProfitYield(
        val packCode: String,
        val packName: String,
        val packType: String,
        val profitLevel: String,
        val brand: String,
        val status: String,
        val effectTime: String,
        val expireTime: String,
        val type: String,
        val expireMonth: String
) : Serializable
