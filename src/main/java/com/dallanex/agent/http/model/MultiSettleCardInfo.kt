/*
 * Holds one settlement bank card record: account and bank details, the holder's identity number,
 * image paths for ID card, authorization and card, and review status with rejection reason;
 * instances can be passed as Serializable. toJsonString copies the fourteen String properties into
 * a JSON object under keys equal to their property names, while the mutable isChecked flag stays
 * out of the output.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

import org.json.JSONObject

/**
 * @desc 多结算卡信息
 */
data class MultiSettleCardInfo(
        val id: String,//数据库ID
        val bankAccountNo: String,//银行账号
        val bankName: String,//开户行名称
        val bankCode: String,//开户支行联行号
        val bankAccountName: String,//开户名
        val identityNo: String,//身份证号
        val isAccredit: String,//是否是法人
        val idRsPath: String,//身份证正面
        val idWsPath: String,//身份证反面
        val warrantyPath: String,//授权书
        val cardPath: String,//银行卡
        val status: String,//审核结果
        val rejectReason: String,//拒绝理由
        val prePhone: String,//预留手机号
        var isChecked: Boolean
) : Serializable {

    /**
     * 将结算卡信息转成json字符串
     */
    fun toJsonString(): String {
        // A new object is built on each call, so the string reflects the property values at that
        // moment.
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("bankAccountNo", bankAccountNo)
        jsonObject.put("bankName", bankName)
        jsonObject.put("bankCode", bankCode)
        jsonObject.put("bankAccountName", bankAccountName)
        jsonObject.put("identityNo", identityNo)
        jsonObject.put("isAccredit", isAccredit)
        jsonObject.put("idRsPath", idRsPath)
        jsonObject.put("idWsPath", idWsPath)
        jsonObject.put("warrantyPath", warrantyPath)
        jsonObject.put("cardPath", cardPath)
        jsonObject.put("status", status)
        jsonObject.put("rejectReason", rejectReason)
        jsonObject.put("prePhone", prePhone)
        // isChecked is never put, so it is absent from the returned JSON text.
        return jsonObject.toString()
    }

}
