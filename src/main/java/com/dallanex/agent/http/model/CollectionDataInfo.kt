package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 收藏列表
 */
data class CollectionDataInfo(val id: String,
                              val createTime: String,
                              val collegeId: String,
                              val courseType: String,
                              val courseTitle: String,
                              val videoPath: String,
                              val imagePath: String,
                              val collegeImagePath: String,
                              val content: String,
                              val title: String,
                              val clickTimes: String,
                              val isFavourite: String) : Serializable
