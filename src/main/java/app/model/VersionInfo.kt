/*
 * APP_CODE stays private, and the other five fields are public.
 */
package app.model

import java.io.Serializable

data class VersionInfo(
    private var APP_CODE: String,
    var CONTENT: String,
    var UP_TYPE: String,
    var UP_FLAG: String,
    var UP_URL: String,
    var MARKET_NAME: String
) : Serializable
