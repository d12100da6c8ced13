/*
 * Serializable province entry pairing a code with its display name.
 */
package app.model

import java.io.Serializable

data class Province (val code: String, val name: String): Serializable
