package app.bean

import java.io.Serializable

/**
 * 授权路径
 */
data class AuthPath(
    val warrantyPath: String
) : Serializable
