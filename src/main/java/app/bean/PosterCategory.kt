/*
 * A code and name pair; two categories are equal only when both strings match.
 */
package app.bean

import java.io.Serializable

class PosterCategory : Serializable {
    lateinit var dictCode: String
    lateinit var dictName: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterCategory) return false
        if (dictCode != other.dictCode) return false
        if (dictName != other.dictName) return false
        return true
    }

    /**
     * With dictCode "a" (97) and dictName "b" (98) the hash is 31*97+98 = 3105. Swapping the two
     * values gives 31*98+97 = 3135, so the order of fields matters.
     */
    override fun hashCode(): Int {
        var result = dictCode.hashCode()
        result = 31 * result + dictName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PosterCategory(dictCode=$dictCode, dictName=$dictName)"
    }
}
