/*
 * Shows a brand's balance accounts as a two-column card grid and drives the withdrawal flow from
 * each card. The account list is fetched on every resume, accounts with a zero balance are
 * filtered out, and the rest become AccountItem cards. Tapping a card's withdraw button calls
 * onWithdrawClicked, which checks the account limit on the server. Depending on the reply, it
 * shows an identity-reporting dialog, opens the payment agreement page, or navigates to the
 * withdraw screen. The injected brand is sent with both requests, and an empty string is sent when
 * it is null.
 */
package com.dallanex.agent.account

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.AccountBalanceDetail
import app.common.Router
import app.common.ValidationUtils
import app.http.ApiException
import app.http.LambdaCallback
import app.network.agent.AgentApi
import app.network.headers.ApiClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.databinding.ActivityListBinding
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.LineDecoration
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading

@Route(path = "/agent/account/BrandAccountActivity")
class BrandAccountActivity : AbsListActivity() {

    /**
     * Title shown in the toolbar, filled by ARouter from the launch extras.
     */
    @JvmField
    @Autowired
    var accountName: String? = null

    @JvmField
    @Autowired(name = "brand")
    var brand: String? = null

    /**
     * Card for one account, which holds the account data it was built with.
     */
    inner class AccountItem(val item: AccountBalanceDetail) : UiDataItem<AccountBalanceDetail, UiViewHolder>(item) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val background = holder.itemView.findViewById<ConstraintLayout>(R.id.item_account_block)
            val accountName = holder.itemView.findViewById<TextView>(R.id.account_name)
            val amount = holder.itemView.findViewById<TextView>(R.id.account_amount)
            val draw = holder.itemView.findViewById<AppCompatButton>(R.id.item_with_draw)
            // Colours cycle every three cards: positions 0 and 3 get red, 1 gets yellow and 2 gets
            // gray.
            when (position % 3) {
                1 -> {
                    draw.setTextColor(Color.parseColor("#F6C095"))
                    background.setBackgroundResource(R.drawable.agent_brand_account_yellow_bg)
                }

                2 -> {
                    draw.setTextColor(Color.parseColor("#A2B4C0"))
                    background.setBackgroundResource(R.drawable.agent_brand_account_gray_bg)
                }

                else -> {
                    draw.setTextColor(Color.parseColor("#FD5763"))
                    background.setBackgroundResource(R.drawable.agent_brand_account_red_bg)
                }
            }
            accountName.text = item.accountName
            amount.text = ValidationUtils.formatMoney(item.aviBal)
            // Local to this bind, so the click listener below keeps its own timestamp and each
            // rebind starts it again from zero.
            var lastClickTime = 0L
            draw.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Ignore clicks within 800 ms of the previous one
                    val currentTimeMillis = System.currentTimeMillis()
                    val interval = currentTimeMillis - lastClickTime
                    // The time is recorded on every click, including ignored ones, so repeated
                    // rapid taps keep extending the blocked window.
                    lastClickTime = System.currentTimeMillis()
                    if (interval < 800L) {
                        return
                    }
                    onWithdrawClicked(item)
                }
            })
        }

        /**
         * Together with the two-column GridLayoutManager, each card fills one column, giving two
         * cards per row.
         */
        override fun getSpanSize(): Int = 1

        override fun getItemLayoutRes(): Int = R.layout.agent_item_brand_account
    }

    override val binding: ActivityListBinding
        get() = super.binding as ActivityListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so accountName and brand are read from the intent extras before the
        // rest of onCreate uses them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // The toolbar subtitle action opens the earnings web page through openEarnPage.
        binding.toolBar.changeSubTitleText(true, "收益统计")
        binding.toolBar.setOnActionSubTitleCallBack { openEarnPage() }
        binding.contentLoading.hide()
        // The padding adds 21dp on the left and 10dp at the bottom, with no padding on the other
        // sides.
        binding.recyclerView.setPadding(
            DisplayUtil.dp2px(21f, resources),
            0,
            0,
            DisplayUtil.dp2px(10f, resources))
        binding.recyclerView.addItemDecoration(LineDecoration(this, 0, com.dallanex.common.R.drawable.shape_divider_10_line, 0))
    }

    /**
     * The list reloads from page 1 every time the screen returns to the foreground, for example
     * after coming back from the withdraw or reporting screens.
     */
    override fun onResume() {
        super.onResume()
        setPage(1)
        loadAccounts()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun getToolbarTitle(): String {
        return accountName ?: ""
    }

    /**
     * Pull-to-refresh is off, so onResume is the only trigger for loading.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    private fun openEarnPage() {
        Router.openWebPage(this, "/agent/web/WebAgentActivity", "https://h5.payagent.example/app-agent-uk/earn")
    }

    /**
     * A failed request still calls showAccounts(null) so the list state is updated, then shows the
     * error.
     */
    fun loadAccounts() {
        ApiClient.createService(AgentApi::class.java)
            .getAccountOriginList(brand ?: "")
            .enqueue(LambdaCallback(
                successListener = { showAccounts(it) },
                failureListener = {
                    showAccounts(null)
                    showError(it)
                }))
    }

    /**
     * Accounts whose balance is zero are dropped, even though each card displays aviBal. A null
     * list is passed on as null, while an empty result is passed as an empty list.
     */
    private fun showAccounts(accounts: List<AccountBalanceDetail>?) {
        val items = arrayListOf<AccountItem>()
        if (accounts != null) {
            accounts.filter { item -> !ValidationUtils.isZeroAmount(item.balance) }
                .forEach { accountItem -> items.add(AccountItem(accountItem)) }
            updateItems(items)
        } else {
            updateItems(null)
        }
    }

    /**
     * Only accounts with status NORMAL may start a withdrawal, and any other status shows a toast
     * instead.
     */
    fun onWithdrawClicked(item: AccountBalanceDetail) {
        if ("NORMAL" == item.accountStatus) {
            showLoading()
            ApiClient.createService(AgentApi::class.java)
                .checkAccountLimit(item.accountType, brand ?: "")
                .enqueue(LambdaCallback(
                    successListener = {
                        dismissLoading()
                        if (it != null) {
                            // The first matching condition wins: report status N leads to the
                            // report dialog, then settleSignLkl N leads to the agreement page,
                            // then withdraw Y leads to the withdraw screen. If none of them match,
                            // only the loading indicator is dismissed.
                            when {
                                "N" == it.reportStatus -> showReportDialog(item.accountType, item.aviBal, it.bankAccountName, it.identityNo, it.bankAccountNo)
                                "N" == it.settleSignLkl -> {
                                    val args = Bundle().apply {
                                        putString("accountType", item.accountType)
                                        putString("aviBal", item.aviBal)
                                    }
                                    Router.openWebPage(this@BrandAccountActivity, "/agent/web/WebAgentActivity", "https://h5.payagent.example/app-agent-uk/paymentAgreement", bundle = args)
                                }

                                "Y" == it.withdraw -> {
                                    val args = Bundle().apply {
                                        putString("accountType", item.accountType)
                                        putString("aviBal", item.aviBal)
                                    }
                                    Router.navigate(this@BrandAccountActivity, "/agent/account/WithdrawActivity", args)
                                }
                            }
                        } else {
                            // A null limit response is treated as the account having reached
                            // today's withdrawal count.
                            showToast("此账户今日已达最大提现次数，请明日再试")
                        }
                    },
                    failureListener = { err ->
                        if (err is ApiException && "98" == err.code && "1101" == err.failCode) {
                            dismissLoading()
                            showReportingDialog()
                        } else if (err is ApiException && "98" == err.code && "510002" == err.failCode) {
                            dismissLoading()
                            DialogFactory.showSimpleTipsDialog(this@BrandAccountActivity, "提示", err.msg ?: "提现异常", 17)
                                .setConfirmButton("知道了")
                        } else {
                            // Any other failure is passed to showError.
                            showError(err)
                        }
                    }))
        } else {
            showToast("账户异常，请联系客服")
        }
    }

    /**
     * This dialog cannot be dismissed by touching outside it or by pressing Back, so it closes
     * only through its confirm button.
     */
    private fun showReportingDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "报备中...", 17)
            .setConfirmButton("好的", callback = {
                it.dismissAllowingStateLoss()
            })
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            // Consume every key event so the dialog cannot be closed with Back
            .setKeyListener { _, _, _ ->
                return@setKeyListener true
            }
    }

    /**
     * Explains that identity reporting is needed before withdrawing, and its confirm button passes
     * the account and bank details to the report screen.
     */
    fun showReportDialog(accountType: String?, aviBal: String?, bankAccountName: String?, identityNo: String?, bankAccountNo: String?) {
        DialogFactory.showSimpleTipsDialog(this, "提示", "为了您的资金安全，在您提现时需要验证您的身份证信息并进行报备\n\n未报备暂时不能提现")
            .setConfirmButton("去报备", callback = { dialog ->
                val args = Bundle().apply {
                    putString("accountType", accountType)
                    putString("aviBal", aviBal)
                    // TextUtils.isEmpty is also true for null, so null and empty values are both
                    // stored as an empty string.
                    putString("bankAccountName", if (TextUtils.isEmpty(bankAccountName)){
                        ""
                    }else{
                        bankAccountName
                    })
                    putString("identityNo", if (TextUtils.isEmpty(identityNo)){
                        ""
                    }else{
                        identityNo
                    })
                    putString("bankAccountNo", if (TextUtils.isEmpty(bankAccountNo)){
                        ""
                    }else{
                        bankAccountNo
                    })
                }
                Router.navigate(this, "/agent/account/ReportInfoAgentActivity", args, action = {
                    dialog.dismissAllowingStateLoss()
                })
            })
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
    }
}
