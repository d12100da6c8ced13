/*
 * Holds one account's balance, name, origin, title and description, plus an expand flag, with
 * equality over all six. desc is the only constructor parameter without a default, so it must
 * always be passed.
 */
package app.bean

import java.io.Serializable

/**
 * 代理商账户、盈利
 */
class BrandInfo(//金额
        val balance: String = "0.00",
        //账户名称
        val accountName: String = "",
        //账户原属
        val origin: String = "",
        //标题
        var title: String = "TITLE",
        //详细说明
        val desc: String,
        //是否展开
        var isOpen: Boolean = true): Serializable {

    /**
     * title and isOpen are mutable and both take part. Flipping isOpen makes an object unequal to
     * a copy taken earlier and changes its hash. balance is compared as text, so "1.0" and "1.00"
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandInfo) return false
        if (balance != other.balance) return false
        if (accountName != other.accountName) return false
        if (origin != other.origin) return false
        if (title != other.title) return false
        if (desc != other.desc) return false
        if (isOpen != other.isOpen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + isOpen.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrandInfo(balance=$balance, accountName=$accountName, origin=$origin, title=$title, desc=$desc, isOpen=$isOpen)"
    }
}
