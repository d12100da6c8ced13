/*
 * Carries an HTTP status code, fail code and reason for unsuccessful replies.
 */
package app.http

class ResponseException(val code:String,private val failCode :String?, private val msg: String?) : Exception()
