/*
 * Holds one settlement bank account with its owner's identity number, the image paths of its ID,
 * authorisation and card documents, its review status with any rejection reason, and a mutable
 * isChecked selection flag. toJson turns these into a JSON string, and Serializable lets the
 * object be passed whole.
 */
package app.bean

import java.io.Serializable

import org.json.JSONObject

/**
 * 更多入账账户
 */
data class MultiSettleCardInfo(val id: String,// 唯一标识
                               val bankAccountNo: String,// 银行卡号
                               val bankName: String,// 开户行名称
                               private val bankCode: String,// 开户行号
                               val bankAccountName: String,// 银行户名
                               val identityNo: String,// 身份证
                               private val isAccredit: String,// 是否法人
                               private val idRsPath: String,// 身份证正面
                               private val idWsPath: String,// 身份证反面
                               private val warrantyPath: String,// 授权书
                               private val cardPath: String,// 银行卡
                               val status: String,// 审核状态
                               val rejectReason: String,// 被打回原因
                               private val prePhone: String,
                               var isChecked: Boolean = false): Serializable {
    /**
     * Puts every constructor field except isChecked into a JSONObject under its own name, so the
     * private bank code, image paths and phone are sent but the selection flag is not.
     */
    fun toJson(): String {
        val json = JSONObject()

        json.put("id", id)
        json.put("bankAccountNo", bankAccountNo)
        json.put("bankName", bankName)
        json.put("bankCode", bankCode)
        json.put("bankAccountName", bankAccountName)
        json.put("identityNo", identityNo)
        json.put("isAccredit", isAccredit)
        json.put("idRsPath", idRsPath)
        json.put("idWsPath", idWsPath)
        json.put("warrantyPath", warrantyPath)
        json.put("cardPath", cardPath)
        json.put("status", status)
        json.put("rejectReason", rejectReason)
        json.put("prePhone", prePhone)

        return json.toString()
    }
}
