/*
 * Wraps one picture URL. Two instances are equal only when the URL strings match exactly,
 * including case and any trailing characters.
 */
package app.bean

import java.io.Serializable

class PosterInfo : Serializable {
    lateinit var picUrl: String
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterInfo) return false

        if (picUrl != other.picUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return picUrl.hashCode()
    }

    override fun toString(): String {
        return "PosterInfo(picUrl=$picUrl)"
    }
}
