/*
 * Reads and writes device-level strings by delegating to SPUtil.
 */
package com.dallanex.common.utils

object DeviceCacheUtil {

    fun getValue(key: String): String? {
        return SPUtil.getDeviceString(key)
    }

    fun putValue(key: String, value: String) {
        SPUtil.putDeviceString(key, value)
    }
}
