/*
 * Question category; its image resource id and url are mutable and nullable.
 */
package app.model

import java.io.Serializable

data class QuestionType(val title: String, val type: String, var imageResId: Int?, var url: String?): Serializable
