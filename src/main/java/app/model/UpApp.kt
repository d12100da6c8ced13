/*
 * Holds an update URL, a market name and content text.
 */
package app.model

import java.io.Serializable

data class UpApp(
    var UP_URL: String,
    var MARKET_NAME: String,
    var CONTENT: String
) :
    Serializable
