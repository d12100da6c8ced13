/*
 * Declares college course calls: adding and removing a course from the collection, paged listing
 * of collections, colleges and classes, an image lookup and a raw file download. Paged methods
 * take currentPage as a String that defaults to "1", so callers get the first page unless they
 * pass another.
 */
package com.dallanex.agent.http.api.college

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.GET
import com.tech.android.base.uikit.resful.annotation.POST
import com.tech.android.base.uikit.resful.annotation.Path
import com.tech.android.base.uikit.resful.annotation.Streaming
import com.dallanex.agent.http.model.ClassDataInfo
import com.dallanex.agent.http.model.CollectionDataInfo
import com.dallanex.agent.http.model.CourseDataInfo
import com.dallanex.agent.http.model.Image
import okhttp3.ResponseBody

interface CollegeAgentApi {
    /**
     * addCollect and delCollect take the same courseId and return Any, so callers only learn
     * whether the call succeeded.
     */
    @POST("/agent-gateway/uk/appCollege/addCollect")
    fun addCollect(
        @Field("courseId") courseId: String,
    ): ResfCall<Any>

    @POST("/agent-gateway/uk/appCollege/delCollect")
    fun delCollect(
        @Field("courseId") courseId: String,
    ): ResfCall<Any>

    @POST("/agent-gateway/uk/appCollege/queryCollect")
    fun queryCollectionList(
        @Field("currentPage") currentPage: String = "1",
    ): ResfCall<List<CollectionDataInfo>>

    @POST("/agent-gateway/uk/appCollege/queryCollege")
    fun queryCollegeList(
        @Field("collegeType") collegeType: String,
        @Field("currentPage") currentPage: String = "1",
    ): ResfCall<List<CourseDataInfo>>

    /**
     * Uses the same endpoint and field as AccountAgentApi.loadImage, and the name parameter is
     * again sent under path.
     */
    @POST("/agent-gateway/uk/showImg")
    fun loadImage(
        @Field("path") name: String,
    ): ResfCall<Image>

    @POST("/agent-gateway/uk/appCollege/queryCollegeDetail")
    fun queryClassList(
        @Field("collegeId") collegeId: String,
        @Field("currentPage") currentPage: String = "1",
    ): ResfCall<List<ClassDataInfo>>

    @GET("{path}")
    @Streaming
    fun downFile(
        @Path("path") path: String,
    ): ResfCall<ResponseBody>
}
