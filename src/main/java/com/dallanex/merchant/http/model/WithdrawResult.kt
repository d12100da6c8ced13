/*
 * Immutable, serializable record of twelve non-null strings; status and isRedemption are plain
 * strings, so callers interpret their values.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class WithdrawResult(val bankCode: String, val headBankName: String, val statusDesc: String, val bankAccountNo: String, val transOrder: String, val withdrawTime: String, val dpayAmount: String, val status: String, val errorTimes: String, val check: String, val isRedemption: String, val retMsg: String) : Serializable
