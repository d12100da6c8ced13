/*
 * All three fields are private; only generated equals, hashCode and toString use them.
 */
package app.bean

import java.io.Serializable

data class SetPayPwd(private val accountType : String, private val userNo : String, private val finishTime : String):Serializable
