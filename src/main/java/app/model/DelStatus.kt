/*
 * Pairs a status string with a message, and is serializable.
 */
package app.model

import java.io.Serializable

data class DelStatus(
    //状态
    var status: String,
    var msg: String
) : Serializable
