package com.dallanex.agent.http.model

import com.tech.android.ui.banner.BannerMo
import java.io.Serializable

/**
 * 描述: 轮播图
 */
data class BannerInfo(
        /**
         * 用户单位号
         */
        val appCode: String,
        val id: String,
        /**
         * 轮播图名字
         */
        val name: String,
        /**
         * 轮播图地址
         */
        val path: String,
        val createTime: String) : BannerMo(), Serializable
