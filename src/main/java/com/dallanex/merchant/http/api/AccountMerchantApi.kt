/*
 * Declares the merchant account and withdrawal calls, each bound to a POST path under
 * /cust-gateway/un/ and returning a ResfCall typed with its response model. Request data enters
 * only through @Field parameters, and the annotation keys, not the Kotlin names, are the form keys
 * sent. Most withdrawal calls identify the target by the accountType and customerNo pair, and
 * withdraw adds payPwd, amount and origin. withdraw and queryWithdrawDetail share the
 * WithdrawResult model, while the detail and retry calls both identify an order by the transOrder
 * key. Settlement-card calls use the separate /un/settle/ path.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.Account
import com.dallanex.merchant.http.model.AccountBalance
import com.dallanex.merchant.http.model.AccountDetail
import com.dallanex.merchant.http.model.CalcFee
import com.dallanex.merchant.http.model.CheckWithDraw
import com.dallanex.merchant.http.model.PayPWDExist
import com.dallanex.merchant.http.model.SettleCardInfo
import com.dallanex.merchant.http.model.WithDrawSettleInfo
import com.dallanex.merchant.http.model.WithdrawConfig
import com.dallanex.merchant.http.model.WithdrawResult

/**
 * Amounts travel as String, so preCalcFee and withdraw send whatever text the caller has
 * formatted. accountDetail needs only countMonth: a call like accountDetail("3") fills customerNo,
 * accountType and bizType with empty strings and currentPage with "1", so later pages must pass
 * currentPage explicitly. accRetryWithdraw names its parameter flowId but sends it under the
 * transOrder key. In changeSettleCardInfo only billNo is flagged nullable in its annotation, yet
 * its Kotlin type is a non-null String, so callers still pass a value. withdrawReportInfo,
 * accRetryWithdraw and changeSettleCardInfo are typed ResfCall<Any>, so they carry no specific
 * response model.
 */
interface AccountMerchantApi {

    /**
     * 提现账户设置
     */
    @POST("/cust-gateway/un/account/withdrawLimit")
    fun queryWithdrawConfig(@Field("accountType") accountType: String,
                            @Field("customerNo") customerNo: String
    ): ResfCall<WithdrawConfig>

    /**
     * 账户设置
     */
    @POST("/cust-gateway/un/account/accountList")
    fun queryAccountList(): ResfCall<List<Account>>

    /**
     * 账户余额
     */
    @POST("/cust-gateway/un/account/accountBalAll")
    fun queryBalance(): ResfCall<AccountBalance>

    /**
     * 提现&账户流水
     */
    @POST("/cust-gateway/un/account/queryAccHis")
    fun accountDetail(@Field("countMonth") countMonth: String,
                      @Field("customerNo") customerNo: String = "",
                      @Field("accountType") accountType: String = "",
                      @Field("bizType") bizType: String = "",
                      @Field("currentPage") currentPage: String = "1"
    ): ResfCall<AccountDetail>

    /**
     * 提现确认信息
     */
    @POST("/cust-gateway/un/account/withDrawCardInfo")
    fun queryWithdrawSettleCard(@Field("accountType") accountType: String,
                                @Field("customerNo") customerNo: String
    ): ResfCall<WithDrawSettleInfo>

    /**
     * 是否设置支付密码
     */
    @POST("/cust-gateway/un/account/payPwdExist")
    fun queryPayPwdExist(): ResfCall<PayPWDExist>

    /**
     * 提现前上报
     */
    @POST("/cust-gateway/un/account/reportCard")
    fun withdrawReportInfo(@Field("customerNo") customerNo: String,
                           @Field("accountType") accountType: String,
                           @Field("origin") origin: String,
                           @Field("idCardRsB64") idCardRsB64: String,
                           @Field("idCardWsB64") idCardWsB64: String
    ): ResfCall<Any>

    /**
     * 提现前校验
     */
    @POST("/cust-gateway/un/account/checkRemit")
    fun checkWithdrawLimit(@Field("accountType") accountType: String,
                           @Field("customerNo") customerNo: String
    ): ResfCall<CheckWithDraw>

    /**
     * 提现预计算手续费
     */
    @POST("/cust-gateway/un/account/preCalcFee")
    fun preCalcFee(@Field("accountType") accountType: String,
                   @Field("amount") amount: String,
                   @Field("customerNo") customerNo: String
    ): ResfCall<CalcFee>

    /**
     * 提现订单提交
     */
    @POST("/cust-gateway/un/account/withDraw")
    fun withdraw(@Field("payPwd") payPwd: String,
                 @Field("amount") amount: String,
                 @Field("accountType") accountType: String,
                 @Field("customerNo") customerNo: String,
                 @Field("origin") origin: String
    ): ResfCall<WithdrawResult>

    /**
     * 提现订单查询
     */
    @POST("/cust-gateway/un/account/withdrawDetail")
    fun queryWithdrawDetail(@Field("transOrder") transOrder: String): ResfCall<WithdrawResult>

    /**
     * 提现重试
     */
    @POST("/cust-gateway/un/account/retryPay")
    fun accRetryWithdraw(@Field("transOrder") flowId: String): ResfCall<Any>


    /**
     * 结算日期设置
     */
    @POST("/cust-gateway/un/settle/queryUserSettleInfo")
    fun querySettleCardInfo(): ResfCall<List<SettleCardInfo>>

    /**
     * 变更结算银行卡
     */
    @POST("/cust-gateway/un/settle/saveSettleCard")
    fun changeSettleCardInfo(@Field("transChannel") transChannel: String,
                             @Field("cardPath") cardPath: String,
                             @Field("bankAccountNo") bankAccountNo: String,
                             @Field("prePhone") prePhone: String,
                             @Field("bankName") bankName: String,
                             @Field("bankCode") bankCode: String,
                             @Field("areaName") areaName: String,
                             @Field("areaCode") areaCode: String,
                             @Field("userNo") userNo: String,
                             @Field("billNo", nullable = true) billNo: String
    ): ResfCall<Any>


}
