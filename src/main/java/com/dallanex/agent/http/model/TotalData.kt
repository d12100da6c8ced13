package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * Both amount fields are fen strings, so parsing "12345" gives 123.45 yuan; the counts are strings
 * too.
 */
data class TotalData(
    val currMothCustNum: String,//当月刷卡用户数
    val currMothTransAmont: String,//当月交易金额（单位：分）
    val prvsMothCustNum: String,//上月刷卡用户数
    val prvsMothTransAmont: String,//上月交易金额（单位：分）
    val todayCustNum: String,//刷卡用户数
    val totalAgentNum: String,//总下级代理商数
    val totalCustNum: String,//总用户数
    val yesCustNum: String//昨日刷卡用户数
) : Serializable
