/*
 * Serializable pair of month and today amount strings.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class TotalTransLeftInfo(val monthAmount: String, val todayAmount: String) : Serializable// 单位：分
