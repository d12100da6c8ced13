/*
 * Holds an API failure's code, fail code, message and payload as a throwable.
 */
package app.http

class ApiException(
    val code: String,
    val failCode: String? = "0",
    val msg: String? = "",
    val data: Any? = null
) : Exception()
