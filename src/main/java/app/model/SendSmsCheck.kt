/*
 * Serializable wrapper holding a single tips string.
 */
package app.model

import java.io.Serializable

data class SendSmsCheck(val tips: String): Serializable
