/*
 * Serializable bundle of two display flags and two activation statuses, all held as raw strings
 * rather than booleans or enums.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class TaskTips(
    val terminalFlag: String,//"TRUE":业务首页有通笔页面，"FALSE" ：业务首页不显示通笔页面
    val pointExchangeFlag: String,//"TRUE" ：是否显示积分逻辑，"FALSE"：不显示积分
    val terminalStatus: String,//"SUCCESS":激活成功，"PROCESSING":激活中，"FAIL"：激活失败，存在激活身份证不匹配的新用户
    val pointExchangeStatus: String//"SUCCESS":激活成功，"PROCESSING":激活中，"FAIL"：激活失败
) : Serializable
