/*
 * Declares the message-center and notice endpoints as POST calls, binding each form field with
 * @Field and wrapping each result in a ResfCall.
 */
package app.message

import app.bean.NotifyInfo
import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST

/**
 * Flags such as isDelete and isRead are sent as Y/N strings, and page numbers are sent as strings.
 * loadNotifyList defaults to the first page and accepts a nullable title, and isRead defaults to
 * N.
 */
interface MessageApi {
    /**
     * 获取未读消息列表
     */
    @POST("/agent-gateway/uk/messageCenter/searchUnMessage")
    fun searchUnreadMessages(): ResfCall<List<NotifyInfo>>

    /**
     * 按主题查询消息
     */
    @POST("/agent-gateway/uk/messageCenter/searchByParam")
    fun searchMessages(@Field("topic") topic: String, @Field("title") title: String, @Field("currentPage") currentPage: String): ResfCall<List<NotifyInfo>>

    /**
     * 将消息标记为已读
     */
    @POST("/agent-gateway/uk/messageCenter/messageRead")
    fun markMessageRead(@Field("topic") topic: String): ResfCall<Any>

    /**
     * 加载通知列表
     * title : 标题
     */
    @POST("/agent-gateway/uk/appNotice/findNoticeList")
    fun loadNotifyList(@Field("title", nullable = true) title: String? = "", @Field("currentPage") currentPage: String = "1"): ResfCall<List<NotifyInfo>>

    /**
     * 修改消息状态
     * 是否删除 Y/N
     * 是否已读 Y/N
     */
    @POST("/agent-gateway/uk/messageCenter/updateMessage")
    fun modifyMessageStatus(@Field("id") id: String, @Field("isDelete") isDelete: String, @Field("isRead") isRead: String = "N"): ResfCall<Any>
}
