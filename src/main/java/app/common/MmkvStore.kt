/*
 * Thin wrapper over MMKV stores opened by ID, defaulting to the user store; getString falls back
 * to an empty string when a key is missing.
 */
package app.common

import com.tencent.mmkv.MMKV

object MmkvStore {

    val USER_STORE_ID = "USER_ID"
    val DEVICE_STORE_ID = "DEVICE_ID"

    /**
     * 打开MMKV存储
     */
    fun openStore(id:  String): MMKV {
        return MMKV.mmkvWithID(id)
    }

    /**
     * 获取string
     */
    fun getString(key: String, id: String = USER_STORE_ID): String? {
        return openStore(id).decodeString(key, "")
    }

    /**
     * 存储string
     */
    fun putString(key: String, value: String, id: String = USER_STORE_ID) {
        openStore(id).encode(key, value)
    }

}
