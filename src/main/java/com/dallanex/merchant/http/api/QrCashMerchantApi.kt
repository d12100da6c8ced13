package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.Account
import com.dallanex.merchant.http.model.AccountDetail
import com.dallanex.merchant.http.model.HuiSAccDesc
import com.dallanex.merchant.http.model.QrcodeInfo
import com.dallanex.merchant.http.model.SettleCardInfo

/**
 * 快捷二维码
 */
interface QrCashMerchantApi {
    /**
     * 查询集合码收款码
     */
    @POST("/cust-gateway/un/jhCust/findQrUrl")
    fun queryQrcodeInfo(@Field("customerNo") customerNo: String): ResfCall<QrcodeInfo>

    /**
     * 查询可提现集合账户
     */
    @POST("/cust-gateway/un/account/jhAccountList")
    fun queryHuiSAccountList(@Field("customerNo") customerNo: String): ResfCall<List<Account>>

    /**
     * 会商钱包流水查询
     */
    @POST("/cust-gateway/un/account/queryJhAccHis")
    fun huisAccDetail(@Field("customerNo") customerNo: String, @Field("countMonth") countMonth: String, @Field("bizType") bizType: String = "", @Field("currentPage") currentPage: String = "1"): ResfCall<AccountDetail>

    /**
     * 会商提现说明
     */
    @POST("/cust-gateway/un/account/jhAccWithDrawExplain")
    fun queryHuiSAccDesc(@Field("customerNo") customerNo: String): ResfCall<HuiSAccDesc>

    /**
     * 查询会商结算信息
     */
    @POST("/cust-gateway/un/settle/queryJhSettleInfo")
    fun queryHuiSSettleCardInfo(@Field("customerNo") customerNo: String): ResfCall<SettleCardInfo>

}
