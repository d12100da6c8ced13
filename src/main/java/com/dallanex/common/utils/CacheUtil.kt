/*
 * Stores and reads strings, booleans and ints in MMKV key-value stores, where the id picks a
 * separate named store: USER_ID by default, or DEVICE_ID when passed. Every call reopens the store
 * by its id, so MMKV must be initialized before any call.
 */
package com.dallanex.common.utils

import com.tencent.mmkv.MMKV

object CacheUtil {

    val USER_ID = "USER_ID"
    val DEVICE_ID = "DEVICE_ID"

    fun putString(key: String, value: String, id: String = USER_ID) {
        getShared(id).encode(key, value)
    }

    /**
     * A missing key reads as an empty string here, and getInt below reads a missing key as -1.
     */
    fun getString(key: String, id: String = USER_ID): String? {
        return getShared(id).decodeString(key, "")
    }

    fun putBoolean(key: String, value: Boolean, id: String = USER_ID) {
        getShared(id).encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false, id: String = USER_ID): Boolean {
        return getShared(id).decodeBool(key, defaultValue)
    }

    fun putInt(key: String, value: Int, id: String = USER_ID) {
        getShared(id).encode(key, value)
    }

    fun getInt(key: String, id: String = USER_ID): Int {
        return getShared(id).decodeInt(key, -1)
    }

    fun clear(id: String = USER_ID) {
        getShared(id).clear()
    }

    private fun getShared(id: String): MMKV {
        return MMKV.mmkvWithID(id)
    }
}
