package app.model

import java.io.Serializable

/**
 * 文件描述：判断支付密码是否存在
 */
data class PayPWDExist(private val exists: String) : Serializable {

    /**
     * 支付密码是否存在
     */
    val isExists: Boolean
        get() = "YES" == exists
}
