package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 分日期指标 带code，name
 */
data class DateQueryIndex(val code: String,
                          val name: String,
                          val data: List<QueryIndex>) : Serializable
