/*
 * Serializable row of ten read-only strings; none has a default, so every caller must supply all
 * ten.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class Record(val transAmt: String, val remark: String, val operType: String, val transOrder: String,
                  val bizType: String, val createTime: String, val status: String, val statusDesc: String,
                  val fundSymbol: String, val bizDesc: String): Serializable
