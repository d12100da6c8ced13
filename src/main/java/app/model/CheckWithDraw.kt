package app.model

import java.io.Serializable

/**
 * 提现权限检测
 */
data class CheckWithDraw(
    /*Y被校验 N不被校验*/
    var reportStatus: String,
    /*是否允许提现*/
    var withdraw: String,
    /*结算卡户名*/
    var bankAccountName: String,
    /*身份证*/
    var identityNo: String,
    /*结算卡*/
    var bankAccountNo: String,
    /*是否允许签约*/
    var settleSign: String
) : Serializable {
    /**
     * True only for exact "Y"; "y", "N" or empty means not withdrawable.
     */
    val isWithdrawable: Boolean
        get() = "Y" == withdraw
}
