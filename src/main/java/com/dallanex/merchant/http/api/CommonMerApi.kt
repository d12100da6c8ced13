package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.AliyunParams
import com.dallanex.merchant.http.model.BannerInfo
import com.dallanex.merchant.http.model.ThirdAdInfo
import com.dallanex.merchant.http.model.UpdateApp
import com.dallanex.merchant.http.model.UploadResult
import com.dallanex.merchant.http.model.WillingnessParams

/**
 * 通用系列接口
 */
interface CommonMerApi {

    /**
     * 查询商户资源
     */
    @POST("/cust-gateway/un/appBanner/findStartAp")
    fun findPageStartAp(): ResfCall<List<BannerInfo>>

    /**
     * 查询广告位三方信息
     */
    @POST("/cust-gateway/un/appBanner/findThirdAdSpace")
    fun findThirdAdSpace(@Field("type") type: String): ResfCall<ThirdAdInfo>

    /**
     * 强制更新检测
     */
    @POST("/cust-gateway/un/appVersion/forceUpdateApp")
    fun forceUpdate(): ResfCall<UpdateApp>

    /**
     * 图片上传
     */
    @POST("/cust-gateway/un/uploadImg")
    fun imageUpload(@Field("fileBase64") name: String,
                    @Field("bizType") mcc: String): ResfCall<UploadResult>

    /**
     * 查询响应的对接msp签署信息
     */
    @POST("/cust-gateway/un/sl/findTicket")
    fun findWillingnessTicket(@Field("type") type: String,
                              @Field("ownerNo") customerNo: String): ResfCall<WillingnessParams>

    /**
     * 保存响应的对接msp签署结果信息
     */
    @POST("/cust-gateway/un/sl/saveAppWillBody")
    fun saveWillingnessResult(@Field("ownerNo") ownerNo: String,
                              @Field("orderNo") orderNo: String,
                              @Field("liveRate", nullable = true) liveRate: String,
                              @Field("similarity", nullable = true) similarity: String,
                              @Field("faceCode", nullable = true) faceCode: String,
                              @Field("faceMsg", nullable = true) faceMsg: String,
                              @Field("willCode", nullable = true) willCode: String,
                              @Field("willMsg", nullable = true) willMsg: String,
                              @Field("aliVideoPath", nullable = true) willVideoPath: String,
                              @Field("variableValue", nullable = true) variableValue: String,
    ): ResfCall<Any>

    /**
     * 查询阿里云参数
     */
    @POST("/cust-gateway/un/sl/findALiYunToken")
    fun queryAliyunParams(@Field("type", nullable = true) type: String = "",
                          @Field("ownerNo") ownerNo: String): ResfCall<AliyunParams>
}
