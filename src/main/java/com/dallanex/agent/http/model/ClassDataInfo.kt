package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * isFavourite and play are mutable so items can change in place; play defaults to false when
 * omitted.
 */
data class ClassDataInfo(
        val id: String, //雄鹿学堂id
        val createTime: String, //内容创建时间
        val collegeId: String, //教育学院id
        val courseType: String, //课程分类
        val courseTitle: String, //标题
        val videoPath: String, //视频地址
        val imagePath: String,//封面
        var isFavourite: String, // 补贴商学院独有首页：收藏状态 1收藏，Ø未收藏
        val watchAuth: Boolean, //是否需要登录查看课程：true/false
        var play: Boolean = false
) : Serializable
