/*
 * Wraps three private SharedPreferences files (general cache, device and user data, app icon data)
 * in typed put and get helpers. Every call finds its file through AppUtil.application, so until
 * that is set, writes are silently dropped and reads return null or the stated default. Writes use
 * commit, which saves synchronously, while the clear methods use apply and finish in the
 * background.
 */
package com.dallanex.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

object SPUtil {

    val CACHE_FILE = "cache_file"
    val DEVICE_CACHE_FILE = "device_cache_file"
    val ICON_CACHE_FILE = "icon_cache_file"

    /**
     * 保存String
     */
    fun putString(key: String, value: String) {
        getShared()?.edit()?.putString(key, value)?.commit()
    }

    fun getString(key: String): String? {
        return getShared()?.getString(key, null)
    }

    /**
     * 保存设备相关的String
     */
    fun putDeviceString(key: String, value: String) {
        getDeviceShared()?.edit()?.putString(key, value)?.commit()
    }

    fun getDeviceString(key: String): String? {
        return getDeviceShared()?.getString(key, null)
    }

    /**
     * 保存用户信息
     */
    fun putSaveUserInfoString(key: String, value: String) {
        // Writes to the device file, so these keys share one namespace with putDeviceString and
        // are not removed by clear().
        getDeviceShared()?.edit()?.putString(key, value)?.commit()
    }

    fun getSaveUserInfoString(key: String): String? {
        return getDeviceShared()?.getString(key, null)
    }

    /**
     * 保存APP图标数据
     */
    fun putIconList(key: String, value: String) {
        // An empty value removes the key, so getIconList then returns null rather than an empty
        // string.
        if (TextUtils.isEmpty(value)) {
            getIconShared()?.edit()?.remove(key)?.commit()
        } else {
            getIconShared()?.edit()?.putString(key, value)?.commit()
        }
    }

    fun getIconList(key: String): String? {
        return getIconShared()?.getString(key, null)
    }

    fun cleanIconList() {
        getIconShared()?.edit()?.clear()?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        getShared()?.edit()?.putBoolean(key, value)?.commit()
    }

    fun getBoolean(key: String): Boolean {
        return getShared()?.getBoolean(key, false) ?: false
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getShared()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putInt(key: String, value: Int) {
        getShared()?.edit()?.putInt(key, value)?.commit()
    }

    fun getInt(key: String): Int {
        // -1 marks a missing key or an unset application.
        return getShared()?.getInt(key, -1) ?: -1
    }

    fun clear() {
        // Only the general cache file is emptied; device and icon data are kept.
        getShared()?.edit()?.clear()?.apply()
    }

    fun getShared(): SharedPreferences? {
        return AppUtil.application?.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE)
    }

    fun getDeviceShared(): SharedPreferences? {
        return AppUtil.application?.getSharedPreferences(DEVICE_CACHE_FILE, Context.MODE_PRIVATE)
    }

    fun getIconShared(): SharedPreferences? {
        return AppUtil.application?.getSharedPreferences(ICON_CACHE_FILE, Context.MODE_PRIVATE)
    }
}
