/*
 * Sub-agent name, count and phone number; agentNo stays private to this class.
 */
package app.bean

import java.io.Serializable

data class SubAgentActInfo(private val agentNo : String, val agentName : String, val count : String, val phoneNo : String):Serializable
