/*
 * Holds one banner record, with its image name, jump path and jump type.
 */
package com.dallanex.merchant.http.model

import com.tech.android.ui.banner.BannerMo
import java.io.Serializable

/**
 * Subclassing BannerMo lets each record go wherever a BannerMo is accepted.
 */
data class BannerInfo(
    // 	应用名称
    val appCode: String,
    // id
    val id: String,
    //  图片名称
    val name: String,
    //  跳转地址
    val path: String,
    //  创建时间
    val createTime: String,
    //  跳转类型
    val pathType: String
) : BannerMo(), Serializable
