package app.bean

import java.io.Serializable

/**
 * 行业代理信息
 */
data class AgentInfo(
        private val legalPerson: String,// 法人行业代理
        val createTime: String,// 创建时间
        val agentNo: String,// 行业代理号
        val agentName: String// 行业代理名称
) : Serializable
