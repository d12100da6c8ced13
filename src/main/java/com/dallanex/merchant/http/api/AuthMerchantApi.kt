/*
 * Declares the user-profile, bank-card and reference-lookup calls, each a POST under
 * /cust-gateway/un/ returning a ResfCall of its model. The three update calls divide the same form
 * keys between them: updateUserBaseInfo sends the seven identity keys, updateUserSettleInfo sends
 * the seven settlement-card keys, and updateUserInfo sends all fourteen in one request. Bank and
 * region lists, plus the card BIN lookup, come from the /un/comp/ paths.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.CacheStrategy
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.AuthInfo
import com.dallanex.merchant.http.model.Bank
import com.dallanex.merchant.http.model.CardBIN
import com.dallanex.merchant.http.model.Image
import com.dallanex.merchant.http.model.Province

interface AuthMerchantApi {

    //查询图片
    @POST("/cust-gateway/un/showImg")
    fun loadImage(@Field("path") name: String): ResfCall<Image>

    /**
     * 查询用户基本信息
     */
    @POST("/cust-gateway/un/user/findByUserNo")
    fun queryUserInfo(): ResfCall<AuthInfo>

    /**
     * 升级银商修改信息
     */
    @POST("/cust-gateway/un/user/updateUser")
    fun updateUserInfo(@Field("identityNo") identityNo: String,
                       @Field("legalPerson") legalPerson: String,
                       @Field("identityExpData") identityExpData: String,
                       @Field("idRsPath") idRsPath: String,
                       @Field("idWsPath") idWsPath: String,
                       @Field("email") email: String,
                       @Field("cardPath") cardPath: String,
                       @Field("bankAccountNo") bankAccountNo: String,
                       @Field("bankName") bankName: String,
                       @Field("bankCode") bankCode: String,
                       @Field("areaName") areaName: String,
                       @Field("areaCode") areaCode: String,
                       @Field("prePhone") prePhone: String,
                       @Field("identityAddress") identityAddress: String
    ): ResfCall<Any>

    /**
     * 客户修改基础信息
     */
    @POST("/cust-gateway/un/user/updateBaseUser")
    fun updateUserBaseInfo(@Field("identityNo") identityNo: String,
                       @Field("legalPerson") legalPerson: String,
                       @Field("identityExpData") identityExpData: String,
                       @Field("idRsPath") idRsPath: String,
                       @Field("idWsPath") idWsPath: String,
                       @Field("email") email: String,
                       @Field("identityAddress") identityAddress: String
    ): ResfCall<Any>

    /**
     * 修改结算信息
     */
    @POST("/cust-gateway/un/user/updateUserSettleCard")
    fun updateUserSettleInfo(@Field("cardPath", nullable = true) cardPath: String,
                       @Field("bankAccountNo", nullable = true) bankAccountNo: String,
                       @Field("bankName", nullable = true) bankName: String,
                       @Field("bankCode", nullable = true) bankCode: String,
                       @Field("areaName", nullable = true) areaName: String,
                       @Field("areaCode", nullable = true) areaCode: String,
                       @Field("prePhone", nullable = true) prePhone: String
    ): ResfCall<Any>

    /**
     * 查找卡bin
     */
    @POST("/cust-gateway/un/comp/findByCardBin")
    fun findBankCardBIN(@Field("bankAccountNo") name: String): ResfCall<CardBIN>

    /**
     * 查询开户银行
     */
    @CacheStrategy(0)
    @POST("/cust-gateway/un/comp/getHeadBankList")
    fun queryBankList(): ResfCall<List<Bank>>

    /**
     * 查询所属区域
     */
    @CacheStrategy(0)
    @POST("/cust-gateway/un/comp/getOrganizationList")
    fun queryCities(@Field("organType") organType: String,
                    @Field("parentCode", nullable = true) code: String): ResfCall<List<Province>>

}
