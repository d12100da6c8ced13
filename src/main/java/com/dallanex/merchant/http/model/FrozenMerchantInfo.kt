package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 功能：统一冻结商户信息查询
 */
data class FrozenMerchantInfo(
    val agentNo: String,//上级机构号
    val origin: String,//校验信息
    val originName: String,//上级机构名称
    val fullName: String,//商户全称
    val phoneNo: String,//商户手机号码
    val posSn: String,//POS编号
    val customerNo: String,//商户编号
    val custType: String,//注册类型 {"01":商户,"02":机构}
    val custStatus: String,//账户状态 {"01":待审核,"02":审核中,"03":审核拒绝,"04":正常}
    val pendingCount: String,//待审核数量
    val auditingCount: String,//审核中数量
    val successCount: String,//已完成数量
    val auditRejectCount: String//已拒绝待完善（拒绝）
) : Serializable
