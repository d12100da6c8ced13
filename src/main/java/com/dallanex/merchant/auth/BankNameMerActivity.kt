/*
 * Lets the user pick an opening bank from the head-bank list returned by getHeadBankList, with an
 * optional keyword filter. The full download is kept in bankList. Each search rebuilds the shown
 * items from that list, and an empty keyword shows everything. Tapping a row returns the bank's
 * name and code to the caller with RESULT_OK and finishes the screen.
 */
package com.dallanex.merchant.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.gateway.UserApi
import app.model.Bank
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.LineDecoration
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityListWithQueryBinding
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/auth/BankNameMerActivity")
class BankNameMerActivity : AbsListActivity() {
    /**
     * Holds the unfiltered list that every filter reads. It is only ever appended to, so a search
     * made before the load finishes works on an empty list.
     */
    @JvmField
    var bankList: MutableList<Bank> = ArrayList<Bank>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.inputSearchWord.hint = "请输入开户行名称"
        binding.recyclerView.addItemDecoration(LineDecoration(this, 1, 0))
        loadContent()
        // 处理搜索事件
        binding.inputSearchWord.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterBanks()
            }
            false
        }
        var lastClickTime = 0L
        binding.tvSearch.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - lastClickTime
            lastClickTime = System.currentTimeMillis()
            // 800 毫秒内的重复点击不处理
            if (interval < 800L) return@setOnClickListener
            filterBanks()
        }
    }

    override val binding: ActivityListWithQueryBinding
        get() = super.binding as ActivityListWithQueryBinding

    private fun loadContent() {
        ApiClient.createService(UserApi::class.java).getHeadBankList()
            .enqueue(LambdaCallback({ list: List<Bank>? ->
                bankList.addAll(list ?: emptyList())
                populateList(list)
            }, { error ->
                ActivityUiHelper.showError(this, error)
                // On failure the list is cleared through updateItems(null) after the error is
                // shown.
                populateList(null)
            }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_with_query
    }

    override fun getToolbarTitle(): String {
        return "开户行"
    }

    /**
     * Refresh is turned off, so the request in onCreate is the only load.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    /**
     * A null list goes to updateItems as null. Otherwise each bank becomes one BankItem, so an
     * empty list gives an empty item list.
     */
    private fun populateList(list: List<Bank>?) {
        if (list == null) {
            updateItems(null)
            return
        }
        val items: MutableList<BankItem> = ArrayList<BankItem>()
        for (bank in list) {
            items.add(BankItem(bank))
        }
        updateItems(items)
    }

    inner class BankItem(val bank: Bank) : UiDataItem<Bank, UiViewHolder>(bank) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_bank_name).setText(bank.bankName)
            // The counter lives in each bind, so a rebound row starts a fresh 800 ms guard.
            var lastClickTime = 0L
            holder.getView().setOnClickListener {
                val now = System.currentTimeMillis()
                val interval = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return@setOnClickListener
                val data = Intent()
                data.putExtra("bankName", bank.bankName)
                data.putExtra("bankCode", bank.bankCode)
                // The caller reads the extras "bankName" and "bankCode" from the RESULT_OK intent.
                this@BankNameMerActivity.setResult(RESULT_OK, data)
                this@BankNameMerActivity.finish()
            }
        }

        override fun getItemLayoutRes(): Int {
            return R.layout.item_bank_mer
        }

    }

    fun filterBanks() {
        val word = binding.inputSearchWord.getTextWithoutSpace()
        // An empty keyword skips filtering and restores the full list below.
        if (!TextUtils.isEmpty(word)) {
            val list: ArrayList<Bank> = ArrayList<Bank>()
            for (bank in bankList) {
                val name = bank.bankName
                // Matching is a case-sensitive substring test, so the keyword "Bank" matches any
                // name containing "Bank" but not one containing only "bank".
                if (name.contains(word!!)) list.add(bank)
            }
            populateList(list)
            return
        }
        populateList(bankList)
    }
}
