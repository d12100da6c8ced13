/*
 * Declares the agent gateway's endpoints as annotated methods. Each method pairs a POST path fixed
 * in its annotation, or a GET path the caller supplies, with the request fields named by @Field
 * and the bean type its ResfCall yields. Nothing here holds state or runs a request itself; it
 * only describes the requests.
 */
package gateway.api

import app.bean.AppPageIcon
import app.bean.BankInfo
import app.bean.BannerInfo
import app.bean.CardBin
import app.model.UploadResult
import app.bean.VersionInfo
import app.bean.VoiceEnable
import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.GET
import com.tech.android.base.uikit.resful.annotation.POST
import com.tech.android.base.uikit.resful.annotation.Streaming
import okhttp3.ResponseBody

interface GatewayApi {
    @POST("/agent-gateway/uk/settleBank/findAllHeanBankName")
    fun findBankNames(): ResfCall<List<BankInfo>>

    @POST("/agent-gateway/uk/appBanner/findAppBanner")
    fun findBanners(@Field("type") type: String): ResfCall<List<BannerInfo>>

    @GET("{path}")
    @Streaming
    fun downloadFile(@com.tech.android.base.uikit.resful.annotation.Path("path") path: String): ResfCall<ResponseBody>

    @POST("/agent-gateway/uk/appVersion/checkVersions")
    fun checkVersions(): ResfCall<VersionInfo>

    @POST("/agent-gateway/uk/settleBank/findByCardBin")
    fun findByCardBin(@Field("bankAccountNo") bankAccountNo: String): ResfCall<CardBin>

    /**
     * The response is typed Any, so no structured result is read from it.
     */
    @POST("/agent-gateway/uk/operator/changeVoiceStatus")
    fun changeVoiceStatus(@Field("status") status: String): ResfCall<Any>

    /**
     * The image is sent as a Base64 string field next to bizType, not as a file part, so the
     * caller must encode it first.
     */
    @POST("/agent-gateway/uk/uploadImg")
    fun uploadImage(
        @Field("fileBase64") fileBase64: String,
        @Field("bizType") bizType: String,
    ): ResfCall<UploadResult>

    @POST("/agent-gateway/uk/appPageIcon/find")
    fun findPageIcons(): ResfCall<AppPageIcon>

    @POST("/agent-gateway/uk/operator/findByVoiceStatus")
    fun findVoiceStatus(): ResfCall<VoiceEnable>
}
