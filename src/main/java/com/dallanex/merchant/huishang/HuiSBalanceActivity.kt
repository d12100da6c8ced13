/*
 * Shows a merchant's accounts as a two-column grid of balance cards and gates each withdrawal
 * behind a status check and a server check. onCreate fills customerNo from the launching intent,
 * then starts loadAccounts and loadSummary, whose callbacks fill the list and the explanation
 * text. A withdraw tap goes through handleWithdrawClick to checkAndWithdraw, which routes to the
 * withdraw screen only when the status is NORMAL and checkRemit reports the account withdrawable.
 * The toolbar subtitle opens the account detail screen with the same customerNo.
 */
package com.dallanex.merchant.huishang

import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityHuiSBalanceBinding

import app.http.LambdaCallback

import app.model.Account

import app.common.Router
import app.common.MoneyFormatter

import app.merchant.ApiClient

import app.gateway.AccountApi
import app.gateway.JhAccountApi

import ui.helper.ActivityUiHelper

@Route(path = "/merchant/huishang/HuiSBalanceActivity")
class HuiSBalanceActivity:AbsListActivity() {

    /**
     * Set by ARouter injection in onCreate from the "customerNo" extra; every request sends an
     * empty string when it is null.
     */
    @JvmField
    @Autowired
    var customerNo:String ?= null

    private fun loadAccounts() {
        val api = ApiClient.createService(JhAccountApi::class.java)
        // On failure, null goes to updateItems before the error is shown.
        api.jhAccountList(customerNo ?: "").enqueue(LambdaCallback(successListener = {
            showAccounts(it)
        }, failureListener = {
            showAccounts(null)
            ActivityUiHelper.showError(this, it)
        }))

    }

    private fun showAccounts(accounts: List<Account>?) {
        // A null list from a failed request reaches updateItems as null, not as an empty list.
        val dataList = accounts?.map { BalanceItem(it) }
        dataList?.let { updateItems(it) } ?: updateItems(null)
    }

    inner class BalanceItem(val item: Account) : UiDataItem<Account, UiViewHolder>(item) {

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val accConstraint = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_trans_profit_agent)
            // JH_D1_SETTLEMENT gets the d1 background; JH_SETTLEMENT and every other type, null
            // included, get the d0 one.
            when (item.accountType) {
                "JH_SETTLEMENT" -> accConstraint.background = getDrawable(R.mipmap.mer_jh_balance_d0_bg)
                "JH_D1_SETTLEMENT" -> accConstraint.background = getDrawable(R.mipmap.mer_jh_balance_d1_bg)
                else -> accConstraint.background = getDrawable(R.mipmap.mer_jh_balance_d0_bg)
            }
            val accBalDesc = holder.itemView.findViewById<TextView>(R.id.tv_balance_desc)
            val accBalValue = holder.itemView.findViewById<TextView>(R.id.tv_account_balance)
            val accWithdraw = holder.itemView.findViewById<TextView>(R.id.action_withdraw)
            accBalDesc.text = item.accountName
            accBalValue.text = MoneyFormatter.formatAmount(item.aviBal)
            // The timestamp lives in this bind's closure, so each bind starts at 0 and the first
            // tap always passes.
            var lastClickTime = 0L
            accWithdraw.setOnClickListener {
                val interval = System.currentTimeMillis() - lastClickTime
                // The time is recorded before the check, so ignored taps also restart the window:
                // taps at 0, 500 and 1000 ms let only the first through.
                lastClickTime = System.currentTimeMillis()
                // ignore taps that come within 800 ms of the previous one
                if (interval < 800L) {
                    return@setOnClickListener
                }
                handleWithdrawClick(this@HuiSBalanceActivity, item.accountStatus, item.accountType, item.aviBal, item.origin)
            }
        }

        override fun getItemLayoutRes(): Int = R.layout.item_mer_jh_acc_balance

        /**
         * One span in the two-column grid from createLayoutManager puts two cards on each row.
         */
        override fun getSpanSize(): Int {
            return 1
        }

    }

    private fun handleWithdrawClick(activity: HuiSBalanceActivity, accountStatus: String?, accountType: String?, aviBal: String ?, origin: String?) {
        activity?.checkAndWithdraw(accountStatus, accountType, aviBal, origin)
    }

    fun checkAndWithdraw(accountStatus: String?, accountType: String?, aviBal: String?, origin: String?) {
        // Only the exact string NORMAL proceeds, so a null status stops here without a request.
        if ("NORMAL" != accountStatus) {
            showToast("账户异常，请联系客服")
            return
        }
        ActivityUiHelper.showLoading(this)
        val api = ApiClient.createService(AccountApi::class.java)
        api.checkRemit(accountType ?: "", customerNo?:"").enqueue(LambdaCallback(successListener = {
            ActivityUiHelper.dismissLoading(this)
            if (it?.isWithdrawable == true) {
                // Carries the tapped card's type, balance and origin plus this activity's
                // customerNo.
                val bundle = Bundle()
                bundle.putString("accountType", accountType)
                bundle.putString("customerNo", customerNo)
                bundle.putString("aviBal", aviBal)
                bundle.putString("origin", origin)
                Router.navigate(this, "/merchant/account/WithdrawActivity", bundle)
            } else {
                showToast("此账户今日已达最大提现次数，请明日再试")
            }
        }, failureListener = {
            ActivityUiHelper.showError(this, it)
        }))
    }



    private fun loadSummary() {
        val api = ApiClient.createService(JhAccountApi::class.java)
        // A null response gives empty text; a failure leaves the text as it was.
        api.jhAccWithDrawExplain(customerNo?:"").enqueue(LambdaCallback(successListener = {
            binding.descriptionText.text = it?.withDrawExplain ?: ""
        }, failureListener = {
        }))
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override val binding: ActivityHuiSBalanceBinding get() = super.binding as ActivityHuiSBalanceBinding
    override fun getLayoutId(): Int {
        return  R.layout.activity_hui_s_balance
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)

    }


    override fun getToolbarTitle(): String {
        return "惠商钱包"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the loads below, or they send an empty customerNo.
        ARouter.getInstance().inject(this)
        binding.emptyView.showDataEmpty()
        loadAccounts()
        loadSummary()
        binding.toolBar.setOnActionSubTitleCallBack {
            val bundle = Bundle()
            bundle.putString("customerNo", customerNo)
            Router.navigate(this, "/merchant/huishang/HuiSAccDetailMerActivity", bundle)
        }
    }

}
