/*
 * Builds one Restful client for the agent host, resolved through AppConfig.serverUrl, with
 * AgentBizInterceptor attached, and hands out service proxies from it.
 */
package com.dallanex.agent.http

import com.tech.android.base.uikit.resful.Restful
import app.common.AppConfig
import app.http.RetrofitCallFactory

object ApiFactoryAgent {

    private const val baseUrl = "https://h5.payments.example"

    private val restful = Restful(AppConfig.serverUrl(baseUrl),RetrofitCallFactory(AppConfig.serverUrl(baseUrl))).apply {
        addInterceptor(AgentBizInterceptor())
    }

    fun <T> create(service: Class<T>): T {
        return restful.create(service)
    }

}
