/*
 * Shows a merchant's accounts as a list of balance cards and routes each card's actions. onCreate
 * shows the progress view, adds a divider and calls loadAccounts. The callback from loadAccounts
 * turns the fetched Account list into BalanceItem rows, or passes a null list on failure, and
 * hands the result to updateItems. Each row binds one Account, adds an arrow and a popup when the
 * store name is cut off, and throttles its two buttons. The withdraw button runs
 * requestWithdrawCheck, which needs a NORMAL account status and then uses the server's check
 * result to open a dialog, a web page or the withdraw screen, or to show a toast.
 */
package com.dallanex.merchant.account

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.LineDecoration
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityBalanceMerBinding
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.AccountApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.Account
import com.dallanex.common.ui.popu.CustPopupWindow
import com.dallanex.merchant.getPaymentUrl
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/account/BalanceMerActivity")
class BalanceMerActivity : AbsListActivity() {

    /**
     * Narrows the base class binding to this screen's generated binding type so the views in
     * activity_balance_mer can be reached directly.
     */
    override val binding: ActivityBalanceMerBinding
        get() = super.binding as ActivityBalanceMerBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_mer
    }

    override fun getToolbarTitle(): String {
        return "账户余额"
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    /**
     * The progress view is shown before the request starts, and the divider is added once here
     * rather than per bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.loadingProgress.show()
        binding.recyclerView.addItemDecoration(
            LineDecoration(
                this,
                1,
                CommonR.drawable.shape_divider_10_line,
                0
            )
        )
        loadAccounts()
    }

    fun loadAccounts() {
        // The request is asynchronous. Both callbacks go through bindBalanceItems, so a failed
        // load still updates the list (with null) before the error is shown.
        ApiClient.createService(AccountApi::class.java).accountList().enqueue(
            LambdaCallback(
                { accounts ->
                    bindBalanceItems(accounts)
                },
                { throwable ->
                    bindBalanceItems(null)
                    ActivityUiHelper.showError(this@BalanceMerActivity, throwable)
                }
            )
        )
    }

    /**
     * A non-null list, even an empty one, becomes one BalanceItem per Account in the same order.
     * Only null leads to updateItems(null).
     */
    private fun bindBalanceItems(accounts: List<Account>?) {
        if (accounts != null) {
            val items = ArrayList<BalanceItem>()
            accounts.forEach { account -> items.add(BalanceItem(account)) }
            updateItems(items)
        } else {
            updateItems(null)
        }
    }

    /**
     * An inner class, so its handlers can use the activity as context and call its private popup
     * and withdraw methods.
     */
    inner class BalanceItem constructor(val item: Account) :
        UiDataItem<Account, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int {
            return R.layout.item_mer_acc_balance
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val tvStoreName = holder.itemView.findViewById<TextView>(R.id.item_store_name)
            val tvBalanceDesc = holder.itemView.findViewById<TextView>(R.id.tv_balance_desc)
            val tvAmount = holder.itemView.findViewById<TextView>(R.id.tv_account_balance)
            val btnDetail = holder.itemView.findViewById<TextView>(R.id.action_account_detail)
            val btnWithdraw = holder.itemView.findViewById<ConstraintLayout>(R.id.action_withdraw)
            val tvStoreNo = holder.itemView.findViewById<TextView>(R.id.item_store_no)

            tvStoreName.text = item.fullName
            tvBalanceDesc.text = "可提现余额(元）" + item.accountName
            // aviBal is kept as a string on Account and is only formatted for display. The same
            // raw string is forwarded unchanged in the withdraw bundles.
            tvAmount.text = MoneyFormatter.formatAmount(item.aviBal)
            tvStoreNo.text = item.customerNo

            // Posted because the TextView's layout, which the ellipsis check reads, may not exist
            // until after the next layout pass.
            tvStoreName.post { updateEllipsisArrow(tvStoreName, holder, this@BalanceMerActivity, this) }

            // Clicks within 800 ms of the previous click are ignored
            var lastDetailClickTs = 0L
            btnDetail.setOnClickListener {
                val now = System.currentTimeMillis()
                val elapsed = now - lastDetailClickTs
                // The timestamp is updated even when the click is ignored, so steady tapping keeps
                // being blocked: with clicks at 1000, 1500 and 2200 ms, the second (500 ms gap)
                // and third (700 ms gap) are both dropped. The first click always passes because
                // the stored time starts at 0.
                lastDetailClickTs = System.currentTimeMillis()
                if (elapsed < 800) return@setOnClickListener
                val bundle = Bundle()
                bundle.putString("accountType", item.accountType)
                bundle.putString("customerNo", item.customerNo)
                Router.navigate(this@BalanceMerActivity, "/merchant/account/AccountDetailMerActivity", bundle)
            }

            var lastWithdrawClickTs = 0L
            btnWithdraw.setOnClickListener {
                val now = System.currentTimeMillis()
                val elapsed = now - lastWithdrawClickTs
                lastWithdrawClickTs = System.currentTimeMillis()
                if (elapsed < 800) return@setOnClickListener
                // Same 800 ms throttle as the detail button, applied to the withdraw check
                // request.
                requestWithdrawCheck(item)
            }
        }

        private fun updateEllipsisArrow(
            tvStoreName: TextView,
            holder: UiViewHolder,
            activity: BalanceMerActivity,
            item: BalanceItem
        ) {
            // layout can be null if the view has not been laid out yet. In that case the count
            // falls back to 0 and the name is treated as not cut off.
            val lines = tvStoreName.layout
            // Counts the ellipsized characters on the first line only, so a name that is cut off
            // only on a later line gets no arrow.
            val ellipsisCount = lines?.getEllipsisCount(0) ?: 0
            if (ellipsisCount > 0) {
                val dr = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.mer_account_down_arrow
                )
                // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic size is
                // used. If the drawable is null, no arrow is set.
                dr?.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
                tvStoreName.setCompoundDrawables(null, null, dr, null)
                tvStoreName.setOnClickListener {
                    activity.createStoreNamePopup(tvStoreName, item.item.fullName).showAsDropDown(tvStoreName)
                }
            } else {
                // Rows are recycled, so the arrow and click handler from an earlier, longer name
                // must be cleared here.
                tvStoreName.setCompoundDrawables(null, null, null, null)
                tvStoreName.setOnClickListener { }
            }
        }
    }

    /**
     * Builds a new popup on each tap. It spans the full width, its height wraps its content, and
     * it shows the full store name under the anchor.
     */
    private fun createStoreNamePopup(anchor: View, storeName: String): PopupWindow {
        return object : CustPopupWindow(this@BalanceMerActivity) {
            override val popuHeight: Int
                get() {
                val rect = Rect()
                anchor.getGlobalVisibleRect(rect)
                return WindowManager.LayoutParams.WRAP_CONTENT
            }

            override val getLayoutId: Int
                get() = R.layout.popu_account_store_name

            override fun initView(view: View) {
                val tvStoreName = view?.findViewById<TextView>(R.id.store_name)
                tvStoreName?.text = storeName
            }

            override val popuWidth: Int
                get() = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun requestWithdrawCheck(item: Account) {
        // Only an accountStatus of exactly NORMAL starts the server check. Any other value,
        // including null, shows the fixed error toast instead.
        if ("NORMAL" == item.accountStatus) {
            ActivityUiHelper.showLoading(this)
            ApiClient.createService(AccountApi::class.java)
                .checkRemit(item.accountType, item.customerNo)
                .enqueue(
                    LambdaCallback(
                        { checkWithDraw ->
                            ActivityUiHelper.dismissLoading(this@BalanceMerActivity)
                            // The branches are checked in order, so a reportStatus of N or D takes
                            // priority over settleSign and withdraw. A null check result fails
                            // every test and reaches the else toast.
                            when {
                                "N" == checkWithDraw?.reportStatus -> {
                                    showReportRequiredDialog(
                                        item.customerNo,
                                        item.accountType,
                                        item.aviBal,
                                        item.origin,
                                        checkWithDraw.bankAccountName,
                                        checkWithDraw.identityNo,
                                        checkWithDraw.bankAccountNo
                                    )
                                }
                                "D" == checkWithDraw?.reportStatus -> {
                                    showReportPendingDialog()
                                }
                                "N" == checkWithDraw?.settleSign -> {
                                    // Sends the same four account fields as the withdraw path, but
                                    // opens a web page built by getPaymentUrl from customerNo and
                                    // origin instead of the native withdraw screen.
                                    val bundle1 = Bundle()
                                    bundle1.putString("accountType", item.accountType)
                                    bundle1.putString("customerNo", item.customerNo)
                                    bundle1.putString("aviBal", item.aviBal)
                                    bundle1.putString("origin", item.origin)
                                    Router.openWebPageWithCallback(
                                        this@BalanceMerActivity,
                                        "/merchant/web/WebMerchantActivity",
                                        getPaymentUrl(item.customerNo, item.origin),
                                        bundle = bundle1
                                    )
                                }
                                "Y" == checkWithDraw?.withdraw -> {
                                    val bundle = Bundle()
                                    bundle.putString("accountType", item.accountType)
                                    bundle.putString("customerNo", item.customerNo)
                                    bundle.putString("aviBal", item.aviBal)
                                    bundle.putString("origin", item.origin)
                                    Router.navigate(this@BalanceMerActivity, "/merchant/account/WithdrawActivity", bundle)
                                }
                                else -> {
                                    showToast("此账户今日已达最大提现次数，请明日再试")
                                }
                            }
                        },
                        { throwable ->
                            ActivityUiHelper.showError(this@BalanceMerActivity, throwable)
                        }
                    )
                )
        } else {
            showToast("账户异常,请联系客服")
        }
    }

    /**
     * The last three values can be null in the check result. They are stored as empty strings so
     * the report screen always receives all seven keys.
     */
    private fun showReportRequiredDialog(
        customerNo: String,
        accountType: String,
        aviBal: String,
        origin: String,
        bankAccountName: String?,
        identityNo: String?,
        bankAccountNo: String?
    ) {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "为了您的资金安全，在您提现时需要验证您的身份证信息并进行报备\n\n未报备暂时不能提现"
        )
            .setConfirmButton(
                "去报备",
                callback = { dialog ->
                    val bundle = Bundle()
                    bundle.putString("customerNo", customerNo)
                    bundle.putString("accountType", accountType)
                    bundle.putString("aviBal", aviBal)
                    bundle.putString("origin", origin)
                    bundle.putString("bankAccountName", bankAccountName ?: "")
                    bundle.putString("identityNo", identityNo ?: "")
                    bundle.putString("bankAccountNo", bankAccountNo ?: "")
                    Router.navigate(
                        this@BalanceMerActivity,
                        "/merchant/account/ReportInfoMerActivity",
                        bundle
                    ) {
                        // The dialog is dismissed only inside the lambda given to Router.navigate,
                        // not directly by the confirm callback. The dialog cannot be closed with
                        // back or by touching outside.
                        dialog.dismissAllowingStateLoss()
                    }
                }
            )
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    /**
     * A blocking notice. The key listener returns true and so consumes every key event, including
     * back, which leaves the confirm button as the way to close it.
     */
    private fun showReportPendingDialog() {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "报备中...",
            Gravity.CENTER
        )
            .setConfirmButton(
                "好的",
                callback = { dialog: TipsContentDialog -> dialog.dismissAllowingStateLoss() }
            )
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener(DialogInterface.OnKeyListener { _, _, _ ->
                true
            })
    }
}
