package app.bean

import java.io.Serializable

/**
 * The stored face image of a person check, given back as its path.
 */
data class PersonVerifyResult(val path: String?) : Serializable
