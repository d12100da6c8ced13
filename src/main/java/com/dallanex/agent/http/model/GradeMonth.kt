package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * @desc 分积贡献度按月
 */
data class GradeMonth(
    val statisticalMonth: String,
    val climbProfitLevel: String?,
    val giftProfitLevel: String?
) : Serializable
