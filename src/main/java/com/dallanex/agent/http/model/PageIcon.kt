package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * The type getter joins role, page and icon with underscores on every read, e.g. Home, Switch,
 * HKBL gives Home_Switch_HKBL.
 */
data class PageIcon(
    val ownerRole: String,      //角色 Home,Report
    val pageType: String,       //页面类型 Switch：应用开关
    val iconType: String,       //图标类型 HKBL，JHDS，WDDD，JQHD
    val iconTypeName: String,   //图标类型名称 海关报备，集货打单，线下订单，精准获单
    val iconUrl: String,        //图标URL
    val fontColor: String       //字体颜色配色 红色：#FE1E1D,橙色：#FF680B,绿色：#14C59C,蓝色：#1B8EF3,紫色：#7566FF,粉色：#FF5296
): Serializable {
    /**
     * 由角色、页面类型和图标类型拼成的标识
     */
    val type: String
        get() = "${ownerRole}_${pageType}_$iconType"

}
