/*
 * Declares the paged help-question lookup.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.merchant.http.model.Question

/**
 * Unlike the paged calls in the other files, currentPage has no default here, so each caller
 * supplies the page itself.
 */
interface ServMerchantApi {
    /**
     * 帮助查询
     */
    @POST("/cust-gateway/un/appQuestion/findAll")
    fun queryQuestions(@Field("questionType") questionType: String, @Field("currentPage") currentPage: String): ResfCall<List<Question>>

}
