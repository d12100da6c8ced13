/*
 * Lets a merchant withdraw account balance to a bank card. ARouter injects the launch extras in
 * onCreate, before anything reads them. Two async requests then fill the card row and the
 * withdrawal limits; until the limits arrive, minWithdraw and maxWithdraw keep their defaults. A
 * tap on withdraw runs a chain of steps: agreement check, pay-password existence check, amount
 * validation, fee pre-calculation, confirm dialog, password dialog, submit, and finally the result
 * screen or password-error handling. The payPwdSet flag and the two limits are shared by these
 * callbacks.
 */
package com.dallanex.merchant.account

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.common.BankLogoProvider
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.AccountApi
import app.http.ApiException
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.WithdrawResult
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.PayPasswordDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityWithdrawMerBinding
import java.math.BigDecimal
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.utils.Fonts
import ui.helper.ActivityUiHelper

/**
 * This route path string is also sent as fromPath when the screen hands off to password setup or
 * to the result screen.
 */
@Route(path = "/merchant/account/WithdrawActivity")
class WithdrawMerActivity : BaseActivity() {

    /**
     * Route extras, filled by the generated syringe. Each request that uses customerNo,
     * accountType or origin sends "" in place of null.
     */
    @JvmField
    @Autowired
    var customerNo: String? = null
    @JvmField
    @Autowired
    var accountType: String? = null
    @JvmField
    @Autowired
    var origin: String? = null
    /**
     * Available balance as a decimal string, parsed with BigDecimal. When it is null, the
     * all-amount button does nothing and validateAmount skips the balance check.
     */
    @JvmField
    @Autowired
    var aviBal: String? = null

    /**
     * Cached after the first positive check, so the existence request is only sent again while
     * this is still false.
     */
    private var payPwdSet = false
    /**
     * Defaults used until loadFeeConfig succeeds, and reused when the response lacks remitMin or
     * remitMax.
     */
    private var minWithdraw = 100.0
    private var maxWithdraw = 100000.0

