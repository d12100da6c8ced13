/*
 * Declares a single endpoint that returns a page of questions for a question type.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.Question

interface QuestionApi {
    @POST("/cust-gateway/un/appQuestion/findAll")
    fun findAllQuestions(
        @Field("questionType") ownerNo: String,
        @Field("currentPage") questionType: String,
    ): ResfCall<List<Question>>
}
