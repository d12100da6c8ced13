/*
 * Declares the agent account calls to the gateway: balance and brand queries, settlement card
 * lookup and editing, withdrawal limits, fees and submission, identity and face checks, and a plan
 * flag. Every method is bound by @POST to one path and returns a ResfCall typed with the model it
 * expects back, and its arguments go out as named fields. The interface holds no state, so the
 * order of calls is left to its callers.
 */
package com.dallanex.agent.http.api.account

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.AccountBalance
import com.dallanex.agent.http.model.AccountBalanceDetail
import com.dallanex.agent.http.model.AuthPath
import com.dallanex.agent.http.model.BrandAccount
import com.dallanex.agent.http.model.CalcFee
import com.dallanex.agent.http.model.CanAddCard
import com.dallanex.agent.http.model.FaceVerifyResult
import com.dallanex.agent.http.model.Image
import com.dallanex.agent.http.model.MultiSettleCardInfo
import com.dallanex.agent.http.model.PayPWDExist
import com.dallanex.agent.http.model.SettleCardInfo
import com.dallanex.agent.http.model.ShowAccPlan
import com.dallanex.agent.http.model.WithDrawSettleInfo
import com.dallanex.agent.http.model.WithdrawConfig
import com.dallanex.agent.http.model.WithdrawLimit
import com.dallanex.agent.http.model.WithdrawResult

interface AccountAgentApi {
    /**
     * Sends no fields and returns one AccountBalance aggregate, unlike queryBalanceList, which
     * returns a list of AccountBalanceDetail entries.
     */
    @POST("/agent-gateway/uk/account/accountBalAll")
    fun queryBalance(): ResfCall<AccountBalance>

    @POST("/agent-gateway/uk/account/accountOriginBal")
    fun queryBrandList(): ResfCall<BrandAccount>

    @POST("/agent-gateway/uk/account/accountList")
    fun queryBalanceList(): ResfCall<List<AccountBalanceDetail>>

    /**
     * Callers that omit origin pass an empty string rather than null, because the parameter is a
     * non-null String with a default.
     */
    @POST("/agent-gateway/uk/account/accountOriginList")
    fun queryBrandAccountList(
        @Field("origin") origin: String="",
    ): ResfCall<List<AccountBalanceDetail>>

    @POST("/agent-gateway/uk/settle/findMySettleInfo")
    fun querySettleCardInfo(): ResfCall<SettleCardInfo>

    /**
     * Sends the phone under reservePhone on the settle path, while changeSettleCardInfo2 on the
     * agentSettleCard path sends prePhone plus id and bankCode, so the two are not
     * interchangeable.
     */
    @POST("/agent-gateway/uk/settle/saveMySettleCard")
    fun changeSettleCardInfo(
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("bankName") bankName: String,
        @Field("reservePhone") reservePhone: String,
    ): ResfCall<Any>

    /**
     * The Kotlin parameter is called name, but its value is sent under the field path.
     */
    @POST("/agent-gateway/uk/showImg")
    fun loadImage(
        @Field("path") name: String,
    ): ResfCall<Image>

    @POST("/agent-gateway/uk/account/payPwdExist")
    fun queryPayPwdExist(): ResfCall<PayPWDExist>

    /**
     * Maps to the withdrawLimit endpoint and returns WithdrawConfig, whereas checkWithdrawLimit
     * below hits checkLimit and returns WithdrawLimit.
     */
    @POST("/agent-gateway/uk/account/withdrawLimit")
    fun queryWithdrawConfig(
        @Field("accountType") accountType: String,
    ): ResfCall<WithdrawConfig>

    @POST("/agent-gateway/uk/account/withDrawCardInfo")
    fun queryWithdrawSettleCard(
        @Field("accountType") accountType: String,
    ): ResfCall<WithDrawSettleInfo>

