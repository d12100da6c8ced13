/*
 * Builds one Restful client for the merchant server address, adds MerchantBizInterceptor once in
 * init, and creates API service proxies from that client.
 */
package com.dallanex.merchant.http

import com.tech.android.base.uikit.resful.Restful
import app.common.AppConfig
import app.http.RetrofitCallFactory

object ApiFactoryMer {

    private val baseUrl = "https://h5.merchant-app.example"
    private val restful = Restful(AppConfig.serverUrl(baseUrl), RetrofitCallFactory(AppConfig.serverUrl(baseUrl)))

    init {
        restful.addInterceptor(MerchantBizInterceptor())
    }

    fun <T> create(service: Class<T>): T {
        return restful.create(service)
    }
}
