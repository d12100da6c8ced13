/*
 * Shows an activation ranking, either direct or national, chosen by a radio group. onCreate once,
 * and each change of the group, call loadRanking. loadRanking numbers its request so that only the
 * reply to the latest one is drawn. showRanking puts the agent's own name and count at the top,
 * the first three entries on the podium views and the rest in the adapter, numbered from 4.
 */
package com.dallanex.agent.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MoneyFormatter
import app.http.LambdaCallback
import app.network.headers.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityActivateRankingAgentBinding
import com.dallanex.agent.http.api.home.HomeAgentApi
import com.dallanex.agent.http.model.RankingAct
import com.dallanex.agent.http.model.SubAgentActInfo
import com.dallanex.common.ui.component.BaseActivity
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import ui.helper.showError

/**
 * 激活排行: the activations of the agent's direct sub-agents (直属榜) or of all agents (全国榜), the
 * first three on the podium and the others in a list below, with the agent's own count.
 */
@Route(path = "/agent/home/ActivateRankingAgentActivity")
class ActivateRankingAgentActivity : BaseActivity() {

    /**
     * Created on first use, which is in onCreate when it is set on the list.
     */
    private val adapter by lazy { UiAdapter(this) }

    /**
     * Counts the requests sent. Each reply compares its own number with this one to see whether a
     * newer request has started.
     */
    private var rankingRequest = 0

    override val binding: ActivityActivateRankingAgentBinding
        get() = super.binding as ActivityActivateRankingAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_activate_ranking_agent)
        binding.actionBack.setOnClickListener { finish() }
        binding.rankingOtherInfo.layoutManager = LinearLayoutManager(this)
        binding.rankingOtherInfo.adapter = adapter
        binding.rankingTypeRg.setOnCheckedChangeListener { _, checkedId ->
            loadRanking(if (checkedId == R.id.national_list_type) "NATIONAL" else "DIRECT")
        }
        // The first load follows whichever button is checked in the layout.
        loadRanking(if (binding.nationalListType.isChecked) "NATIONAL" else "DIRECT")
    }

    private fun loadRanking(actType: String) {
        // For example, a switch to national (request 2) and then back to direct (request 3): if
        // the national reply arrives last, 2 is not 3 and it is dropped. Failures show their error
        // whatever their number.
        val request = ++rankingRequest
        ApiClient.createService(HomeAgentApi::class.java).queryRankingAct(actType)
            .enqueue(LambdaCallback({ if (request == rankingRequest) showRanking(it) }, { showError(it) }))
    }

    private fun showRanking(ranking: RankingAct) {
        binding.agentSelfInfo.text = ranking.agentName
        binding.agentSelfActCount.text = ranking.actNum
        val podium = listOf(
            Triple(binding.rankingNo1Info, binding.agentNameNo1, binding.agentActCountNo1),
            Triple(binding.rankingNo2Info, binding.agentNameNo2, binding.agentActCountNo2),
            Triple(binding.rankingNo3Info, binding.agentNameNo3, binding.agentActCountNo3)
        )
        // A place with nobody on it keeps its room on the podium.
        podium.forEachIndexed { i, (place, name, count) ->
            val info = ranking.list.getOrNull(i)
            place.visibility = if (info == null) View.INVISIBLE else View.VISIBLE
            name.text = info?.agentName ?: ""
            count.text = info?.count ?: ""
        }
        adapter.clearItems()
        // The remaining entries are numbered by place. Index 0 after the drop is place 4, so a
        // list of five gives rows 4 and 5.
        adapter.addItems(ranking.list.drop(3).mapIndexed { i, info -> RankingItem(i + 4, info) }, true)
        // The empty view shows only when nobody is ranked. With one to three entries the list
        // below is empty, but the podium shows them.
        binding.emptyView.visibility = if (ranking.list.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class RankingItem(private val place: Int, info: SubAgentActInfo) :
        UiDataItem<SubAgentActInfo, UiViewHolder>(info) {
        override fun getItemLayoutRes(): Int = R.layout.item_ranking_info

        override fun onBindData(holder: UiViewHolder, position: Int) {
            // The place comes from the constructor, not from the adapter position.
            holder.itemView.findViewById<TextView>(R.id.ranking_item_no).text = place.toString()
            holder.itemView.findViewById<TextView>(R.id.ranking_item_name).text = data.agentName
            // The phone number is shown through MoneyFormatter.maskPhone, not as received.
            holder.itemView.findViewById<TextView>(R.id.rangking_item_num).text = MoneyFormatter.maskPhone(data.phoneNo)
            holder.itemView.findViewById<TextView>(R.id.ranking_item_count).text = data.count
        }
    }
}
