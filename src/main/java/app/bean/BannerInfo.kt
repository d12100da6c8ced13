/*
 * Holds one banner entry made of five strings and gives it value semantics. Two instances are
 * equal, hash alike and print alike when all five fields match. Nothing inherited from BannerMo
 * takes part in the comparison.
 */
package app.bean

import com.tech.android.ui.banner.BannerMo
import java.io.Serializable

class BannerInfo(private val appCode: String,//轮播图 公告 所属接口code
                 private val id: String,
                 val name: String,
                 val path: String,
                 private val createTime: String) : BannerMo(), Serializable {
    /**
     * The identity check returns early, and null or any object that is not a BannerInfo fails the
     * is test and returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerInfo) return false
        if (appCode != other.appCode) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (createTime != other.createTime) return false
        return true
    }

    /**
     * Fields are folded in declaration order with a multiplier of 31, so swapping the values of
     * two fields changes the hash; overflow just wraps around.
     */
    override fun hashCode(): Int {
        var result = appCode.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerInfo(appCode=$appCode, id=$id, name=$name, path=$path, createTime=$createTime)"
    }
}
