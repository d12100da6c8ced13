package com.dallanex.agent.http.model

import java.io.Serializable

/**
 *描述: 品牌资金账户对象
 */
data class BrandAccount(val jhAcc: List<BrandInfo>?, val originAcc: List<BrandInfo>?)
    : Serializable
