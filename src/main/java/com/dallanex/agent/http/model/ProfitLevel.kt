package com.dallanex.agent.http.model

import java.io.Serializable

/**等级 **/
data class ProfitLevel(val profitLevel: String, val statMonth: String) : Serializable
