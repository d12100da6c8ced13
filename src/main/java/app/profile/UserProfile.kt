/*
 * Serializable holder for an agent profile, a merchant profile, both, or neither.
 */
package app.profile

import java.io.Serializable

data class UserProfile(
    val agentInfo: AgentUserProfile? = null,
    val merchantInfo: MerchantUserProfile? = null
) : Serializable
