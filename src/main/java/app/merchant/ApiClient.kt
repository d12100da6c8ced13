/*
 * Builds one Restful client on the server URL that AppConfig derives from BASE_URL, with
 * HeaderInterceptor attached, and creates every service from it.
 */
package app.merchant

import app.common.AppConfig
import app.http.RetrofitCallFactory
import com.tech.android.base.uikit.resful.Restful

object ApiClient {

    const val BASE_URL = "https://h5.merchant.example"

    private val restful = Restful(
        AppConfig.serverUrl(BASE_URL),
        RetrofitCallFactory(AppConfig.serverUrl(BASE_URL))
    ).apply { addInterceptor(HeaderInterceptor()) }

    fun <T: Any> createService(service: Class<T>): T = restful.create(service)

}
