package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 认证信息
 *
[phoneNo]       被认证人手机号
[prePhone]      手机号区域码
[identityNo]    身份证号
[legalPerson]   被认证人姓名
[status]        认证单状态
[statusName]    认证单状态名称
[bankAccountNo] 被认证人银行卡号
[bankName]      被认证人银行卡名称
[bankCode]      被认证人银行卡代码
 */
data class AuthInfo(
    val phoneNo: String,
    val identityNo: String,
    val legalPerson: String,
    val status: String,
    val statusName: String,
    val bankAccountNo: String,
    val bankName: String,
    val bankCode: String,
    val prePhone: String
) : Serializable
