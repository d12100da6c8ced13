/*
 * Serializable agent entry; only isCurrent is a var, so it can be reassigned.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class SwitchAgentInfo(val agentNo: String, val showName: String, var isCurrent: Boolean) :
    Serializable
