/*
 * Holds the same ten income-package strings as BountyYield, here with type labelled as the expiry
 * type, but as a distinct class that never equals a BountyYield. Every lateinit field must be
 * assigned before equals, hashCode or toString is used.
 */
package app.bean

import java.io.Serializable

class ProfitYield : Serializable {
    lateinit var packCode //收益包代码
            : String
    lateinit var packName //收益包名称
            : String
    lateinit var packType //收益包类型
            : String
    lateinit var profitLevel //盈利档次
            : String
    lateinit var brand //所属品牌
            : String
    lateinit var status //状态
            : String
    lateinit var effectTime //起始时间
            : String
    lateinit var expireTime //到期时间
            : String
    lateinit var type //失效类型
            : String
    lateinit var expireMonth //本月到期
            : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfitYield) return false

        if (packCode != other.packCode) return false
        if (packName != other.packName) return false
        if (packType != other.packType) return false
        if (profitLevel != other.profitLevel) return false
        if (brand != other.brand) return false
        if (status != other.status) return false
        if (effectTime != other.effectTime) return false
        if (expireTime != other.expireTime) return false
        if (type != other.type) return false
        if (expireMonth != other.expireMonth) return false

        return true
    }

    /**
     * type is hashed before expireMonth, the reverse of BountyYield's order. The same ten values
     * therefore give different hashes in the two classes.
     */
    override fun hashCode(): Int {
        var result = packCode.hashCode()
        result = 31 * result + packName.hashCode()
        result = 31 * result + packType.hashCode()
        result = 31 * result + profitLevel.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + effectTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + expireMonth.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfitYield(packCode=$packCode, packName=$packName, packType=$packType, profitLevel=$profitLevel, brand=$brand, status=$status, effectTime=$effectTime, expireTime=$expireTime, type=$type, expireMonth=$expireMonth)"
    }

}
