package app.bean

import java.io.Serializable

/**
 * 小程序菜单开关
 */
data class OptionSwitch(
        val UK_AGENT_MENU_JQHD: Boolean,
        val UK_AGENT_MENU_HKBL: Boolean,
        val UK_AGENT_MENU_JHDS: Boolean,
        val UK_AGENT_MENU_WDDD: Boolean
) : Serializable
