/*
 * Declares shared app calls: a version check, the bank list and card BIN lookup, ad space, banners
 * and page icons, image upload, voice status and a raw file download. Each method maps to one
 * gateway path and returns a ResfCall of its model. changeVoiceStatus and queryVoiceStatus set and
 * read the same voice setting.
 */
package com.dallanex.agent.http.api.common

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.GET
import com.tech.android.base.uikit.resful.annotation.POST
import com.tech.android.base.uikit.resful.annotation.Path
import com.tech.android.base.uikit.resful.annotation.Streaming
import com.dallanex.agent.http.model.AppPageIcon
import com.dallanex.agent.http.model.BankInfo
import com.dallanex.agent.http.model.BannerInfo
import com.dallanex.agent.http.model.CardBIN
import com.dallanex.agent.http.model.ThirdAdInfo
import com.dallanex.agent.http.model.UploadResult
import com.dallanex.agent.http.model.VersionInfo
import com.dallanex.agent.http.model.VoiceEnable
import okhttp3.ResponseBody

interface CommonAgentApi {
    @POST("/agent-gateway/uk/appVersion/checkVersions")
    fun checkUpdate(): ResfCall<VersionInfo>

    @POST("/agent-gateway/uk/settleBank/findAllHeanBankName")
    fun queryBankList(): ResfCall<List<BankInfo>>

    /**
     * The Kotlin parameter is named name, but it carries a bank account number under
     * bankAccountNo, and the result comes back as CardBIN.
     */
    @POST("/agent-gateway/uk/settleBank/findByCardBin")
    fun findBankCardBIN(@Field("bankAccountNo") name: String): ResfCall<CardBIN>

    @POST("/agent-gateway/uk/appBanner/findThirdAdSpace")
    fun findThirdAdSpace(@Field("type") type: String): ResfCall<ThirdAdInfo>

    /**
     * Both fields are required Strings, so the file has to be converted to Base64 text before the
     * call.
     */
    @POST("/agent-gateway/uk/uploadImg")
    fun uploadImg(
        @Field("fileBase64") fileBase64: String,
        @Field("bizType") bizType: String,
    ): ResfCall<UploadResult>

    @POST("/agent-gateway/uk/appBanner/findAppBanner")
    fun loadBanner(
        @Field("type") type: String,
    ): ResfCall<List<BannerInfo>>

    @POST("/agent-gateway/uk/appPageIcon/find")
    fun appPageIcon(): ResfCall<AppPageIcon>

    /**
     * status is a plain String, and the current state is read back through queryVoiceStatus as
     * VoiceEnable.
     */
    @POST("/agent-gateway/uk/operator/changeVoiceStatus")
    fun changeVoiceStatus(@Field("status") status: String): ResfCall<Any>

    @POST("/agent-gateway/uk/operator/findByVoiceStatus")
    fun queryVoiceStatus(): ResfCall<VoiceEnable>

    /**
     * Has the same shape as CollegeAgentApi.downFile: path fills the {path} placeholder, and the
     * caller reads and closes the streamed ResponseBody.
     */
    @GET("{path}")
    @Streaming
    fun downFile(
        @Path("path") path: String,
    ): ResfCall<ResponseBody>
}
