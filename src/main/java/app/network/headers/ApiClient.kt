/*
 * Holds one Restful client built on AppConfig.serverUrl(BASE_URL) with AppHeaders added as
 * interceptor, and creates API service implementations from it.
 */
package app.network.headers

import app.common.AppConfig
import app.http.RetrofitCallFactory
import com.tech.android.base.uikit.resful.Restful

object ApiClient {
    const val BASE_URL = "https://gateway.example"

    @JvmField
    val client = Restful(AppConfig.serverUrl(BASE_URL), RetrofitCallFactory(AppConfig.serverUrl(BASE_URL))).apply {
        addInterceptor(AppHeaders())
    }

    fun <T> createService(service: Class<T>): T = client.create(service)
}
