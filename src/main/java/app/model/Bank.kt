/*
 * Serializable bank entry pairing a display name with its code.
 */
package app.model

import java.io.Serializable

data class Bank(val bankName: String, val bankCode: String): Serializable
