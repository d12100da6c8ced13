package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * Unread count is a String, so parse it before any numeric comparison.
 */
data class WorkOrder(
        val workOrderValidNum: String,//工单未读数量
        val tipMsg: String//提示信息
) : Serializable
