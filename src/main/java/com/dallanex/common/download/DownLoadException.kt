/*
 * Exception carrying a download error code, fail code, message and optional data payload.
 */
package com.dallanex.common.download

class DownLoadException(
    val code: String,
    val failCode: String = "0",
    val msg: String = "",
    val data: Any? = null,
) : Exception()
