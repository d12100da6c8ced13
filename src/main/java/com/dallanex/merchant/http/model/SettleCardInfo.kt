/*
 * Holds one user's settlement bank card record, including its review status, under the server's
 * own property names, and implements Serializable; toJsonString exports a reduced JSON view of it.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * 用户结算卡实体类，属性同服务器属性
 */
data class SettleCardInfo(
    val id: String,                 // 结算卡ID
    val userNo: String,             // 用户编号
    val status: String,             // 审核状态
    val bankCode: String,           // 银行编码
    val alliedBankName: String,     // 联行名称
    val transChannel: String,       // 交易渠道
    val origin: String,             // 来源系统编号
    val originName: String,         // 来源系统名称
    val cardType: String,           // 卡类型
    val fullName: String,           // 完整名称
    val bankAccountNo: String,      // 银行账号
    val bankName: String,           // 银行名称
    val bankAccountName: String,    // 银行账户名
    val sdChannelType: String,
    val identityNo: String,         // 身份证号
    val custType: String,           // 客户类型
    val rejectReason: String,       // 审核失败原因
    val billNo: String?,            // 订单号
    val pypSignUrl: String?
): Serializable { // Serializable 支持序列化
    // 只导出部分属性
    @Throws(JSONException::class)
    fun toJsonString(): String = JSONObject().apply {
        // Only eight of the nineteen properties are written; userNo, the channel and origin
        // fields, card and customer type, billNo and pypSignUrl are left out, so this string
        // cannot rebuild the full object.
        put("id", id)
        put("bankAccountNo", bankAccountNo)
        put("bankName", bankName)
        put("bankCode", bankCode)
        put("bankAccountName", bankAccountName)
        put("identityNo", identityNo)
        put("status", status)
        // All eight exported values are non-null Strings, so every one of these keys is always
        // present in the output.
        put("rejectReason", rejectReason)
    }.toString()
}
