/*
 * Serializable ad record; isShowThirdAd is true only when status is exactly the case-sensitive
 * text "TRUE".
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class ThirdAdInfo(//第三方广告
    val status: String, val thirdAdId: String
) : Serializable {
    fun isShowThirdAd(): Boolean {
        return "TRUE" == status
    }
}
