/*
 * Caches the process Application, obtained lazily through reflection, and reads manifest meta-data
 * from it as strings. The meta-data readers rely on getApplication returning non-null.
 */
package app.util

import android.app.Application
import android.content.pm.PackageManager

/**
 * <p/>Description 用于管理Application对象
 */
object AppContextHolder {

    /**
     * Stays null after a failed lookup, so each later call retries.
     */
    private var application: Application? = null

    // 通过反射 ActivityThread.currentApplication() 获取当前 Application
    fun getApplication(): Application? {
        if (application == null) {
            try {
                // A static method, hence the null receiver; a null result fails the cast and is
                // caught below.
                val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
                this.application = application as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return application
    }

    /**
     * 获取application meta-data String
     */
    fun getMetaDataString(tag: String): String? {
        try {
            val packageManager = getApplication()!!.packageManager
            val info = packageManager.getApplicationInfo(getApplication()!!.packageName,
                    PackageManager.GET_META_DATA)
            // A key missing from the meta-data bundle returns null here.
            return info.metaData.getString(tag)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取application meta-data Int，并以String返回
     */
    fun getMetaDataInt(tag: String): String? {
        try {
            val packageManager = getApplication()!!.packageManager
            val info = packageManager.getApplicationInfo(getApplication()!!.packageName,
                    PackageManager.GET_META_DATA)
            // getInt returns 0 for a missing key, so an absent tag yields "0", not null.
            return info.metaData.getInt(tag).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

}
