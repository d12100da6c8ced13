/*
 * Supplies identifying headers for agent requests: getHeaders overrides the BizInterceptor method,
 * and getWebCookie builds the same values plus the parent agent number for web pages. Both read
 * the token and push id again on every call, so a login or logout shows up in the next map that is
 * built.
 */
package com.dallanex.agent.http

import android.os.Build

import app.profile.AccountManager
import com.dallanex.common.http.BizInterceptor
import com.dallanex.common.utils.AppUtil
import com.dallanex.common.utils.Storage

import java.util.HashMap

/**
 * 代理商业务拦截器
 */
class AgentBizInterceptor : BizInterceptor() {

    override fun getHeaders(): Map<String, String> {
        val headMap = HashMap<String, String>()
        headMap["deviceType"] = "ANDROID"
        headMap["appVersion"] = AppUtil.appVersionName
        headMap["systemVersion"] = Build.VERSION.RELEASE
        headMap["appCode"] = "UK_AGENT_ANDROID"
        headMap["brand"] = "UK"
        headMap["deviceModel"] = Build.BRAND.plus(" ").plus(Build.MODEL)
        headMap["imei"] = Storage.getJPushId()
        // A missing token becomes an empty string, so the header is still present when no one is
        // logged in.
        headMap["token"] = AccountManager.getAuthToken().orEmpty()
        return headMap

    }

    fun getWebCookie(): Map<String, String> {
        val headMap = HashMap<String, String>()
        headMap["deviceType"] = "ANDROID"
        headMap["appVersion"] = AppUtil.appVersionName
        headMap["systemVersion"] = Build.VERSION.RELEASE
        headMap["appCode"] = "UK_AGENT_ANDROID"
        headMap["brand"] = "UK"
        // Falls back to an empty string when there is no profile, no agent info or no parent
        // number, so every returned map holds this key.
        headMap["parentAgentNo"]=AccountManager.getUserProfile()?.agentInfo?.parentAgentNo ?: ""
        headMap["deviceModel"] = Build.BRAND.plus(" ").plus(Build.MODEL)
        headMap["imei"] = Storage.getJPushId()
        headMap["token"] = AccountManager.getAuthToken().orEmpty()
        return headMap
    }
}
