/*
 * Serializable upload outcome whose toString shows all three fields, though only code can be read
 * from outside.
 */
package app.common

import java.io.Serializable

data class OssResult(
    private val requestId: String,
    // 状态码
    val code: String,
    private val message: String
) : Serializable {
    override fun toString(): String {
        return "OSSResult(requestId=$requestId, code=$code, message=$message)"
    }

}
