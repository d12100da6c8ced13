/*
 * Agent number and display name, with a mutable isCurrent flag.
 */
package app.bean

import java.io.Serializable

data class SwitchAgentInfo(val agentNo : String, val showName : String, var isCurrent : Boolean) : Serializable
