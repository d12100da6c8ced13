/*
 * Read-only status string and message, kept together for serialization.
 */
package app.bean

import java.io.Serializable

data class DelStatus(val status : String, val msg : String):Serializable
