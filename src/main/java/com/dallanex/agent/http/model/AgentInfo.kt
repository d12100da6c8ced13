/*
 * Immutable agent record; all four fields, createTime included, are non-null strings.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AgentInfo(val legalPerson: String, val createTime: String, val agentNo: String, val agentName: String) : Serializable