    /**
     * withdraw and withdrawV1 share payPwd, amount and accountType, and V1 adds settleCardId. Both
     * return WithdrawResult, the same type queryWithdrawDetail yields for a transOrder. amount is
     * a String, so its formatting is up to the caller.
     */
    @POST("/agent-gateway/uk/account/withDraw")
    fun withdraw(
        @Field("payPwd") payPwd: String,
        @Field("amount") amount: String,
        @Field("accountType") accountType: String,
    ): ResfCall<WithdrawResult>

    @POST("/agent-gateway/uk/account/withDrawV1")
    fun withdrawV1(
        @Field("payPwd") payPwd: String,
        @Field("amount") amount: String,
        @Field("accountType") accountType: String,
        @Field("settleCardId") settleCardId: String,
    ): ResfCall<WithdrawResult>

    @POST("/agent-gateway/uk/account/withdrawDetail")
    fun queryWithdrawDetail(
        @Field("transOrder") transOrder: String,
    ): ResfCall<WithdrawResult>

    /**
     * nullable = true is given to the field annotation, but the Kotlin default is still an empty
     * string rather than null, since the parameter type is a non-null String.
     */
    @POST("/agent-gateway/uk/agentSettleCard/findList")
    fun querySettleCardList(
        @Field(nullable = true, value = "accountType") accountType: String = "",
    ): ResfCall<List<MultiSettleCardInfo>>

    @POST("/agent-gateway/uk/agentSettleCard/modifySettleCard")
    fun changeSettleCardInfo2(
        @Field("id") id: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("bankName") bankName: String,
        @Field("bankCode") bankCode: String,
        @Field("prePhone") prePhone: String,
    ): ResfCall<Any>

    @POST("/agent-gateway/uk/agentSettleCard/checkAddCard")
    fun queryCanAddCard(): ResfCall<CanAddCard>

    /**
     * image is a String, so the picture must already be encoded as text before the call, as
     * uploadImg in CommonAgentApi expects with fileBase64.
     */
    @POST("/agent-gateway/uk/operator/personVerify")
    fun uploadFaceImg(
        @Field("image") image: String,
    ): ResfCall<FaceVerifyResult>

    /**
     * Each of the twelve fields is a non-null String with no default, so every one must be
     * supplied. Five of them, idRsPath, idWsPath, cardPath, warrantyPath and facePath, are named
     * as paths, unlike withdrawReportInfo, which sends Base64 fields.
     */
    @POST("/agent-gateway/uk/agentSettleCard/addSettleCard")
    fun saveOtherSettleCard(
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
        @Field("prePhone") prePhone: String,
    ): ResfCall<Any>

    @POST("/agent-gateway/uk/agentSettleCard/templatePath")
    fun queryAuthPath(): ResfCall<AuthPath>

    /**
     * origin defaults to an empty string in the same way as in queryBrandAccountList, so a caller
     * can pass accountType alone.
     */
    @POST("/agent-gateway/uk/account/checkLimit")
    fun checkWithdrawLimit(
        @Field("accountType") accountType: String,
        @Field("origin") origin: String = "",
    ): ResfCall<WithdrawLimit>

    /**
     * Sends only accountType and amount and takes no password, so it can be called before withdraw
     * to obtain the CalcFee.
     */
    @POST("/agent-gateway/uk/account/preCalcFee")
    fun preCalcFee(
        @Field("accountType") accountType: String,
        @Field("amount") amount: String,
    ): ResfCall<CalcFee>

    /**
     * idCardRsB64 and idCardWsB64 are named as Base64 text. The response is typed Any, so callers
     * get no typed body to read.
     */
    @POST("/agent-gateway/uk/account/reportCard")
    fun withdrawReportInfo(
        @Field("accountType") accountType: String,
        @Field("idCardRsB64") idCardRsB64: String,
        @Field("idCardWsB64") idCardWsB64: String,
    ): ResfCall<Any>

    @POST("/agent-gateway/uk/debtsPlan/showDebtsPlan")
    fun isShowAccPlan(): ResfCall<ShowAccPlan>
}
