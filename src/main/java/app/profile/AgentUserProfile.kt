/*
 * Immutable Serializable record of an agent user's profile and session values, so it can be passed
 * whole through Java serialization. Only agentNo, realname and the faceAuth status, URL and
 * description may be null.
 */
package app.profile

import java.io.Serializable

data class AgentUserProfile(
    val policyId: String,
    val policyName: String,
    val username: String,
    val agentNo: String?,
    val parentAgentNo: String,
    val agentLine: String,
    val brand: String,
    val levels: String,
    val operatorType: String,
    val agentName: String,
    val token: String,
    val faceDetection: String,
    val inviterCode: String,
    val imei: String,
    val passwordType: String,
    val status: String,
    val voiceStatus: String,
    val loginTime: String,
    val realname: String?,
    val faceAuthStatus: String?,
    val faceAuthUrl: String?,
    val faceAuthDesc: String?
) : Serializable
