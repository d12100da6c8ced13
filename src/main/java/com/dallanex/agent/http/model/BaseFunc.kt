/*
 * Serializable, mutable entry with a title, image, web URL or route path, tip badge, auth-check
 * flag and count.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class BaseFunc(
        var title: String? = "",
        var imagePath: String? = "",
        var imageResId: Int? = -1,
        var isWeb: String? = "N",
        /**
         * route path
         */
        var routerPath: String? = "",
        var url: String? = "",
        /**
         * 标志
         */
        var tipResId: Int? = -1,
        /**
         * 标志远程地址
         */
        var tipResUrl: String? = "",
        var isCheckAuth: Boolean = false,
        var countNum: String = ""
) : Serializable {
        /**
         * True only for an exact "Y"; null, "N" or a lowercase "y" give false.
         */
        fun isWeb_2(): Boolean {
                return "Y" == isWeb
        }
}
