/*
 * Shows the outcome of a merchant withdrawal and lets the user ask for the payout to be retried.
 * onCreate fills the fields from the intent through ARouter injection. When the screen was opened
 * from the withdraw page, it renders those values directly. Otherwise it queries withdrawDetail by
 * transOrder and renders the response. A retry goes through a confirm dialog and then retryPay,
 * and on success the screen switches to the in-progress state without querying the server again.
 */
package com.dallanex.merchant.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.common.MoneyFormatter
import app.common.Router
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.WithdrawResult
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.R.color
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityWithdrawResultMerBinding
import app.gateway.AccountApi
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.utils.XUtils
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/account/WithdrawResultMerActivity")
class WithdrawResultMerActivity : BaseActivity() {
    @JvmField
    @Autowired
    var fromPath: String? = null

    @JvmField
    @Autowired
    var status: String? = null

    @JvmField
    @Autowired
    var statusDesc: String? = null

    @JvmField
    @Autowired
    var dpayAmount: String? = null

    @JvmField
    @Autowired
    var bankCardNo: String? = null

    @JvmField
    @Autowired
    var transOrder: String? = null

    @JvmField
    @Autowired
    var withdrawTime: String? = null

    @JvmField
    @Autowired
    var isRedemption: String? = "N"

    override fun onBackPressed() {
        // With the toolbar's back action enabled, back behaves normally. Otherwise the balance
        // page is opened as a new task instead of returning to the previous screen.
        if (binding.toolBar.getActionBackEnable()) {
            super.onBackPressed()
            return
        }
        // 返回按钮不可用时，回到余额页面
        Router.openPageNewTask(this, "/merchant/account/BalanceMerActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_withdraw_result_mer)
        // Injection must run before the check on fromPath below, because until then every injected
        // field still holds its default.
        ARouter.getInstance().inject(this)

        // Only this exact path counts as coming from the withdraw flow. A null or different
        // fromPath makes the screen fetch the result from the server instead.
        val fromWithdraw = fromPath == "/merchant/account/WithdrawActivity"
        if (fromWithdraw) {
            binding.toolBar.showActionBack(false)
            binding.toolBar.setOnActionSubTitleCallBack {
                Router.openPageNewTask(this, "/merchant/main/MainActivity")
            }
            renderResult(fromWithdraw)
        } else {
            binding.toolBar.changeSubTitleText(false)
            // When transOrder is null, the fetch returns without a request, so the result views
            // stay unfilled.
            fetchWithdrawStatus(transOrder)
        }
    }

    private fun renderResult(fromWithdraw: Boolean) {
        // The status is compared exactly, so "FAIL" shows the fail icon with the color_d33 amount
        // and "SUCCESS" shows the success icon. Any other value, including null, shows the
        // processing icon with the color_FF991F amount.
        if (WITHDRAW_FAIL == status) { // 失败
            binding.ivResultStatus.setImageResource(R.mipmap.ic_withdraw_fail_mer)
            binding.tvAmount.setTextColor(resources.getColor(color.color_d33))
        } else if (WITHDRAW_SUCC == status) { // 成功
            binding.ivResultStatus.setImageResource(R.mipmap.ic_withdraw_succ_mer)
        } else { // 其它
            binding.ivResultStatus.setImageResource(R.mipmap.ic_withdraw_process_mer)
            binding.tvAmount.setTextColor(resources.getColor(color.color_FF991F))
        }
        binding.tvAmount.text = "¥ " + MoneyFormatter.formatAmount(dpayAmount)
        binding.tvResultDesc.text = statusDesc
        // Only the value passed in is appended after the three masked groups, so "1234" shows as
        // "**** **** **** 1234".
        binding.tvCardNo.text = "**** **** **** " + bankCardNo
        binding.tvFlowId.text = transOrder
        binding.tvFlowId.setOnClickListener { v: View? ->
            XUtils.copyText(binding.tvFlowId.text)
            showToast("流水号已复制")
        }
        binding.tvTime.text = withdrawTime
        if ("Y" == isRedemption) { // 可以重新出款
            binding.actionReplayWithdraw.visibility = View.VISIBLE
            // This counter is local and captured by the listener, so each renderResult call starts
            // a fresh one, and the first click always passes. The time is updated even on an
            // ignored click. With clicks at 0, 500 and 1000 ms, the click at 500 ms is ignored,
            // and so is the click at 1000 ms, since only 500 ms passed since the previous click.
            var lastClickTime = 0L
            binding.actionReplayWithdraw.setOnClickListener {
                val now = System.currentTimeMillis()
                val interval = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // 800 毫秒内的重复点击不处理
                if (interval < 800L) return@setOnClickListener
                // A null transOrder is passed as an empty string.
                showRetryConfirmDialog(MoneyFormatter.formatAmount(dpayAmount), transOrder ?: "")
            }
        } else { // 不可以重新出款
            // INVISIBLE keeps the button's layout space, so the rest of the layout does not shift.
            binding.actionReplayWithdraw.visibility = View.INVISIBLE
        }
    }

    // 查询出款结果
    private fun fetchWithdrawStatus(transOrder: String?) {
        if (transOrder == null) return
        ApiClient.createService(AccountApi::class.java).withdrawDetail(transOrder)
            .enqueue(LambdaCallback({ result: WithdrawResult? ->
                if (result != null) {
                    status = result.status
                    statusDesc = result.statusDesc
                    dpayAmount = result.dpayAmount
                    bankCardNo = result.bankAccountNo
                    // The explicit this is needed because the parameter transOrder shadows the
                    // property.
                    this.transOrder = result.transOrder
                    withdrawTime = result.withdrawTime
                    isRedemption = result.isRedemption
                    renderResult(false)
                }
            }, { e ->
                ActivityUiHelper.showError(this, e)
            }))
    }

    // 重新出款
    fun submitWithdraw(transOrder: String?) {
        // The loading indicator stays up until the request answers. On success, the screen is set
        // to the in-progress look locally, and the retry button is hidden so it cannot be pressed
        // again from this screen.
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AccountApi::class.java).retryPay(transOrder ?: "")
            .enqueue(LambdaCallback({ _ ->
                ActivityUiHelper.dismissLoading(this)
                binding.ivResultStatus.setImageResource(R.mipmap.ic_withdraw_process_mer)
                binding.tvAmount.setTextColor(resources.getColor(color.color_FF991F))
                binding.tvResultDesc.text = "出款中"
                binding.actionReplayWithdraw.visibility = View.INVISIBLE
            }, { e ->
                ActivityUiHelper.showError(this, e)
            }))
    }

    /**
     * bind in onCreate must run before any access, since this getter only casts the base binding
     * to this screen's type.
     */
    override val binding: ActivityWithdrawResultMerBinding
        get() = super.binding as ActivityWithdrawResultMerBinding

    /**
     * The confirm button starts the retry and then dismisses the dialog. Back and outside touches
     * are disabled, and the key listener returns true for every key, so key presses cannot dismiss
     * the dialog.
     */
    fun showRetryConfirmDialog(withdrawAmount: String?, transOrder: String?) {
        DialogFactory.showTipsDialog(
                this,
                "重新出款确认",
                "为了保障出款成功，请确认出款信息是否正确",
                contentDesc = "出款金额 " + withdrawAmount + "元",
                tipsColor = resources.getColor(R.color.color_D10000)
        )
            .setConfirmButton("确定出款", callback = { dialog: TipsContentDialog ->
                submitWithdraw(transOrder)
                dialog.dismissAllowingStateLoss()
            })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener(DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? -> true })
    }

    companion object {
        /**
         * These must match the server's status strings exactly, including case.
         */
        const val WITHDRAW_FAIL: String = "FAIL"
        const val WITHDRAW_SUCC: String = "SUCCESS"
    }

}
