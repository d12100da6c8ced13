/*
 * Question record with one mutable isShow flag; being a constructor property, flipping it changes
 * equals and hashCode.
 */
package app.model

import java.io.Serializable

data class Question (val title: String,
                     val id: String,
                     val createTime: String,
                     val content: String,
                     val platform: String,
                     val appStatus: String,
                     var isShow: Boolean): Serializable
