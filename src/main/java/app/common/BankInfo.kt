/*
 * Pairs a logo resource ID with a background resource ID; equality and the hash use both, e.g.
 * logo=1, background=2 hashes to 31*1+2=33.
 */
package app.common

class BankInfo(val logo: Int, val background: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankInfo) return false
        if (logo != other.logo) return false
        if (background != other.background) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * logo + background
    }

    override fun toString(): String {
        return "BankInfo(logo=$logo, bg=$background)"
    }
}
