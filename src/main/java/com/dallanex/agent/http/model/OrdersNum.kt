/*
 * Serializable holder of four order counts, each kept as a String.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class OrdersNum(
    val waitPayNum: String,
    val waitSendNum: String,
    val inTransitNum: String,
    val offlineNum: String,
): Serializable
