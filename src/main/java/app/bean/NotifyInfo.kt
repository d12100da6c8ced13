package app.bean

import java.io.Serializable

/**
 * 系统信息
 */
data class NotifyInfo(
        val id: String,// id
        val createTime: String,// 创建时间
        private val jumpType: String,// 是否需要跳转
        val isPop: String,
        private val jumpUrl: String,
        private var userNo: String,// 用户号
        private var userType: String,// 用户类型
        val msgType: String,// 消息类型
        val title: String,// 标题
        private val topic: String,// 主题标识
        val topicCode: String,// 主题
        val content: String?,
        private val briefContent: String,
        val imgUrl: String?,// 图片地址
        var isRead: String,// 是否已读
        val titleName: String,// 标题
        private val isDetail: String,// 是否查看详情
        val routeUrl: String// 连接
) : Serializable {
    // isRead 为 "Y" 时成立
    val isMarkedRead: Boolean
        get() = isRead == "Y"
}
