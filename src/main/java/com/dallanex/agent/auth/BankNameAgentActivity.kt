/*
 * Shows bank names fetched once from the gateway and returns the tapped one to the caller.
 * loadBanks appends the response to bankList, which serves as the unfiltered source for the search
 * button. Each search builds a filtered copy and rebuilds the rows through refreshBanks. Tapping a
 * row sets RESULT_OK with bankName and bankCode extras and finishes, which matches what
 * AuthAgentActivity's bank launcher reads.
 */
package com.dallanex.agent.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityBankNameQueryBinding
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.LineDecoration
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.bean.BankInfo
import gateway.api.GatewayApi
import ui.helper.ActivityUiHelper

@Route(
    path = "/agent/auth/BankNameAgentActivity",
)
class BankNameAgentActivity : AbsListActivity() {

    /**
     * Holds every bank from the load. Searches only read it, so clearing the keyword brings back
     * the full list without another request.
     */
    var bankList: MutableList<BankInfo> = mutableListOf()

    override val binding: ActivityBankNameQueryBinding
        get() = super.binding as ActivityBankNameQueryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.inputSearchWord.setHint("请输入开户行名称")

        // The empty view starts hidden.
        binding.emptyView.visibility = View.GONE

        binding.recyclerView.addItemDecoration(LineDecoration(this, LinearLayoutManager.VERTICAL, 0))
        // Same 800 ms debounce, measured from the previous click whether or not that click was
        // accepted.
        var lastSearchClick = 0L
        binding.tvSearch.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - lastSearchClick
            lastSearchClick = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (interval < 800L) {
                return@setOnClickListener
            }
            val keyword = binding.inputSearchWord.getTextWithoutSpace()
            if (TextUtils.isEmpty(keyword)) {
                refreshBanks(bankList)
            } else {
                val list = mutableListOf<BankInfo>()
                for (item in bankList) {
                    // Matching is a case-sensitive substring test on the bank name. For example,
                    // keyword "Bank" keeps only names that contain that exact text.
                    if (item.bankName.contains(keyword!!)) {
                        list.add(item)
                    }
                }
                refreshBanks(list)
            }
        }

        loadBanks()
    }

    fun loadBanks() {
        ApiClient.createService(GatewayApi::class.java).findBankNames().enqueue(
            LambdaCallback({list ->
                bankList.addAll(list ?: emptyList())
                // The response is also shown directly; a null response reaches refreshBanks as
                // null.
                refreshBanks(list)
            }, {e ->
                ActivityUiHelper.showError(this, e)
                // After an error the list is updated with null instead of keeping any previous
                // items.
                refreshBanks(null)
            })
        )
    }

    /**
     * Wraps each bank in a BankNameItem. A null list is passed to updateItems as null rather than
     * as an empty list.
     */
    private fun refreshBanks(list: List<BankInfo>?) {
        if (list == null) {
            updateItems(null)
            return
        }
        val items = mutableListOf<BankNameItem>()
        for ((index, item) in list.withIndex()) {
            items.add(BankNameItem(item))
        }
        updateItems(items)
    }

    /**
     * Pull-to-refresh is off, so the list loads only once, from onCreate.
     */
    override fun enableRefresh(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_bank_name_query

    override fun getToolbarTitle(): String = "开户行"

    /**
     * Binds one bank row and keeps that bank for the row's click handler.
     */
    inner class BankNameItem(private val bankItem: BankInfo) : UiDataItem<BankInfo, UiViewHolder>(bankItem) {

        override fun onBindData(holder: UiViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_bank_name).setText(bankItem.bankName)

            holder.view.setOnClickListener { v ->
                val intent = Intent()
                intent.putExtra("bankName", bankItem.bankName)
                intent.putExtra("bankCode", bankItem.bankCode)
                // setResult and finish act on the enclosing activity because the item is an inner
                // class.
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        override fun getItemLayoutRes(): Int = R.layout.item_bank_agent
    }
}
