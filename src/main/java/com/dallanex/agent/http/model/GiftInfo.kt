/*
 * Holds one Serializable record that GiftAndTagInfo uses for both its nullable PROFIT and BOUNTY
 * entries.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * alertNum is the only numeric field.
 */
data class GiftInfo(val type: String,
                    val typeDesc: String,
                    val profitLevel: String,
                    val currentMonth: String,
                    val alertNum: Int) : Serializable
