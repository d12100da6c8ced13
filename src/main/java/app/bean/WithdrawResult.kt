package app.bean

import java.io.Serializable

/**
 * 提现结果
 */
data class WithdrawResult(
        val bankCode: String,   // 银行代码（BANKCODE：CC  中行；ICBC 工行；）
        val headBankName: String,    // 银行名称
        val statusDesc: String ,  // 状态失败时，状态的描述
        val bankAccountNo: String,  // 银行账号
        val transOrder: String ,  // 交易订单号支付结果联查用
        val withdrawTime: String,  // 提现时间（校验截至时间）
        val dpayAmount: String,
        val status: String,  // 外部状态(RESULT： 接口调用成功； ERROR 调用失败)
        val errorTimes: String,  // 当日错误次数
        val check: String,  // 状态（Y 待提现； N 失败 ；S 成功）
        val retMsg: String  // 返回信息
) : Serializable
