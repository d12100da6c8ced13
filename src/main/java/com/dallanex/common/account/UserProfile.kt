/*
 * Serializable pair of optional agent and merchant user profiles, each null unless given.
 */
package com.dallanex.common.account

import java.io.Serializable

data class UserProfile(
    /**
     * 服务商用户
     */
    val agentInfo: AgentUserProfile? =  null,
    /**
     * 商户用户
     */
    val merchantInfo: MerchantUserProfile? = null
) : Serializable
