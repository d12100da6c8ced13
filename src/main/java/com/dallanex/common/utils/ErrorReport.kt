/*
 * Encrypts an error message with EncrypDES, wraps it in an Exception and records it through Baidu
 * StatService, printing any failure.
 */
package com.dallanex.common.utils

import android.content.Context
import com.baidu.mobstat.StatService

object ErrorReport {

    fun reportError(context: Context, error: String?) {
        try {
            val desKey = EncrypDES("baidu").encrypt(error)
            val e = Exception(desKey)
            StatService.recordException(context, e)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
