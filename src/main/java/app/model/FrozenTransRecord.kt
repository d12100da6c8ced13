/*
 * Holds one frozen transaction record as plain strings, plus its audit timeline as a list of
 * AuditInfo, and implements Serializable.
 */
package app.model

import java.io.Serializable

data class FrozenTransRecord(
    val id: String,
    val transTime: String,
    val addDate: String,
    val flowId: String,
    val pan: String,
    val status: String,
    val frozenType: String,
    val remark: String,
    val frozenReason: String,
    val rejectReason: String,
    val auditInfoMsg: String,
    //金额
    val amount: String,
    //时间线
    val auditInfo: List<AuditInfo>
): Serializable
