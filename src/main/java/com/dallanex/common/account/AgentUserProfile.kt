/*
 * Carries one agent account's fields as plain strings and is Serializable, so instances can go
 * through Java serialization.
 */
package com.dallanex.common.account

import java.io.Serializable

/**
 * Only agentNo and realname are nullable and default to null; every other field must be passed
 * when the class is built.
 */
data class AgentUserProfile(
    val policyId: String,
    val policyName: String,
    val username: String,
    val agentNo: String? = null,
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
    val realname: String? = null,
) : Serializable
