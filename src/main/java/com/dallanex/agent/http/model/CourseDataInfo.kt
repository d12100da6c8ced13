package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 课程
 */
data class CourseDataInfo(val id: String,
                          val createTime: String,
                          val clickTimes: String,
                          val collegeType: String,
                          val title: String,
                          val topic: String,
                          val imagePath: String,
                          val content: String) : Serializable
