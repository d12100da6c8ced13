/*
 * Declares the endpoints for the customer accounts behind the jhCust and Jh paths. Every method
 * takes a customerNo, and queryJhAccHis also takes month, business type and page filters as
 * Strings. These mirror the general account calls in AccountApi but are keyed by an explicit
 * customer.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.Account
import app.model.AccountDetail
import app.model.HuiSAccDesc
import app.model.QrcodeInfo
import app.model.SettleCardInfo

interface JhAccountApi {
    /**
     * Yields a QrcodeInfo for the given customer.
     */
    @POST("/cust-gateway/un/jhCust/findQrUrl")
    fun findQrUrl(@Field("customerNo") customerNo: String): ResfCall<QrcodeInfo>

    /**
     * Has the same filters as AccountApi.queryAccHis except accountType, in a different argument
     * order: customerNo comes first.
     */
    @POST("/cust-gateway/un/account/queryJhAccHis")
    fun queryJhAccHis(
        @Field("customerNo") customerNo: String,
        @Field("countMonth") countMonth: String,
        @Field("bizType") bizType: String,
        @Field("currentPage") currentPage: String,
    ): ResfCall<AccountDetail>

    @POST("/cust-gateway/un/account/jhAccountList")
    fun jhAccountList(@Field("customerNo") customerNo: String): ResfCall<List<Account>>

    /**
     * Yields a single SettleCardInfo, whereas AccountApi.querySettleInfo yields a List.
     */
    @POST("/cust-gateway/un/settle/queryJhSettleInfo")
    fun queryJhSettleInfo(@Field("customerNo") customerNo: String): ResfCall<SettleCardInfo>

    /**
     * Yields a HuiSAccDesc for the given customer.
     */
    @POST("/cust-gateway/un/account/jhAccWithDrawExplain")
    fun jhAccWithDrawExplain(@Field("customerNo") customerNo: String): ResfCall<HuiSAccDesc>
}
