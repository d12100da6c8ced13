package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 功能：解冻-删除银行卡
 */
data class DelStatus(
    val status: String,//返回状态 {"00":成功,"01":失败}
    val msg: String//返回信息
) : Serializable
