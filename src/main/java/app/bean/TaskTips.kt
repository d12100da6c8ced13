/*
 * Four read-only string flags and statuses for terminals and point exchange.
 */
package app.bean

import java.io.Serializable

data class TaskTips(val terminalFlag : String, val pointExchangeFlag : String,
                    val terminalStatus : String, val pointExchangeStatus : String):Serializable
