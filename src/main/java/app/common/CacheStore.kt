/*
 * Keeps string values in three private SharedPreferences files, one each for device data, icon
 * data and general cache, all opened through the application context held by AppConfig. Each prefs
 * getter returns null while that context is null. Every read, write and clear chains on that null,
 * so until the application is set, reads yield null and writes or clears do nothing. Writes use
 * commit, which blocks until the value is on disk. The two clear methods use apply, which returns
 * at once and writes in the background.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

/**
 * SharedPreferences 缓存仓库
 */
object CacheStore {
    // 缓存数据文件名
    private const val CACHE_FILE_NAME = "cache_file"
    private const val DEVICE_CACHE_FILE_NAME = "device_cache_file"
    private const val ICON_CACHE_FILE_NAME = "icon_cache_file"

    /**
     * Reopening the file by name on each call is how every accessor reaches the same data, since
     * the system hands back one shared instance per file name.
     */
    fun getDevicePrefs(): SharedPreferences? {
        val context = AppConfig.application
        if (context != null) {
            return context.getSharedPreferences(
                DEVICE_CACHE_FILE_NAME, Context.MODE_PRIVATE
            )
        }
        return null
    }

    fun getDeviceValue(key: String): String? {
        getDevicePrefs()?.let {
            return it.getString(key, null)
        }
        return null
    }

    fun getIconValue(key: String): String? {
        getIconPrefs()?.let {
            return it.getString(key, null)
        }
        return null
    }

    fun getIconPrefs(): SharedPreferences? {
        val context = AppConfig.application
        if (context != null) {
            return context.getSharedPreferences(ICON_CACHE_FILE_NAME, Context.MODE_PRIVATE)
        }
        return null
    }

    fun getDeviceString(key: String): String? {
        getDevicePrefs()?.let {
            return it.getString(key, null)
        }
        return null
    }

    fun getCachePrefs(): SharedPreferences? {
        val context = AppConfig.application
        if (context != null) {
            return context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE)
        }
        return null
    }

    /**
     * 清空缓存
     */
    fun clearCache() {
       getCachePrefs()?.edit()?.clear()?.apply()
    }

    fun putDeviceValue(key: String, value: String) {
        getDevicePrefs()?.let {
            it.edit().putString(key, value).commit()
        }
    }

    fun putIconValue(key: String, value: String) {
        getIconPrefs()?.let {
            // An empty value deletes the key instead of storing an empty string, so a later
            // getIconValue returns null for it.
            if (TextUtils.isEmpty(value)) {
                it.edit().remove(key).commit()
            } else {
                it.edit().putString(key, value).commit()
            }
        }
    }

    fun putDeviceString(key: String, value: String) {
        getDevicePrefs()?.let {
            it.edit().putString(key, value).commit()
        }
    }


    /**
     * 清空图标缓存
     */
    fun clearIconCache() {
       getIconPrefs()?.edit()?.clear()?.apply()
    }

    fun putCacheValue(key: String, value: String) {
        getCachePrefs()?.let {
            it.edit().putString(key, value).commit()
        }
    }
}
