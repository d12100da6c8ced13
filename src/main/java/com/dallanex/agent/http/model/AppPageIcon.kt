/*
 * Groups PageIcon lists under fixed upper-case keys; every list is nullable and defaults to null,
 * so a group that is not supplied reads as null rather than empty, and callers must null-check.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AppPageIcon(
        val AGENT_FOOT: List<PageIcon>? = null,
        val AGENT_FUNCTION: List<PageIcon>? = null,
        val CUSTOMER_FOOT: List<PageIcon>? = null,
        val CUSTOMER_FUNCTION: List<PageIcon>? = null,
        /**商家端-首页 - 商城小程序通知*/
        val AGENT_SC_TIP: List<PageIcon>? = null,
        /**商家端-首页-积分小程序通知*/
        val AGENT_JF_TIP: List<PageIcon>? = null,
        /**消费者端-差异化-结余天天返*/
        val ICON_JB: List<PageIcon>? = null
) : Serializable
