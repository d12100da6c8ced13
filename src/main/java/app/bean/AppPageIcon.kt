package app.bean

import java.io.Serializable

/**
 * 客户端页面配置
 */
data class AppPageIcon(
    val AGENT_FOOT: List<PageIcon>? = null,
    val AGENT_FUNCTION: List<PageIcon>? = null,
    val CUSTOMER_FOOT: List<PageIcon>? = null,
    val CUSTOMER_FUNCTION: List<PageIcon>? = null,
    val AGENT_SC_TIP: List<PageIcon>? = null,  // 代理人收藏的小星星icon
    val AGENT_JF_TIP: List<PageIcon>? = null,  // 代理人积分商城的icon
    val ICON_JB: List<PageIcon>? = null,  // 代理人佣金提现页面的icon
) : Serializable
