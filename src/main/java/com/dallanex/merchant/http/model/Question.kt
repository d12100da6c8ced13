/*
 * Six read-only strings plus a mutable isShow flag, false by default, which equals and hashCode
 * also compare.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class Question(val title: String, val id: String, val createTime: String, val content: String, val platform: String, val appStatus: String,var isShow:Boolean = false): Serializable
