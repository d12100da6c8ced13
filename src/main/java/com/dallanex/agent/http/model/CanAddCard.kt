/*
 * Holds one server flag saying whether a bank card may be added.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class CanAddCard(
        val addFlag: String //是否允许加卡
        //0为允许加卡,其它默认为不允许加卡
) : Serializable
