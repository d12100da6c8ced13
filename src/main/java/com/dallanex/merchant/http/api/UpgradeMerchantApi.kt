package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.UpgradeMerchant

/**
 * 商户升级
 */
interface UpgradeMerchantApi {

    /**
     * 升级报备信息
     */
    @POST("/cust-gateway/un/customerBase/queryCustUpgradeList")
    fun queryUpgradeList(): ResfCall<List<UpgradeMerchant>>

    /**
     * 发送验证码
     */
    @POST("/cust-gateway/un/customerBase/sendCode")
    fun upgradeSendVerifyCode(@Field("customerNo") customerNo: String,
                              @Field("phoneNo") phoneNo: String): ResfCall<Any>

    /**
     * 商户升级
     */
    @POST("/cust-gateway/un/customerBase/custUpgrade")
    fun upgradeMerchant(@Field("customerNo") customerNo: String,
                        @Field("phoneNo") phoneNo: String,
                        @Field("code", nullable = true) code: String): ResfCall<Any>
}
