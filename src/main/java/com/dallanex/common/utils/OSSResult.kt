/*
 * Serializable upload outcome: request id, status or error code, message.
 */
package com.dallanex.common.utils

import java.io.Serializable

data class OSSResult(val requestId:String, val code:String, val message:String):Serializable
