/*
 * Serializable notification record; jump URL, content, image URL and code may be null, while all
 * other fields are required.
 */
package app.model

import java.io.Serializable

data class NotifyInfo(
    val id: String,
    val isPop: String,
    val jumpType: String,
    val jumpUrl: String?,
    val msgType: String,
    val title: String,
    val content: String?,
    val briefContent: String,
    val createTime: String,
    val imgUrl: String?,
    val code: String?
) : Serializable
