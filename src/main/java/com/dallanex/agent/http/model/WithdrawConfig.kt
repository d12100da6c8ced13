/*
 * Holds withdrawal limits and fees as strings, so callers must parse them before comparing amounts
 * or counts.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class WithdrawConfig(
        /** 单笔最小提现金额 */
        val remitMin :String,
        /** 单笔最大提现金额 */
        val remitMax :String,
        /** 单日提现次数 */
        val remitNum :String,
        /** 提现手续费 */
        val remitFee :String,
        // 费用类型
        val feeType:String,
        // 代还提现需要加的额外费用
        val extAmt:String
):Serializable
