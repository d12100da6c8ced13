/*
 * Declares the agent gateway's endpoints as POST calls, each returning a ResfCall typed with the
 * bean the response is read into. Every parameter is sent under the name given in its @Field
 * annotation, and calls typed ResfCall<Any> carry no typed result. The methods cover person
 * verification, settlement card management and image lookup, and account balance, limit, fee and
 * withdrawal requests. The interface holds no state and gets its implementation from a Restful
 * client, such as ApiClient.createService.
 */
package app.network.agent

import app.bean.AccountBalance
import app.bean.AccountBalanceDetail
import app.bean.BrandAccount
import app.bean.CalcFee
import app.bean.CanAddCard
import app.bean.ImageResult
import app.bean.MultiSettleCardInfo
import app.bean.PayPWDExist
import app.bean.PersonVerifyResult
import app.bean.ShowAccPlan
import app.bean.AuthPath
import app.bean.WithdrawConfig
import app.bean.WithdrawLimit
import app.bean.WithdrawResult
import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST

interface AgentApi {
    /**
     * Takes the image as a single string field; nothing here converts or checks it.
     */
    @POST("/agent-gateway/uk/operator/personVerify")
    fun verifyPerson(
        @Field("image") image: String
    ): ResfCall<PersonVerifyResult>

    // ----- Settle Card -----
    @POST("/agent-gateway/uk/agentSettleCard/templatePath")
    fun getTemplatePath(): ResfCall<AuthPath>

    /**
     * All twelve fields are required non-null strings, including the identity number and the five
     * path fields, and the result is untyped.
     */
    @POST("/agent-gateway/uk/agentSettleCard/addSettleCard")
    fun addSettleCard(
        @Field("id") id: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("bankAccountName") bankAccountName: String,
        @Field("bankName") bankName: String,
        @Field("bankCode") bankCode: String,
        @Field("identityNo") identityNo: String,
        @Field("idRsPath") idRsPath: String,
        @Field("idWsPath") idWsPath: String,
        @Field("cardPath") cardPath: String,
        @Field("warrantyPath") warrantyPath: String,
        @Field("facePath") facePath: String,
        @Field("prePhone") prePhone: String
    ): ResfCall<Any>

    /**
     * Sends only the card id, account number, bank name, bank code and prePhone; the account name,
     * identity number and paths sent by addSettleCard are not part of this request.
     */
    @POST("/agent-gateway/uk/agentSettleCard/modifySettleCard")
    fun modifySettleCard(
        @Field("id") id: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("bankName") bankName: String,
        @Field("bankCode") bankCode: String,
        @Field("prePhone") prePhone: String
    ): ResfCall<Any>

    /**
     * accountType is marked nullable in its annotation and defaults to an empty string, so callers
     * may omit it.
     */
    @POST("/agent-gateway/uk/agentSettleCard/findList")
    fun querySettleCardList(
        @Field("accountType", nullable = true) accountType: String = ""
    ): ResfCall<List<MultiSettleCardInfo>>

    @POST("/agent-gateway/uk/agentSettleCard/checkAddCard")
    fun checkAddCard(): ResfCall<CanAddCard>

    @POST("/agent-gateway/uk/showImg")
    fun showImage(@Field("path") path: String): ResfCall<ImageResult>

    // ----- Account / Withdraw -----
    @POST("/agent-gateway/uk/account/payPwdExist")
    fun hasPayPassword(): ResfCall<PayPWDExist>

    @POST("/agent-gateway/uk/debtsPlan/showDebtsPlan")
    fun getDebtsPlan(): ResfCall<ShowAccPlan>

    @POST("/agent-gateway/uk/account/accountBalAll")
    fun getAccountBalanceAll(): ResfCall<AccountBalance>

    @POST("/agent-gateway/uk/account/accountOriginBal")
    fun getAccountOriginBalance(): ResfCall<BrandAccount>

    @POST("/agent-gateway/uk/account/accountOriginList")
    fun getAccountOriginList(
        @Field("origin") origin: String
    ): ResfCall<List<AccountBalanceDetail>>

    @POST("/agent-gateway/uk/account/withdrawLimit")
    fun getWithdrawLimit(
        @Field("accountType") accountType: String
    ): ResfCall<WithdrawConfig>

    /**
     * Unlike getWithdrawLimit, which takes only the account type, this also needs an origin, the
     * same field name getAccountOriginList sends.
     */
    @POST("/agent-gateway/uk/account/checkLimit")
    fun checkAccountLimit(
        @Field("accountType") accountType: String,
        @Field("origin") origin: String
    ): ResfCall<WithdrawLimit>

    /**
     * The amount is passed as a string, so its formatting is up to the caller and nothing here
     * validates it.
     */
    @POST("/agent-gateway/uk/account/preCalcFee")
    fun calculateFee(
        @Field("accountType") accountType: String,
        @Field("amount") amount: String
    ): ResfCall<CalcFee>

    /**
     * Sends the pay password, amount, account type and settle card id as four string fields and
     * returns the same WithdrawResult type that getWithdrawDetail returns for a transOrder.
     */
    @POST("/agent-gateway/uk/account/withDrawV1")
    fun withdraw(
        @Field("payPwd") payPwd: String,
        @Field("amount") amount: String,
        @Field("accountType") accountType: String,
        @Field("settleCardId") settleCardId: String
    ): ResfCall<WithdrawResult>

    @POST("/agent-gateway/uk/account/withdrawDetail")
    fun getWithdrawDetail(
        @Field("transOrder") transOrder: String
    ): ResfCall<WithdrawResult>

    /**
     * Sends the account type, the two idCard fields and faceDetectUrl as strings and returns an
     * untyped result.
     */
    @POST("/agent-gateway/uk/account/reportCard")
    fun reportCard(
        @Field("accountType") accountType: String,
        @Field("idCardRsB64") idCardRsB64: String,
        @Field("idCardWsB64") idCardWsB64: String,
        @Field("faceDetectUrl") faceDetectUrl: String
    ): ResfCall<Any>
}
