/*
 * Pairs a profit level with a statistics month, both kept as text and both required for equality.
 */
package app.bean

import java.io.Serializable

class ProfitLevel : Serializable {
    lateinit var profitLevel: String //盈利档次
    lateinit var statMonth //日期
            : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfitLevel) return false

        if (profitLevel != other.profitLevel) return false
        if (statMonth != other.statMonth) return false

        return true
    }

    /**
     * Folds profitLevel and then statMonth with multiplier 31; either field unassigned throws.
     */
    override fun hashCode(): Int {
        var result = profitLevel.hashCode()
        result = 31 * result + statMonth.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfitLevel(profitLevel=$profitLevel, statMonth=$statMonth)"
    }

}
