/*
 * Serializable record of one course item with its video and image paths; isFavourite, stored as a
 * String, and play are its only mutable fields.
 */
package app.bean

import java.io.Serializable

data class ClassDataInfo(val id : String, private val createTime : String,
                         private val collegeId : String, val courseType : String,
                         val courseTitle : String, val videoPath : String,
                         val imagePath : String, var isFavourite : String,
                         val watchAuth : Boolean, var play : Boolean) : Serializable
