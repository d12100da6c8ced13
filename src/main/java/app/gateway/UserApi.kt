/*
 * Declares user-profile endpoints: bank and region lists, image lookup, card BIN lookup, profile
 * updates and the current user's auth info. updateUser sends all fourteen fields, which are
 * exactly the union of the seven identity fields of updateBaseUser and the seven card fields of
 * updateUserSettleCard. In updateUserSettleCard every field is nullable, while in the other two
 * every field is non-null.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.CacheStrategy
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.AuthInfo
import app.model.Bank
import app.model.CardBIN
import app.model.Image
import app.model.Province

interface UserApi {

    //查询银行列表
    @CacheStrategy(0)
    @POST("/cust-gateway/un/comp/getHeadBankList")
    fun getHeadBankList(): ResfCall<List<Bank>>

    /**
     * path is sent as the path field, and the reply is read as an Image.
     */
    @POST("/cust-gateway/un/showImg")
    fun showImg(@Field("path") path: String): ResfCall<Image>

    //获取省市区
    @CacheStrategy(0)
    @POST("/cust-gateway/un/comp/getOrganizationList")
    fun getOrganizationList(
        @Field("organType") organType: String,
        @Field("parentCode", nullable = true) parentCode: String?
    ): ResfCall<List<Province>>

    /**
     * The argument named transId is sent under the field name bankAccountNo.
     */
    @POST("/cust-gateway/un/comp/findByCardBin")
    fun findByCardBin(@Field("bankAccountNo") transId: String): ResfCall<CardBIN>

    /**
     * All fourteen fields are non-null Strings, so every value, including email and
     * identityAddress, must be supplied.
     */
    @POST("/cust-gateway/un/user/updateUser")
    fun updateUser(
        @Field("identityNo") idNo: String,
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
        @Field("identityAddress") identityAddress: String,
    ): ResfCall<Any>


    /**
     * These are the same seven identity fields as in updateUser, without the card, bank, area and
     * prePhone fields.
     */
    @POST("/cust-gateway/un/user/updateBaseUser")
    fun updateBaseUser(
        @Field("identityNo") idNo: String,
        @Field("legalPerson") legalPerson: String,
        @Field("identityExpData") identityExpData: String,
        @Field("idRsPath") idRsPath: String,
        @Field("idWsPath") idWsPath: String,
        @Field("email") email: String,
        @Field("identityAddress") identityAddress: String,
    ): ResfCall<Any>

    /**
     * All seven fields are nullable, so any subset of the card details may be passed as null.
     */
    @POST("/cust-gateway/un/user/updateUserSettleCard")
    fun updateUserSettleCard(
        @Field("cardPath", nullable = true) cardPath: String?,
        @Field("bankAccountNo", nullable = true) bankAccountNo: String?,
        @Field("bankName", nullable = true) bankName: String?,
        @Field("bankCode", nullable = true) bankCode: String?,
        @Field("areaName", nullable = true) areaName: String?,
        @Field("areaCode", nullable = true) areaCode: String?,
        @Field("prePhone", nullable = true) prePhone: String?
    ): ResfCall<Any>

    /**
     * Takes no arguments and yields an AuthInfo.
     */
    @POST("/cust-gateway/un/user/findByUserNo")
    fun findByUserNo(): ResfCall<AuthInfo>


}
