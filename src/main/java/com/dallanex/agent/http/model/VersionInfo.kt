/*
 * Carries app update details as read-only strings; every field is required, none defaulted.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class VersionInfo(
        val APP_CODE:String,
        val CONTENT:String,
        val UP_TYPE:String,
        val UP_FLAG:String,
        val UP_URL:String,
        val MARKET_NAME:String
) :Serializable
