package app.bean

import java.io.Serializable

/**
 * 代理人首页-订单统计
 */
data class OrdersNum(
        val waitPayNum:String,  // 待支付
        val waitSendNum:String, //  待发货
        val inTransitNum:String,  // 在途中
        val offlineNum:String //  线下转账
) : Serializable
