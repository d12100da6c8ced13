/*
 * Title and type with mutable nullable imageResId, defaulting to -1, and url, defaulting to empty.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class QuestionType(val title: String, val type: String,var imageResId:Int? = -1,var url:String? = "")  : Serializable
