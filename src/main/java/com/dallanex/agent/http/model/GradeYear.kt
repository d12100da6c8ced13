package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * @desc 分积贡献度按年，首页展示
 */
data class GradeYear(
    val dataList: List<GradeMonth>,
    val time: String
) : Serializable
