/*
 * Serializable record of one message: owner, status, title, full and brief text, creation time.
 */
package app.model

import java.io.Serializable

data class MerMsgInfo(
    val id: String,
    val ownerNo: String,
    val ownerRole: String,
    val appStatus: String,
    val title: String,
    val content: String,
    val briefContent: String,
    val createTime: String
) : Serializable
