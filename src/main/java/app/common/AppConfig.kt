/*
 * Holds mutable app-wide settings and resolves the server URL, where a system property overrides
 * the given default.
 */
package app.common

import android.app.Application

object AppConfig {
    var application: Application? = null
    var version: String = "1.0.0"
    var configVersion = 1

    /**
     * 接口服务地址：设置了系统属性 app.server.url 时，所有接口都发往该地址
     */
    fun serverUrl(defaultUrl: String): String = System.getProperty("app.server.url") ?: defaultUrl
}