    override val binding: ActivityWithdrawMerBinding
        get() = super.binding as ActivityWithdrawMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_withdraw_mer)
        // Must run before the accountType switch and the loads below, because they read the
        // injected fields.
        ARouter.getInstance().inject(this)

        // The three settlement types hide the agreement row. Any other value, null included, shows
        // it, and checkAgreementAndWithdraw then requires the checkbox.
        when (accountType) {
            "JH_SETTLEMENT", "SETTLEMENT", "JH_D1_SETTLEMENT" -> {
                binding.withDrawAgreementLl.setVisibility(android.view.View.GONE)
            }
            else ->{binding.withDrawAgreementLl.visibility = View.VISIBLE
                showAgreementLink()}
        }
        binding.inputWithDrawAmount.typeface = Fonts.DINAlternateBold(this)

        loadAccountInfo()
        loadFeeConfig()

        // clicks within 800 ms of the previous one are ignored
        var lastAllAmountClick = 0L
        binding.btnAllAmount.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastAllAmountClick
            // The timestamp is updated even for an ignored click, so taps that keep coming less
            // than 800 ms apart stay ignored.
            lastAllAmountClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            val bal = aviBal ?: return@setOnClickListener
            // The balance is capped at maxWithdraw. For example, aviBal "250000" with max 100000.0
            // fills the formatted 100000, while "500" fills the formatted 500.
            if (BigDecimal(bal) <= BigDecimal(maxWithdraw)) {
                val formatted = MoneyFormatter.formatAmount(bal)
                binding.inputWithDrawAmount.setText(formatted)
                binding.inputWithDrawAmount.setSelection(formatted.length)
            } else {
                val formatted = MoneyFormatter.formatAmount(BigDecimal(maxWithdraw).toPlainString())
                binding.inputWithDrawAmount.setText(formatted)
                binding.inputWithDrawAmount.setSelection(formatted.length)
            }
            binding.inputWithDrawAmount.requestFocus()
        }

        var lastWithdrawClick = 0L
        binding.actionWithdraw.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastWithdrawClick
            lastWithdrawClick = System.currentTimeMillis()
            // Same debounce as the all-amount button, with its own timestamp.
            if (elapsed < 800) return@setOnClickListener
            checkAgreementAndWithdraw()
        }
    }

    /**
     * Makes characters 2 to 18 of the agreement text a red, non-underlined link that opens the web
     * agreement page. The string resource must be at least 18 characters long, or setSpan throws.
     */
    fun showAgreementLink() {
        val text = SpannableString(getString(R.string.mer_withdraw_serv_agreement))
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.openWebPage(
                    this@WithdrawMerActivity,
                    "/merchant/web/WebMerchantActivity",
                    "https://agreements.example/app-agent-uk/cashOutAgreements",
                    "共享经济灵活用工人员服务协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 2, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(resources.getColor(com.dallanex.common.R.color.main_red_color)), 2, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWithdrawAgree.text = text
        // Without this movement method, the ClickableSpan never receives taps.
        binding.tvWithdrawAgree.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    private fun checkAgreementAndWithdraw() {
        // The checkbox only matters while the agreement row is visible.
        if (binding.withDrawAgreementLl.visibility == android.view.View.VISIBLE && !binding.withdrawProtocol.isChecked) {
            showToast("请先阅读和勾选提现协议")
            return
        }
        if (!payPwdSet) {
            ApiClient.createService(AccountApi::class.java).payPwdExist()
                .enqueue(LambdaCallback(
                    { result ->
                        payPwdSet = result?.isExists ?: false
                        // A null result counts as no password set and leads to the setup dialog.
                        if (payPwdSet) validateAmount() else showSetPayPwdDialog()
                    },
                    { error -> ActivityUiHelper.showError(this, error) }
                ))
        } else {
            validateAmount()
        }
    }

    private fun validateAmount() {
        // Spaces are removed before parsing; an empty field stops here with a toast.
        val amountStr = binding.inputWithDrawAmount.getTextWithoutSpace()
        if (amountStr.isNullOrEmpty()) {
            showToast("请输入提现金额")
            return
        }
        val amount = BigDecimal(amountStr)
        val min = BigDecimal.valueOf(minWithdraw)
        val max = BigDecimal.valueOf(maxWithdraw)
        // Both bounds are inclusive. With min 100 and max 100000, an amount of 100 passes and
        // 99.99 fails.
        if (amount >= min && amount <= max) {
            val bal = aviBal?.let { BigDecimal(it) }
            if (bal != null && amount > bal) {
                showToast("提现金额超出可用金额")
                return
            }
            requestWithdraw(amountStr)
        } else {
            val maxDisplay = if (BigDecimal(maxWithdraw) > BigDecimal(10000))
                // Limits above 10000 are shown in units of 万: 100000.0 becomes "10万" and 15000.0
                // becomes "1.5万", while exactly 10000.0 stays "10000".
                BigDecimal.valueOf(maxWithdraw).divide(BigDecimal(10000)).stripTrailingZeros().toPlainString() + "万" else maxWithdraw.toInt().toString()
            showToast("提现金额为：${minWithdraw.toInt()}元-${maxDisplay}元")
        }
    }

    private fun loadFeeConfig() {
        ApiClient.createService(AccountApi::class.java)
            .withdrawLimit(accountType ?: "", customerNo ?: "")
            .enqueue(LambdaCallback(
                { result ->
                    minWithdraw = result?.remitMin?.toDouble() ?: 100.0
                    maxWithdraw = result?.remitMax?.toDouble() ?: 100000.0
                    val maxDisplay = if (BigDecimal(maxWithdraw) > BigDecimal(10000))
                        BigDecimal.valueOf(maxWithdraw).divide(BigDecimal(10000)).stripTrailingZeros().toPlainString() + "万" else maxWithdraw.toInt().toString()
                    val desc = "提现金额为：${minWithdraw.toInt()}元-${maxDisplay}元"
                    val style = android.text.SpannableString(desc)
                    // The whole hint is drawn at 0.7 of the text size.
                    style.setSpan(android.text.style.RelativeSizeSpan(0.7f), 0, desc.length,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.inputWithDrawAmount.hint = style
                    val feeRate = result?.remitFee ?: "0"
                    val feeExt = result?.extAmt ?: "0"
                    // For example, remitFee "0.6" and extAmt "2" give "提现手续费：0.6%+2元"; a missing
                    // field shows "0".
                    binding.tvAmountLimitDesc.text = "提现手续费：${feeRate}%+${feeExt}元"
                },
                { error -> ActivityUiHelper.showError(this, error) }
            ))
    }

    /**
     * Shows the server-computed amount, fee and remit amount; confirming opens the password dialog
     * for the same amount.
     */
    fun showWithdrawConfirm(amount: String, fee: String, remitAmount: String) {
        DialogFactory.showWithdrawDialog(this)
            .setPayInfo(amount, fee, null, remitAmount)
            .setOnConfirmListener {
                showPasswordDialog(amount)
            }
    }

    private fun showPasswordDialog(amount: String) {
        DialogFactory.showPayPasswordDialog(this)
            .setOnPasswordComplete { dialog, transPwd ->
                if (transPwd.length != 6) return@setOnPasswordComplete
                submitWithdrawWithPwd(transPwd, amount, dialog)
            }
    }

    /**
     * Sends the user to ForgotPwdMerActivity with targetPath set to the new-password screen; the
     * tips dialog is dismissed in the navigation callback.
     */
    private fun showSetPayPwdDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "未设置支付密码，为了您的资金安全，请设置支付密码")
            .setConfirmButton(
                "设置密码",
                callback = { dialog ->
                    val bundle = android.os.Bundle().apply {
                        putString("fromPath", "/merchant/account/WithdrawActivity")
                        putString("targetPath", "/user/NewPayPasswordActivity")
                        putString("title", "设置密码")
                    }
                    Router.navigate(this, "/merchant/setting/ForgotPwdMerActivity", bundle) { dialog.dismissAllowingStateLoss() }
                }
            )
    }

    /**
     * Same hand-off as showSetPayPwdDialog, but without a title extra.
     */
    private fun showPasswordLockedDialog() {
        DialogFactory.showSimpleTipsDialog(this, "提示", "支付输入密码错误超限，请通过忘记密码重新设置密码")
            .setConfirmButton(
                "忘记密码",
                callback = { dialog ->
                    val bundle = android.os.Bundle().apply {
                        putString("fromPath", "/merchant/account/WithdrawActivity")
                        putString("targetPath", "/user/NewPayPasswordActivity")
                    }
                    Router.navigate(this, "/merchant/setting/ForgotPwdMerActivity", bundle) { dialog.dismissAllowingStateLoss() }
                }
            )
    }

    private fun loadAccountInfo() {
        ApiClient.createService(AccountApi::class.java)
            .withDrawCardInfo(accountType ?: "", customerNo ?: "")
            .enqueue(LambdaCallback(
                { result ->
                    result?.let {
                        // A null result leaves the logo and card text unchanged.
                        binding.ivBankLogo.setImageDrawable(BankLogoProvider.getBankLogo(this, it.bankName))
                        binding.tvBankCardInfo.text = "${it.bankName}(${it.bankCardNo})"
                    }
                },
                { error -> ActivityUiHelper.showError(this, error) }
            ))
    }

    /**
     * Sends the space-free amount string for fee calculation; a null result shows no confirm
     * dialog.
     */
    private fun requestWithdraw(amount: String) {
        ApiClient.createService(AccountApi::class.java)
            .preCalcFee(accountType ?: "", amount, customerNo ?: "")
            .enqueue(LambdaCallback(
                { result ->
                    result?.let { showWithdrawConfirm(it.amount, it.fee, it.remitAmount) }
                },
                { error -> ActivityUiHelper.showError(this, error) }
            ))
    }

    private fun submitWithdrawWithPwd(transPwd: String, amount: String, dialog: PayPasswordDialog) {
        // Loading is dismissed explicitly on success and on the code "91" error path; other errors
        // go straight to showError.
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AccountApi::class.java)
            .withDraw(transPwd, amount, accountType ?: "", customerNo ?: "", origin ?: "")
            .enqueue(LambdaCallback(
                { result ->
                    ActivityUiHelper.dismissLoading(this)
                    // Passes the server's result fields to the result screen; the password dialog
                    // closes once navigation calls back.
                    result?.let {
                        val bundle = android.os.Bundle().apply {
                            putString("fromPath", "/merchant/account/WithdrawActivity")
                            putString("status", it.status)
                            putString("statusDesc", it.statusDesc)
                            putString("amount", it.dpayAmount)
                            putString("bankCardNo", it.bankAccountNo)
                            putString("transOrder", it.transOrder)
                            putString("withdrawTime", it.withdrawTime)
                        }
                        Router.navigate(this, "/merchant/account/WithdrawResultMerActivity", bundle) {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                },
                { error ->
                    if (error is ApiException && error.code == "91") {
                        ActivityUiHelper.dismissLoading(this)
                        if (error.data != null) {
                            val data = error.data as WithdrawResult
                            if ("0" == data.errorTimes) {
                                showPasswordLockedDialog()
                                dialog.dismissAllowingStateLoss()
                            } else {
                                dialog.showErrorMessage(data.retMsg)
                            }
                        }
                    } else {
                        ActivityUiHelper.showError(this, error)
                    }
                }
            ))
    }
}
