/*
 * Immutable record of one frozen transaction: text fields for times, card, status, reasons and
 * amount, plus its AuditInfo list, marked Serializable.
 */
package com.dallanex.merchant.http.model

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
    val amount: String,
    val auditInfo: List<AuditInfo>
) : Serializable {

}
