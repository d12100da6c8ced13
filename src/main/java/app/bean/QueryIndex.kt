/*
 * A selectable item made of a code, a name and a checked flag that starts false.
 */
package app.bean

import java.io.Serializable

class QueryIndex : Serializable {
    lateinit var code: String
    lateinit var name: String
    var checked = false
    /**
     * checked takes part in equality. A checked item and an unchecked item with the same code
     * differ, so List.indexOf or contains finds only an entry in the same state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryIndex) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (checked != other.checked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // The Boolean adds 1231 when checked and 1237 when not.
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "QueryIndex(code=$code, name=$name, checked=$checked)"
    }
}
