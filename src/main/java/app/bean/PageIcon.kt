/*
 * Serializable icon configuration entry whose lookupKey joins ownerRole, pageType and iconType
 * into one string key.
 */
package app.bean

import java.io.Serializable

/**
 * 客户端页面的icon的配置
 */
data class PageIcon(
        val ownerRole: String,
        val pageType: String,
        val iconType: String,  // icon类型 ： 图片icon还是字体icon
        val iconTypeName: String,
        val iconUrl: String,  // 图片的专属链接
        val fontColor: String  //字体icon的颜色
) : Serializable {
        /**
         * Joins with underscores, e.g. ownerRole A, pageType B, iconType C gives A_B_C.
         */
        val lookupKey: String
                get() = "${ownerRole}_${pageType}_${iconType}"
}
