/*
 * Holds a mutable Tag list that holders can change in place.
 */
package app.bean

import java.io.Serializable

data class SurPlusPackage(private val agentNo : String, val statists : MutableList<Tag>):Serializable
