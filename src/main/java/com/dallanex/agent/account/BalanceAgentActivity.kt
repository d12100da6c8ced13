/*
 * Shows the agent's account balances as a two-column list split into two groups, brand accounts
 * and JH accounts, each led by a header entry. Each onResume fetches balances through AgentApi.
 * onBalanceLoaded rebuilds displayItems, which is what is shown, and allItems, the full copy kept
 * for re-expanding. showItems wraps each BrandInfo as a TitleItem or AccountItem and hands the
 * result to updateItems. Tapping a title toggles its group through setGroupExpanded, and tapping
 * an account with a nonzero balance opens the brand account screen with that account's name and
 * origin.
 */
package com.dallanex.agent.account

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.agent.AgentApi
import app.bean.BrandAccount
import app.bean.BrandInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.common.databinding.ActivityListBinding
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.LineDecoration
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.common.Router
import app.common.ValidationUtils

@Route(path = "/agent/account/BalanceActivity")
class BalanceAgentActivity : AbsListActivity() {

    /**
     * Casts the base class's binding, so the layout behind it must be an ActivityListBinding or
     * this getter throws.
     */
    override val binding: ActivityListBinding
        get() = super.binding as ActivityListBinding

    /**
     * Full list from the last successful load, headers included; setGroupExpanded copies accounts
     * back from here when a group is reopened, and it holds the same BrandInfo objects as
     * displayItems.
     */
    private val allItems = mutableListOf<BrandInfo>()
    /**
     * Entries currently shown, in display order; collapsing a group removes accounts from here
     * only.
     */
    private val displayItems = mutableListOf<BrandInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.changeSubTitleText(true, "收益统计")
        // The toolbar subtitle action opens the earnings web page.
        binding.toolBar.setOnActionSubTitleCallBack {
            openEarnWeb()
        }
        binding.contentLoading.show()
        binding.recyclerView.addItemDecoration(
            LineDecoration(
                this,
                LinearLayout.VERTICAL,
                com.dallanex.common.R.drawable.shape_divider_10_line,
                0
            )
        )
    }

    private fun openEarnWeb() {
        Router.openWebPage(
            this,
            "/agent/web/WebAgentActivity",
            "https://h5.agentportal.example/app-agent-uk/earn"
        )
    }

    override fun getToolbarTitle(): String = "账户余额"

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so balances are current after returning from an account screen;
        // setPage(1) resets the base list's paging before the request.
        setPage(1)
        loadBalance()
    }

    override fun enableRefresh() = false

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Lays the entries out in two columns.
        return GridLayoutManager(this, 2)
    }

    private fun loadBalance() {
        ApiClient.createService(AgentApi::class.java)
            .getAccountOriginBalance()
            .enqueue(LambdaCallback(::onBalanceLoaded, ::onBalanceError))
    }

    /**
     * Both lists are cleared first so repeated loads don't duplicate entries. Headers are added
     * even when brandAccount or its lists are null, so a successful load always shows at least two
     * entries. Null accounts are dropped, and each account's title is set to its group tag, which
     * the filters in setGroupExpanded and the flag in AccountItem read.
     */
    private fun onBalanceLoaded(brandAccount: BrandAccount?) {
        displayItems.clear()
        allItems.clear()

        displayItems.add(BrandInfo(origin = "BRAND", desc = "品牌账户"))
        brandAccount?.originAcc?.filterNotNull()?.forEach {
            it.title = "BRAND"
            displayItems.add(it)
        }

        displayItems.add(BrandInfo(origin = "JH", desc = "聚合账户"))
        brandAccount?.jhAcc?.filterNotNull()?.forEach {
            it.title = "JH"
            displayItems.add(it)
        }

        allItems.addAll(displayItems)

        showItems(displayItems)
    }

    /**
     * The throwable is not shown; passing null makes showItems call updateItems(null).
     */
    private fun onBalanceError(throwable: Throwable) {
        showItems(null)
    }

    private fun showItems(list: List<BrandInfo>?) {
        // Null or empty input clears the list through updateItems(null).
        if (list.isNullOrEmpty()) {
            updateItems(null)
            return
        }
        val itemList = mutableListOf<UiDataItem<*, out UiViewHolder?>>()
        list.forEach {
            // Only entries whose title is exactly TITLE become header rows; every other entry is
            // drawn as an account.
            if ("TITLE" == it.title) {
                itemList.add(TitleItem(it))
            } else {
                itemList.add(AccountItem(it))
            }
        }
        updateItems(itemList)
    }

    private fun isJhItem(item: BrandInfo): Boolean {
        return "JH" == item.title
    }

    // Expands or collapses the accounts listed under the group title with the given origin
    private fun setGroupExpanded(origin: String?, isOpen: Boolean) {
        if ("JH" == origin) {
            if (isOpen) {
                // Inserts right after the JH header: with displayItems [BRAND, b1, b2, JH],
                // indexOfFirst gives 3 and the accounts go in at 4. If no entry has origin JH,
                // indexOfFirst returns -1 and the insert lands at 0.
                val index = displayItems.indexOfFirst { it.origin == "JH" } + 1
                val jhItems = allItems.filter { it.title == "JH" }
                displayItems.addAll(index, jhItems)
            } else {
                // Removes every entry tagged JH from the shown list; allItems still holds them for
                // reopening.
                displayItems.removeAll { isJhItem(it) }
            }
        } else {
            if (isOpen) {
                // Same insert rule as the JH branch, placing after the BRAND header every entry in
                // allItems not tagged TITLE or JH.
                val index = displayItems.indexOfFirst { it.origin == "BRAND" } + 1
                val jhItems = allItems.filterNot { it.title == "TITLE" || it.title == "JH" }
                displayItems.addAll(index, jhItems)
            } else {
                val jhItems = displayItems.filterNot { it.title == "TITLE" || it.title == "JH" }
                displayItems.removeAll(jhItems)
            }
        }

        // Redraws the whole list from displayItems after each change.
        showItems(displayItems)
    }

    inner class TitleItem(val item: BrandInfo) :
        UiDataItem<BrandInfo, UiViewHolder>(item) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val itemView = holder.itemView
            val nameView = itemView.findViewById<TextView>(R.id.title_name)
            val arrowView = itemView.findViewById<ImageView>(R.id.item_arrow)
            nameView.text = item.desc
            // An open group shows the down arrow and a closed one the up arrow.
            arrowView.setImageResource(if (item.isOpen) R.drawable.app_arrow_down_1 else R.drawable.app_arrow_up_1)
            // A new listener is made on each bind, so its lastClick starts at 0 and the first tap
            // after a bind always passes the 800 ms check.
            holder.view.setOnClickListener(object : View.OnClickListener {
                private var lastClick: Long = 0

                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val fastClick = now - lastClick

                    // lastClick is updated even for ignored taps, so taps spaced under 800 ms
                    // apart keep being ignored until a gap of at least 800 ms occurs.
                    lastClick = System.currentTimeMillis()

                    // Ignore taps within 800 ms of the previous one
                    if (fastClick < 800) {
                        return
                    }

                    // The flag is flipped and the header refreshed before setGroupExpanded
                    // rebuilds the group from the new state.
                    item.isOpen = !item.isOpen
                    refreshItem()
                    setGroupExpanded(item.origin, item.isOpen)
                }
            })
        }

        override fun getItemLayoutRes() = R.layout.agent_item_brand_title

    }

    inner class AccountItem(val item: BrandInfo) :
        UiDataItem<BrandInfo, UiViewHolder>(item) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val itemView = holder.itemView

            val flagView = itemView.findViewById<ImageView>(R.id.account_item_flag)
            val brandView = itemView.findViewById<ImageView>(R.id.account_item_brand)
            val nameView = itemView.findViewById<TextView>(R.id.account_name)
            val descView = itemView.findViewById<TextView>(R.id.account_desc)
            val amountView = itemView.findViewById<TextView>(R.id.account_amount)
            val arrowView = itemView.findViewById<View>(R.id.item_arrow)

            // JH accounts show the flag; INVISIBLE keeps its space so the rows line up.
            flagView.visibility = if ("JH" == item.title) View.VISIBLE else View.INVISIBLE

            // Maps the account origin to its logo; any unlisted origin, null included, gets the
            // default image.
            brandView.setImageResource(
                when (item.origin) {
                    "JL" -> R.drawable.agent_account_brand_jl
                    "LD" -> R.drawable.agent_account_brand_ld
                    "SD" -> R.drawable.agent_account_brand_sd
                    "ZF" -> R.drawable.agent_account_brand_zf
                    "LKL" -> R.drawable.agent_account_brand_lkl
                    "DIVVY" -> R.drawable.agent_account_jh_dividend
                    "COMPRE" -> R.drawable.agent_account_jh_integrated
                    else -> R.drawable.agent_account_def
                }
            )
            nameView.text = item.accountName
            descView.text = item.desc
            amountView.text = ValidationUtils.formatMoney(item.balance)
            // isZero is decided at bind time and captured by the click listener below, so a zero
            // balance both hides the arrow and makes taps do nothing.
            val isZero = ValidationUtils.isZeroAmount(item.balance)
            if (isZero) {
                arrowView.visibility = View.INVISIBLE
            } else {
                arrowView.visibility = View.VISIBLE
            }

            holder.view.setOnClickListener(object : View.OnClickListener {
                private var lastClick: Long = 0

                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val fastClick = now - lastClick

                    lastClick = System.currentTimeMillis()

                    // Ignore taps within 800 ms of the previous one
                    if (fastClick < 800) {
                        return
                    }

                    if (!isZero) {
                        // The target screen receives the account name and the account's origin
                        // under the key brand.
                        val bl = Bundle()
                        bl.putString("accountName", item.accountName)
                        bl.putString("brand", item.origin)
                        Router.navigate(
                            this@BalanceAgentActivity,
                            "/agent/account/BrandAccountActivity",
                            bl
                        )
                    }
                }
            })

        }

        override fun getItemLayoutRes() = R.layout.agent_item_brand

    }

}
