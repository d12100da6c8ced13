/*
 * Package record where packName and expireTime are private, and all values, counts included, are
 * strings.
 */
package app.bean

import java.io.Serializable

data class Tag(val packCode : String, private val packName : String, val packType : String,
               val profitLevel : String, val totalNum : String, val flag : String,
               private val expireTime : String):Serializable
