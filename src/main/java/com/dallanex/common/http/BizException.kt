/*
 * Exception carrying a business result's code, fail code, message and data, as built by
 * RetrofitCallBack for unsuccessful responses.
 */
package com.dallanex.common.http

class BizException(
    val code: String,
    val failCode: String = "0",
    val msg: String = "",
    val data: Any? = null,
) : Exception()
