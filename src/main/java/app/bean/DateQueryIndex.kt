/*
 * Pairs a code and name with a list of QueryIndex entries.
 */
package app.bean

import java.io.Serializable

data class DateQueryIndex(val code : String, val name : String, val data : List<QueryIndex>):Serializable
