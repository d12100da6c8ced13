package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * 描述: 奖励收益对象
 */
data class BountyYield(

        /**
         * 奖励信息编号
         */
        val packCode: String,

        /**
         * 奖励包名称
         */
        val packName: String,
        /**
         * 奖励包类型
         */
        val packType: String,
        /**
         * 收益级别
         */
        val profitLevel: String,
        /**
         * 产品品牌
         */
        val brand: String,
        /**
         * 生效状态
         */
        val status: String,
        /**
         * 生效时间
         */
        val effectTime: String,
        /**
         * 失效时间
         */
        val expireTime: String,
        /**
         * 失效月
         */
        val expireMonth: String,
        /**
         * 激活状态
         */
        val type: String
) : Serializable
