/*
 * Declares the account and withdrawal endpoints of the customer gateway as an interface of
 * ResfCall methods. Each method is a POST to a path under /cust-gateway/un, each argument is sent
 * under the name given in its @Field, and the type argument of ResfCall is the type the reply is
 * read as. The accountType and customerNo pair recurs across the fee, remit check, limit, history
 * and card lookups. A transOrder value is the key shared by withdrawDetail and retryPay.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.Account
import app.model.AccountBalance
import app.model.AccountDetail
import app.model.CalcFee
import app.model.CheckWithDraw
import app.model.PayPWDExist
import app.model.SettleCardInfo
import app.model.WithDrawSettleInfo
import app.model.WithdrawConfig
import app.model.WithdrawResult

interface AccountApi {
    /**
     * The amount travels as a String, so any decimal formatting the server expects has to be
     * applied by the caller before this call.
     */
    @POST("/cust-gateway/un/account/preCalcFee")
    fun preCalcFee(
        @Field("accountType") accountType: String,
        @Field("amount") amount: String,
        @Field("customerNo") customerNo: String
    ): ResfCall<CalcFee>

    /**
     * Takes no arguments and yields a single AccountBalance, while accountList yields a
     * List<Account>.
     */
    @POST("/cust-gateway/un/account/accountBalAll")
    fun accountBalAll(): ResfCall<AccountBalance>

    /**
     * The reply is typed Any, so no particular body shape is read from it. Both idCard fields and
     * faceDetectUrl are plain non-null Strings.
     */
    @POST("/cust-gateway/un/account/reportCard")
    fun reportCard(
        @Field("customerNo") customerNo: String,
        @Field("accountType") accountType: String,
        @Field("origin") origin: String,
        @Field("idCardRsB64") idCardRsB64: String,
        @Field("idCardWsB64") idCardWsB64: String,
        @Field("faceDetectUrl") faceDetectUrl: String
    ): ResfCall<Any>

    @POST("/cust-gateway/un/settle/queryUserSettleInfo")
    fun querySettleInfo(): ResfCall<List<SettleCardInfo>>

    /**
     * Of the ten fields, billNo alone is declared nullable, so it is the only argument that may be
     * null. The other nine must be non-null Strings.
     */
    @POST("/cust-gateway/un/settle/saveSettleCard")
    fun saveSettleCard(
        @Field("transChannel") transChannel: String,
        @Field("cardPath") cardPath: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("prePhone") prePhone: String,
        @Field("bankName") bankName: String,
        @Field("bankCode") bankCode: String,
        @Field("areaName") areaName: String,
        @Field("areaCode") areaCode: String,
        @Field("userNo") userNo: String,
        @Field("billNo", nullable = true) billNo: String?
    ): ResfCall<Any>


    @POST("/cust-gateway/un/account/payPwdExist")
    fun payPwdExist(): ResfCall<PayPWDExist>

    /**
     * Takes the same accountType and customerNo arguments as withdrawLimit and withDrawCardInfo,
     * but yields a CheckWithDraw.
     */
    @POST("/cust-gateway/un/account/checkRemit")
    fun checkRemit(
        @Field("accountType") accountType: String,
        @Field("customerNo") customerNo: String
    ): ResfCall<CheckWithDraw>

    //提现接口
    @POST("/cust-gateway/un/account/withDraw")
    fun withDraw(
        @Field("payPwd") payPwd: String,
        @Field("amount") amount: String,
        @Field("accountType") accountType: String,
        @Field("customerNo") customerNo: String,
        @Field("origin") origin: String
    ): ResfCall<WithdrawResult>

    /**
     * Every filter is a String, including countMonth and the page number currentPage, so numeric
     * values must be converted by the caller.
     */
    @POST("/cust-gateway/un/account/queryAccHis")
    fun queryAccHis(
        @Field("countMonth") countMonth: String,
        @Field("customerNo") customerNo: String,
        @Field("accountType") accountType: String,
        @Field("bizType") bizType: String,
        @Field("currentPage") currentPage: String
    ): ResfCall<AccountDetail>

    @POST("/cust-gateway/un/account/withdrawLimit")
    fun withdrawLimit(
        @Field("accountType") accountType: String,
        @Field("customerNo") customerNo: String
    ): ResfCall<WithdrawConfig>

    @POST("/cust-gateway/un/account/accountList")
    fun accountList(): ResfCall<List<Account>>

    //查询打款详情
    @POST("/cust-gateway/un/account/withdrawDetail")
    fun withdrawDetail(@Field("transOrder") transOrder: String): ResfCall<WithdrawResult>

    /**
     * Takes the same transOrder key that withdrawDetail queries, and its reply is typed Any.
     */
    @POST("/cust-gateway/un/account/retryPay")
    fun retryPay(@Field("transOrder") transOrder: String): ResfCall<Any>


    @POST("/cust-gateway/un/account/withDrawCardInfo")
    fun withDrawCardInfo(
        @Field("accountType") accountType: String,
        @Field("customerNo") customerNo: String,
    ): ResfCall<WithDrawSettleInfo>

}
