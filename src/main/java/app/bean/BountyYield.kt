/*
 * Holds one income-package record as ten late-initialised strings: codes, name, type, profit
 * level, brand, status, start and end times, month of expiry and type. All ten must be assigned
 * before equals, hashCode or toString runs, because reading an unassigned lateinit property throws
 * UninitializedPropertyAccessException. Dates and status stay raw text and are compared exactly.
 */
package app.bean

import java.io.Serializable

class BountyYield : Serializable {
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
    lateinit var expireMonth //本月到期
            : String
    lateinit var type //类型
            : String

    /**
     * Only another BountyYield can match. A ProfitYield holding identical values is still unequal
     * because it fails the is test.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BountyYield) return false

        if (packCode != other.packCode) return false
        if (packName != other.packName) return false
        if (packType != other.packType) return false
        if (profitLevel != other.profitLevel) return false
        if (brand != other.brand) return false
        if (status != other.status) return false
        if (effectTime != other.effectTime) return false
        if (expireTime != other.expireTime) return false
        if (expireMonth != other.expireMonth) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash. With packCode
     * "a" (hash 97) and packName "b" (hash 98), the first two steps give 31*97+98 = 3105.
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
        result = 31 * result + expireMonth.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BountyYield(packCode=$packCode, packName=$packName, packType=$packType, profitLevel=$profitLevel, brand=$brand, status=$status, effectTime=$effectTime, expireTime=$expireTime, expireMonth=$expireMonth, type=$type)"
    }

}
