/*
 * Declares the frozen-transaction calls under /cust-gateway/un/frozen/: they list merchants, page
 * through a merchant's frozen transactions by time and customerNo, and submit a thaw request for a
 * single record.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.FrozenMerchantInfo
import com.dallanex.merchant.http.model.FrozenTransDetail

/**
 * applyThawTrans is the only call here that takes an Int, the record id. Its six evidence fields
 * are sent under upper-case keys that differ from the Kotlin names and must stay exactly as
 * written. queryFrozenTransList defaults to page "1".
 */
interface FrozenTranApi {

    /**
     * 受分账商户集合
     */
    @POST("/cust-gateway/un/frozen/queryCustList")
    fun queryMerchantList(): ResfCall<List<FrozenMerchantInfo>>

    /**
     * 冻结交易列表
     */
    @POST("/cust-gateway/un/frozen/query")
    fun queryFrozenTransList(@Field("time") time: String,
                             @Field("customerNo") customerNo: String,
                             @Field("currentPage") currentPage: String = "1"): ResfCall<FrozenTransDetail>


    /**
     * 提交解冻申请
     */
    @POST("/cust-gateway/un/frozen/put")
    fun applyThawTrans(@Field("id") id: Int,
                       @Field("ID_CAED_RS", nullable = true) idCardRs: String,
                       @Field("BANK_CARD_RS", nullable = true) bankCardRs: String,
                       @Field("TRANS_EVIDENCE", nullable = true) transEvidence: String,
                       @Field("PLACE1", nullable = true) place1: String,
                       @Field("PLACE2", nullable = true) place2: String,
                       @Field("ADMIT_TRANS", nullable = true) admitTrans: String): ResfCall<Any>

}
