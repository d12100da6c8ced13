package com.dallanex.common.camera

import java.io.Serializable

/**
 * @Description:识别结果数据类
 */
data class BankResult(
    /**
     * 分析日志ID，调试时留存该信息。
     */
    val logId: String,

    /**
     * 方向
     */
    val direction: Int,

    /**
     * 有效期
     */
    val validDate: String,

    /**
     * 银行卡号
     */
    val bankCardNumber: String,

    /**
     * 银行名称
     */
    val bankName: String,

    /**
     * 银行卡类型
     */
    val bankCardType: String
) : Serializable
