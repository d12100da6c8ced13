/*
 * Read-only serializable record of a course article; collegeType and topic are private, so outside
 * code cannot read them.
 */
package app.bean

import java.io.Serializable

data class CourseDataInfo(val id : String, val createTime : String,
                          val clickTimes : String, private val collegeType : String,
                          val title : String, private val topic : String,
                          val imagePath : String, val content : String) : Serializable
