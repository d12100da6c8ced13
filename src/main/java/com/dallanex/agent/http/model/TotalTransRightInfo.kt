/*
 * Holds rights totals and activated-account count as strings, defaulting to zero when unset.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class TotalTransRightInfo(
        //        总权益金额
       var profitAmount:String = "0.00",
//        激活户数
        var custActNum:String = "0",
//       最多权益金额
        var countAmount:String = "0.00"  ):Serializable
