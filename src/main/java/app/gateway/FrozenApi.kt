/*
 * Declares the frozen-funds endpoints: paged frozen transaction history, submission of supporting
 * material for a frozen record, and the list of merchants involved. putFrozen is the only method
 * here with an Int field, id. Its six material fields are all nullable and are sent under
 * upper-case names exactly as written.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.FrozenMerchantInfo
import app.model.FrozenTransDetail

interface FrozenApi {
    //冻结资金流水
    @POST("/cust-gateway/un/frozen/query")
    fun queryFrozen(
        @Field("time") time: String,
        @Field("customerNo") customerNo: String,
        @Field("currentPage") currentPage: String
    ): ResfCall<FrozenTransDetail>

    //根据付款商户账号提交冻结资金
    @POST("/cust-gateway/un/frozen/put")
    fun putFrozen(
        @Field("id") id: Int,
        @Field("ID_CAED_RS", nullable = true) idCaedRs: String?,
        @Field("BANK_CARD_RS", nullable = true) bankCardRs: String?,
        @Field("TRANS_EVIDENCE", nullable = true) transEvidence: String?,
        @Field("PLACE1", nullable = true) place1: String?,
        @Field("PLACE2", nullable = true) place2: String?,
        @Field("ADMIT_TRANS", nullable = true) admitTrans: String?,
    ): ResfCall<Any>

    /**
     * Takes no arguments and yields a List<FrozenMerchantInfo>.
     */
    @POST("/cust-gateway/un/frozen/queryCustList")
    fun queryCustList(): ResfCall<List<FrozenMerchantInfo>>
}
