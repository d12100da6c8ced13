/*
 * Holds a third-party ad channel number and a status flag that decides whether to show it.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * 第三方广告信息
 */
data class ThirdAdInfo(
    val status: String,     // 状态 "TRUE"：表示需要展示第三方广告
    val thirdAdId: String   // 第三方广告渠道编号
) : Serializable {
    /**
     * The match is exact and case-sensitive, so "true" yields false.
     */
    fun isShowThirdAd(): Boolean = "TRUE" == status
}
