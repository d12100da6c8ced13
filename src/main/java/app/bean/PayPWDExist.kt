package app.bean

import java.io.Serializable

/**
 * The flag is a String, not a Boolean, so check it against "1", not true.
 */
data class PayPWDExist(
        val exists: String  // 判断是否存在积分支付密码  0：不存在； 1：存在
) : Serializable
