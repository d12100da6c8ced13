package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 计算手续费
 */
data class CalcFee(
    val amount: String,  //代付金额
    val rate: String,   //手续费，单位%
    val fee: String,   //代付手续费
    // 预计实际到账（代付金额 + 扩展手续费）
    val remitAmount: String,
    val extAmt: String
) : Serializable
