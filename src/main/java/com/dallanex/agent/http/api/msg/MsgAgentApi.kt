/*
 * Declares the message-centre and notice requests as POST endpoints under /agent-gateway/uk. The
 * fetch calls return NotifyInfo, either as one latest record or as a paged MutableList. The update
 * calls return ResfCall<Any> and change read or delete state on the server. Page numbers are
 * strings that default to "1".
 */
package com.dallanex.agent.http.api.msg

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.NotifyInfo

/**
 * The same Kotlin name can map to different wire fields. loadPersonMessage and allMessageReaded
 * send msgType under "topic", while loadNotifies sends it as "msgType". modifyMessageStatus sends
 * isRead "N" unless a value is given, so a caller that means to mark a message read must pass it.
 * For example, modifyMessageStatus(id, isDelete) goes out with isRead=N.
 */
interface MsgAgentApi {

    /**
     * 获取最新的消息记录
     */
    @POST("/agent-gateway/uk/messageCenter/searchLastMessage")
    fun loadNewMassage(): ResfCall<NotifyInfo>

    /**
     * 获取未阅读的消息
     */
    @POST("/agent-gateway/uk/messageCenter/searchUnMessage")
    fun loadUnreadMessages(): ResfCall<MutableList<NotifyInfo>>

    /**
     * 获取所有消息
     */
    @POST("/agent-gateway/uk/appNoticeInd/findByPageAll")
    fun loadMessages(
        @Field("currentPage") currentPage:String="1"
    ): ResfCall<MutableList<NotifyInfo>>

    /**
     * 根据类型获取消息
     */
    @POST("/agent-gateway/uk/messageCenter/searchByParam")
    fun loadPersonMessage(
        @Field("topic") msgType:String,
        @Field("title") title:String="",
        @Field("currentPage") currentPage:String="1"
    ): ResfCall<MutableList<NotifyInfo>>


    /**
     * 获取通用消息
     */
    @POST("/agent-gateway/uk/appNotice/findByNotice")
    fun loadNotifies(
        @Field("msgType") msgType:String,
        @Field("title") title:String="",
        @Field("currentPage") currentPage:String="1"
    ): ResfCall<MutableList<NotifyInfo>>

    /**
     * 获取滚动消息的 未阅读通知信息
     */
    @POST("/agent-gateway/uk/appNotice/findNoticeList")
    fun loadNotifyList(
        @Field(value = "title", nullable = true) title:String ="",
        @Field("currentPage") currentPage:String="1"
    ): ResfCall<MutableList<NotifyInfo>>


    /**
     * 消息状态变更
     */
    @POST("/agent-gateway/uk/messageCenter/updateMessage")
    fun modifyMessageStatus(
        @Field("id") id:String,
        @Field("isDelete") isDelete:String,
        @Field("isRead") isRead:String="N"
    ): ResfCall<Any>

    /**
     * 按类型全部标记已读
     */
    @POST("/agent-gateway/uk/messageCenter/messageRead")
    fun allMessageReaded(
        @Field("topic") msgType:String,
    ): ResfCall<Any>

}
