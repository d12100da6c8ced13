/*
 * Wraps a single addFlag string. Equality, hash and text form all come from it alone, and each one
 * throws if addFlag was never assigned.
 */
package app.bean

import java.io.Serializable

class CanAddCard : Serializable {
    lateinit var addFlag: String // 可否添加

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanAddCard) return false

        if (addFlag != other.addFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is exactly addFlag's own hash, with no multiplier.
        return addFlag.hashCode()
    }

    override fun toString(): String {
        return "CanAddCard(addFlag=$addFlag)"
    }
}
