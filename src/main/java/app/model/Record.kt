/*
 * Serializable transaction entry; amount, time and status are strings, so parse them before
 * sorting or summing.
 */
package app.model

import java.io.Serializable

data class Record(
    val transAmt: String,
    val remark: String,
    val operType: String,
    val transOrder: String,
    val bizType: String,
    val createTime: String,
    val status: String,
    val statusDesc: String,
    val fundSymbol: String,
    val bizDesc: String): Serializable
