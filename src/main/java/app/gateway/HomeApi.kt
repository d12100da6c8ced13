/*
 * Declares the home-screen endpoints as ResfCall methods: banners, the profile behind the current
 * token, menus and tips, transaction totals, pop-ups, notices, debit card verification, version
 * check and a customer list. Each method POSTs its arguments under the names given in @Field.
 * findNoticeList and findByPageAll default their page argument to "1", and that argument is sent
 * as currentPage even though it is named accountType.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.BannerInfo
import app.model.HomeBaseFunc
import app.model.HomeTransTotal
import app.model.HuishangInfo
import app.model.MerMsgInfo
import app.model.MerchantInfo
import app.model.MySelfCardInfo
import app.model.NotifyInfo
import app.model.VersionInfo
import app.profile.MerchantUserProfile

interface HomeApi {
    /**
     * type is the only filter, and the reply is a List<BannerInfo>.
     */
    @POST("/cust-gateway/un/appBanner/findAppBanner")
    fun findAppBanner(@Field("type") type: String): ResfCall<List<BannerInfo>>

    /**
     * Yields a MerchantUserProfile, the same type that the login calls in LoginApi yield.
     */
    @POST("/cust-gateway/un/operator/getAuthByToken")
    fun getAuthByToken(): ResfCall<MerchantUserProfile>

    /**
     * The argument named accountType is sent under the field name menuCode.
     */
    @POST("/cust-gateway/un/user/getMenuCustListByUserNo")
    fun getMenuCustListByUserNo(@Field("menuCode") accountType: String): ResfCall<List<MerchantInfo>>

    /**
     * queryTipByMenu and queryMenuByApp both yield List<HomeBaseFunc> and take no arguments.
     */
    @POST("/cust-gateway/un/userMenu/queryTipByMenu")
    fun queryTipByMenu(): ResfCall<List<HomeBaseFunc>>

    @POST("/cust-gateway/un/trans/home")
    fun getTransHome(): ResfCall<HomeTransTotal>

    @POST("/cust-gateway/un/userMenu/queryByApp")
    fun queryMenuByApp(): ResfCall<List<HomeBaseFunc>>

    //appHome
    @POST("/cust-gateway/un/appHome/queryPop")
    fun queryPop(): ResfCall<List<NotifyInfo>>

    // 消息通知接口
    //平台商户通用消息公告查询
    @POST("/cust-gateway/un/appNotice/findNoticeList")
    fun findNoticeList(@Field("currentPage") accountType: String = "1"): ResfCall<List<NotifyInfo>>

    //商户交易结算通知
    @POST("/cust-gateway/un/appNoticeInd/findByPageAll")
    fun findByPageAll(@Field("currentPage") accountType: String = "1"): ResfCall<List<MerMsgInfo>>

    //提交用户储蓄卡认证信息
    @POST("/cust-gateway/un/custQuotaAuth/consumerCardVer")
    fun consumerCardVer(
        @Field("accountName") accountName: String,
        @Field("identityNo") accountIdCard: String,
        @Field("bankAccountNo") account: String,
        @Field("selfFlag") selfFlag: String,
        @Field("customerNo") customerNo: String,
    ): ResfCall<Any>

    /**
     * Takes no arguments and yields a VersionInfo.
     */
    @POST("/cust-gateway/un/appVersion/checkVersions")
    fun checkVersions(): ResfCall<VersionInfo>

    /**
     * Yields a MySelfCardInfo for one customerNo.
     */
    @POST("/cust-gateway/un/custQuotaAuth/toConsumerCardVer")
    fun toConsumerCardVer(@Field("customerNo") customerNo: String): ResfCall<MySelfCardInfo>


    @POST("/cust-gateway/un/jhCust/findJhCustList")
    fun findJhCustList(): ResfCall<List<HuishangInfo>>
}
