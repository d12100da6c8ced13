/*
 * Read-only serializable record of a saved course item with its college image, text and click
 * count as a string; isFavourite is private, so outside code cannot read it.
 */
package app.bean

import java.io.Serializable

data class CollectionDataInfo(val id : String, val createTime : String,
                              val collegeId : String, val courseType : String,
                              val courseTitle : String, val videoPath : String,
                              val imagePath : String, val collegeImagePath : String,
                              val content : String, val title : String,
                              val clickTimes : String, private val isFavourite : String):Serializable
