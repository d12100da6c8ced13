/*
 * Wraps one image that arrives as a base64 string.
 */
package app.model

import java.io.Serializable

data class Image(
    val base64: String//网络图片base64
):Serializable
