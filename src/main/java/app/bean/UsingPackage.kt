package app.bean

import java.io.Serializable

/**
 * 包使用情况
 */
data class UsingPackage(
        val profitYield: ProfitYield,
        val bountyYield: BountyYield,
        val hasM0Level: Boolean// 是否有m0层级
) : Serializable
