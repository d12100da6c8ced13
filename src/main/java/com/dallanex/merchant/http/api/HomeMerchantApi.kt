/*
 * Declares the home-screen calls: operator profile, merchant and menu lists, version check,
 * banners, notices and messages, transaction totals, and the self card-verification pair. Each is
 * a POST under /cust-gateway/un/ returning a ResfCall. Paged message and notice lists start at
 * currentPage "1" unless the caller passes another page. queryMySelfInfo reads verification data
 * for a customerNo, and cardVerify submits data for the same customerNo.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.profile.MerchantUserProfile
import com.dallanex.merchant.http.model.BannerInfo
import com.dallanex.merchant.http.model.HomeBaseFunc
import com.dallanex.merchant.http.model.HomeTransTotal
import com.dallanex.merchant.http.model.HuishangInfo
import com.dallanex.merchant.http.model.MerMsgInfo
import com.dallanex.merchant.http.model.MerchantInfo
import com.dallanex.merchant.http.model.MySelfCardInfo
import com.dallanex.merchant.http.model.NotifyInfo
import com.dallanex.merchant.http.model.VersionInfo
import java.util.HashMap

/**
 * queryMerchantInfo returns MerchantUserProfile from the app.profile package rather than a model
 * class. In cardVerify, customerNo follows the defaulted selfFlag, so a positional call must also
 * pass selfFlag, and keeping the "N" default requires naming customerNo. loadBaseFuncControl
 * returns a java.util.HashMap of String to String.
 */
interface HomeMerchantApi {

    /*
     * 检查双向认证
     */
    @POST("/cust-gateway/un/operator/getAuthByToken")
    fun queryMerchantInfo(): ResfCall<MerchantUserProfile>

    /**
     * 查询企业商户列表
     */
    @POST("/cust-gateway/un/user/getMenuCustListByUserNo")
    fun queryMerchantList(@Field("menuCode") menuCode: String): ResfCall<List<MerchantInfo>>

    /**
     * 检测升级
     */
    @POST("/cust-gateway/un/appVersion/checkVersions")
    fun checkUpdate(): ResfCall<VersionInfo>

    /**
     * 基础功能加载
     */
    @POST("/cust-gateway/un/userMenu/queryByApp")
    fun loadBaseFunc(): ResfCall<List<HomeBaseFunc>>

    @POST("/cust-gateway/un/appHome/queryPop")
    /**
     * 查询服务公告
     */
    fun queryPopupTip(): ResfCall<List<NotifyInfo>>

    /**
     * Same layout as the call above: this path applies to loadBanner, whose type argument is sent
     * under the type key.
     */
    @POST("/cust-gateway/un/appBanner/findAppBanner")
    /**
     * 查询广告banner
     */
    fun loadBanner(@Field("type") type: String): ResfCall<List<BannerInfo>>

    /**
     * 查询业务信息点
     */
    @POST("/cust-gateway/un/userMenu/queryTipByMenu")
    fun queryTipByMenu(): ResfCall<List<HomeBaseFunc>>

    /**
     * 商户消息，平台通知
     */
    @POST("/cust-gateway/un/appNoticeInd/findByPageAll")
    fun loadMerMsg(@Field("currentPage") currentPage: String = "1"): ResfCall<List<MerMsgInfo>>

    /**
     * 平台公告列表
     */
    @POST("/cust-gateway/un/appNotice/findNoticeList")
    fun loadNotifyList(@Field("currentPage") currentPage: String = "1"): ResfCall<List<NotifyInfo>>

    /**
     * 首页的交易总额、总笔数
     */
    @POST("/cust-gateway/un/trans/home")
    fun transHome(): ResfCall<HomeTransTotal>

    /**
     * 查询会商列表
     */
    @POST("/cust-gateway/un/jhCust/findJhCustList")
    fun queryHuiShangList(): ResfCall<List<HuishangInfo>>

    /**
     * 菜单状态查询
     */
    @POST("/cust-gateway/un/userMenu/getMenuStatus")
    fun loadBaseFuncControl(): ResfCall<HashMap<String, String>>

    /**
     * 查询自行验证信息
     */
    @POST("/cust-gateway/un/custQuotaAuth/toConsumerCardVer")
    fun queryMySelfInfo(@Field("customerNo") customerNo: String): ResfCall<MySelfCardInfo>

    /**
     * 自行验证请求
     */
    @POST("/cust-gateway/un/custQuotaAuth/consumerCardVer")
    fun cardVerify(
        @Field("accountName") accountName: String,
        @Field("identityNo") identityNo: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("selfFlag") selfFlag: String = "N",
        @Field("customerNo") customerNo: String
    ): ResfCall<Any>
}
