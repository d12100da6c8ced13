/*
 * Exception carrying string codes; msg is kept apart from the inherited message, which stays null.
 */
package com.dallanex.common.http

class ConnException(
    val code: String,
    val failCode: String = "0",
    val msg: String = "",
) : Exception()
