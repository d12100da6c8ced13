/*
 * Declares shared gateway endpoints as ResfCall methods: image upload, upload credential lookup,
 * willingness-verification data save and lookup, start-page banners and a forced-update check.
 * Each method POSTs its arguments under the names given in @Field. In saveAppWillBody, only
 * ownerNo and orderNo are non-null; the eight result fields may be null.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.BannerInfo
import app.model.UpdateApp
import app.model.UploadCredentials
import app.model.UploadResult
import app.model.WillingnessParams

interface CommonApi {
    /**
     * The Kotlin parameter path is sent under the field name fileBase64, and type is sent as
     * bizType.
     */
    @POST("/cust-gateway/un/uploadImg")
    fun uploadImg(@Field("fileBase64") path: String, @Field("bizType") type: String): ResfCall<UploadResult>

    /**
     * type defaults to an empty string and is nullable, so a caller may omit it or pass null.
     * ownerNo must always be supplied.
     */
    @POST("/cust-gateway/un/sl/findALiYunToken")
    fun queryAliyunParams(
        @Field("type", nullable = true) type: String? = "",
        @Field("ownerNo") ownerNo: String
    ): ResfCall<UploadCredentials>

    //上传意愿认证信息
    @POST("/cust-gateway/un/sl/saveAppWillBody")
    fun saveAppWillBody(
        @Field("ownerNo") ownerNo: String,
        @Field("orderNo") orderNo: String,
        @Field("liveRate", nullable = true) liveRate: String?,
        @Field("similarity", nullable = true) similarity: String?,
        @Field("faceCode", nullable = true) faceCode: String?,
        @Field("faceMsg", nullable = true) faceMsg: String?,
        @Field("willCode", nullable = true) willCode: String?,
        @Field("willMsg", nullable = true) willMsg: String?,
        @Field("aliVideoPath", nullable = true) aliVideoPath: String?,
        @Field("variableValue", nullable = true) variableValue: String?,
    ): ResfCall<Any>

    //查询意愿认证数据
    @POST("/cust-gateway/un/sl/findTicket")
    fun findTicket(
        @Field("type") accountType: String,
        @Field("ownerNo") ownerNo: String
    ): ResfCall<WillingnessParams>

    //查询启动页信息
    @POST("/cust-gateway/un/appBanner/findStartAp")
    fun findStartAp(): ResfCall<List<BannerInfo>>

    /**
     * Unlike checkVersions in HomeApi, which yields a VersionInfo, this call yields an UpdateApp.
     */
    @POST("/cust-gateway/un/appVersion/forceUpdateApp")
    fun forceUpdateApp(): ResfCall<UpdateApp>

}
