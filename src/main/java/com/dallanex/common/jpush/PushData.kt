package com.dallanex.common.jpush

import java.io.Serializable

/**
 * 消息推送传递的参数
 */
data class PushData(val title:String?,val content:String?,val createTime:String?,val voiceContent:String?,val voiceStatus:String?):Serializable{
}
