/*
 * Declares the college endpoints: paged course, class and collection lists, adding and removing a
 * collected course by courseId, and a raw file download. Page numbers travel as strings in
 * currentPage, and the add and remove calls return untyped results.
 */
package app.network.college

import app.bean.ClassDataInfo
import app.bean.CollectionDataInfo
import app.bean.CourseDataInfo
import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.GET
import com.tech.android.base.uikit.resful.annotation.POST
import com.tech.android.base.uikit.resful.annotation.Path
import com.tech.android.base.uikit.resful.annotation.Streaming
import okhttp3.ResponseBody

interface CollegeApi {
    @POST("/agent-gateway/uk/appCollege/queryCollege")
    fun getCollegeList(
        @Field("collegeType") collegeType: String,
        @Field("currentPage") currentPage: String
    ): ResfCall<List<CourseDataInfo>>

    @POST("/agent-gateway/uk/appCollege/queryCollegeDetail")
    fun getCollegeDetail(
        @Field("collegeId") collegeId: String,
        @Field("currentPage") currentPage: String
    ): ResfCall<List<ClassDataInfo>>

    @POST("/agent-gateway/uk/appCollege/queryCollect")
    fun getCollectList(
        @Field("currentPage") currentPage: String
    ): ResfCall<List<CollectionDataInfo>>

    @POST("/agent-gateway/uk/appCollege/delCollect")
    fun removeCollect(@Field("courseId") courseId: String): ResfCall<Any>

    @Streaming
    @GET("{path}")
    fun downloadFile(@Path("path") path: String): ResfCall<ResponseBody>

    @POST("/agent-gateway/uk/appCollege/addCollect")
    fun addCollect(@Field("courseId") courseId: String): ResfCall<Any>

}
