/*
 * Declares the customer upgrade endpoints: listing upgradable merchants, sending a code, and
 * submitting the upgrade. sendCode and custUpgrade take the same customerNo and phoneNo pair.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.UpgradeMerchant

interface CustomerUpgradeApi {
    @POST("/cust-gateway/un/customerBase/queryCustUpgradeList")
    fun queryCustUpgradeList(): ResfCall<List<UpgradeMerchant>>

    /**
     * The reply is typed Any, so only the outcome of the call is of interest here.
     */
    @POST("/cust-gateway/un/customerBase/sendCode")
    fun sendCode(
        @Field("customerNo") customerNo: String,
        @Field("phoneNo") phoneNo: String
    ): ResfCall<Any>


    /**
     * code is nullable, so the upgrade can be submitted with or without a code value.
     */
    @POST("/cust-gateway/un/customerBase/custUpgrade")
    fun custUpgrade(
        @Field("customerNo") customerNo: String,
        @Field("phoneNo") phoneNo: String,
        @Field("code", nullable = true) code: String?
    ): ResfCall<Any>


}
