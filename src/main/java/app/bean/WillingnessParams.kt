package app.bean

import java.io.Serializable

/**
 * 风险考测接口参数
 */
data class WillingnessParams(val userId: String,// 用户Id
                             val sign: String,// 签名
                             val nonce: String,// 随机数
                             val orderNo: String,// 订单流水号
                             val appId: String,// appId
                             val version: String,// 版本号
                             val name: String,// 姓名
                             val idNo: String): Serializable// 身份证
