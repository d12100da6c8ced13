package com.dallanex.agent.http.model

import java.io.Serializable

/**paypwd是否存在**/
data class PayPWDExist(val exists: String) : Serializable
