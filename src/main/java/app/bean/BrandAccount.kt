/*
 * Groups two nullable lists of BrandInfo, jhAcc and originAcc, and compares accounts by the
 * contents of those lists.
 */
package app.bean

import java.io.Serializable

class BrandAccount : Serializable {
    var jhAcc
            : List<BrandInfo?>? = null
    var originAcc
            : List<BrandInfo?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandAccount) return false

        // List equality is element by element and depends on order; two null lists are equal, and
        // null elements are allowed.
        if (jhAcc != other.jhAcc) return false
        if (originAcc != other.originAcc) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0 to the hash.
        var result = jhAcc?.hashCode() ?: 0
        result = 31 * result + (originAcc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrandAccount(jhAcc=$jhAcc, originAcc=$originAcc)"
    }

}
