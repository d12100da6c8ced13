package app.model

import java.io.Serializable

/**
 * 结算卡数据
 */
data class SettleCardInfo(

    private var id: String,
    /*商户号*/
    var userNo: String,
    /*状态(CL231)*/
    var status: String,
    /*银行代号(CL442)*/
    private var bankCode: String,

    private var alliedBankName: String,
    /*服务商*/
    var transChannel: String,

    private var origin: String,
    var originName: String,
    /*结算卡类型(CL408)*/
    var cardType: String,
    /*商户名*/
    var fullName: String,
    /*银行账户*/
    var bankAccountNo: String,
    /*银行名*/
    var bankName: String,
    /*银行户名*/
    var bankAccountName: String,
    /*渠道(CL40)*/
    private var sdChannelType: String,
    /*身份证号码*/
    var identityNo: String,

    private var custType: String,
    var rejectReason: String,
    var billNo: String?,
    var pypSignUrl: String?
) : Serializable
