package com.dallanex.agent.http.model

import java.io.Serializable

data class NotifyInfo(
    val id: String,             //消息id
    val createTime: String,     //创建时间，格式：yyyy-MM-dd HH:mm:ss
    val jumpType: String,       //跳转类型：1,不跳转;2,跳h5;3,跳原生，目前原生只支持代办和订单消息
    val isPop: String,          //Y是否弹窗，Y=弹窗，N=不弹窗
    val jumpUrl: String,        //跳转链接/跳转原生"代办"
    val userNo: String,         //账号id
    val userType: String,       //用户角色，0:系统; 1: 个人会员;2:商户会员,3:服务商会员,4:平台会员；20:终端用户
    val msgType: String,        //消息类型。1：服务商系统公告，2：个人交易消息
    val title: String,          //消息标题
    val topic: String,          //应用标识
    val topicCode: String,      //应用编码
    val content: String?,       //消息内容
    val briefContent: String,   //消息内容摘要
    val imgUrl: String?,        //消息图片链接
    var isRead: String,         //是否已读：Y=已读;N=未读
    var titleName: String,      //后台模板标题
    var isDetail: String,       //是否点击查看全文,如果Y就显示查看全文按钮，点击查看全文调用阅读接口，隐藏按钮
    var routeUrl: String        //如果jumpname是h5，需要加上routeurl 作为标题
) : Serializable {
    /**
     * Only the exact uppercase "Y" counts as read; "y", "N" or any other value is treated as
     * unread.
     */
    fun readed(): Boolean = isRead == "Y"
    /**
     * Also true only for exactly "Y"; isRead and isDetail are vars, so both checks follow later
     * updates.
     */
    fun isDetail_2(): Boolean = isDetail == "Y"
}
