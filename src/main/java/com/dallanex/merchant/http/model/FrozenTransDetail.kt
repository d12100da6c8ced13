package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 功能：账户冻结资金查询
 */
data class FrozenTransDetail(
    val timeList: List<String>,//时间序列[时间类型 {"01":近两周资金,"02":近一月资金,"03":近两月资金,"04":近三月资金,"05":近半年资金}]
    val dataList: List<FrozenTransRecord>,//账户流水信息
    val templateImgPath: String//查看模版流水
) : Serializable
