/*
 * Serializable holder of four boolean flags, each tied to one agent menu entry.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class OptionSwitch(
    val UK_AGENT_MENU_JQHD: Boolean,    //精准获单
    val UK_AGENT_MENU_HKBL: Boolean,    //海关报备
    val UK_AGENT_MENU_JHDS: Boolean,    //集货打单
    val UK_AGENT_MENU_WDDD: Boolean     //线下订单
): Serializable
