/*
 * Wraps one voice status string, Y meaning yes and N no.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class VoiceEnable(
        val voiceStatus:String//  	Y是N否
):Serializable
