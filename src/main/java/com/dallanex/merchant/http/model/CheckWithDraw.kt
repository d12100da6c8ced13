/*
 * Carries a withdrawal-eligibility response; isCanWithdraw reads only the withdraw field.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 功能：检查是否可以出金
 */
data class CheckWithDraw(
    val reportStatus: String,//{"01":未上送,"02":审核中,"03":补录中,"04":审核通过}
    val withdraw: String,//Y:可出金 N:不可出金
    val bankAccountName: String,//到账所需账号户名
    val identityNo: String,//到账所需身份证号
    val bankAccountNo: String,//到账所需银行账号
    val settleSign: String//防止信息被篡改
) : Serializable{
    fun isCanWithdraw():Boolean {
       // True only for exactly "Y"; lowercase "y", "N" or any other value gives false.
       return "Y" ==withdraw
    }
}
