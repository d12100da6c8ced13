/*
 * Holds key strings whose values equal their own names, plus a default banner record whose first
 * field matches the appCode header sent by AgentBizInterceptor.
 */
package com.dallanex.agent

import com.dallanex.agent.http.model.BannerInfo

object AgentConstants{
    const val JH = "JH"
    const val TITLE = "TITLE"
    const val BRAND = "BRAND"
    const val APP_FILE_LOG = "APP_FILE_LOG"
    const val AUTH_LETTER = "AUTH_LETTER"
    const val ACCOUNT_LIST = "ACCOUNT_LIST"
    const val HOME_PAGE = "HOME_PAGE"
    const val SETTLE_CARD = "SETTLE_CARD"
    /* 学院模块的页面 */
    const val COLLEGE_HOME = "COLLEGE_HOME"

    /* Banner 首页 */
    val bannerDefault = BannerInfo("UK_AGENT_ANDROID", "", "", "", "")
}
