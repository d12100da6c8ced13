/*
 * Serializable brand account entry whose balance is kept as a string defaulting to "0.00"; every
 * field but desc has a default, so callers must always pass desc.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class BrandInfo(
        /**
         * 余额
         */
        val balance: String = "0.00",
        /**
         * 品牌商名称
         */
        val accountName: String = "",
        /**
         * 账户名称
         */
        val origin: String = "",
        /**
         * 品牌商名称
         */
        var title: String = "TITLE",
        /**
         * 品牌商描述
         */
        var desc: String,

        var isOpen: Boolean = true
) : Serializable
