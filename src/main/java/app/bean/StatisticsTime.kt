/*
 * Date range where only minDate can be read from outside.
 */
package app.bean

import java.io.Serializable

data class StatisticsTime(val minDate : String, private val maxDate : String):Serializable
