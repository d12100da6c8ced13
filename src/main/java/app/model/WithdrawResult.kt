package app.model

import java.io.Serializable

/**
 * Status and check are string codes, so compare them with "0", not 0.
 */
data class WithdrawResult(
    val bankCode: String,//银行卡号
    val headBankName: String,//所属银行名称
    val statusDesc: String,//交易状态描述( 如果是待审核 and 按时间排序补充状态描述)
    val bankAccountNo: String,//结算人姓名
    val transOrder: String,//交易订单号
    val withdrawTime: String,//结算日期
    val dpayAmount: String,//结算金额
    val status: String,//交易状态 0成功、1处理中、2失败、3待审核,4初始化状态',
    val errorTimes: String,//剩余输错密码次数
    val check: String,//是否需要验密, 0不需要, 1需要
    val isRedemption: String,//响应码清算中 10035 :提交成功... 失败则isRedemption是否为1(进行赎回)
    val retMsg: String//响应码msg 错误的等等文本
): Serializable
