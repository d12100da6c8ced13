package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 利润福利与奖励福利
 */
data class GiftAndTagInfo(val PROFIT: GiftInfo?,
                          val BOUNTY: GiftInfo?) : Serializable
