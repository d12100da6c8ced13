/*
 * One branch's monthly active count, name and number, together with a list of SubAgentActInfo
 * entries. All four fields are lateinit and must be set before the object is compared or printed.
 */
package app.bean

import java.io.Serializable

class RankingAct : Serializable {
    lateinit var actNum: String //当月活跃
    lateinit var agentName: String //所在分支名称
    lateinit var agentNo: String //分支编号
    lateinit var list: List<SubAgentActInfo>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingAct) return false

        if (actNum != other.actNum) return false
        if (agentName != other.agentName) return false
        if (agentNo != other.agentNo) return false
        // List equality checks elements in order and relies on SubAgentActInfo's own equals.
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actNum.hashCode()
        result = 31 * result + agentName.hashCode()
        result = 31 * result + agentNo.hashCode()
        // The list's hash combines its elements in order, so reordering the list changes the
        // result.
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "RankingAct(actNum=$actNum, agentName=$agentName, agentNo=$agentNo, list=$list)"
    }
}
