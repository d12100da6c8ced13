/*
 * Serializable record of one sub-agent's activity; all four fields, even the count, are strings.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class SubAgentActInfo(
    val agentNo: String,//下级代理商agentNo
    val agentName: String,//下级代理商名字
    val count: String,//下级代理商邀请码活动刷卡笔数
    val phoneNo: String//下级代理商业务绑定电话号码
) : Serializable
