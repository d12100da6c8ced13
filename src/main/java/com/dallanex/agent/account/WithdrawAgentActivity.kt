/*
 * Drives a withdrawal screen. When it is created, it loads the settlement cards and the withdrawal
 * limits and fees side by side. Each accepted withdraw tap then walks a fixed chain:
 * performWithdraw, a pay-password status query when none is cached yet, validateAmount, the fee
 * calculation, a confirmation dialog, a six-character password entry and finally the withdraw
 * request. The outcome of that request either opens a result page or goes back into the password
 * dialog. Network callbacks land in companion-object functions that take the activity explicitly.
 * Those functions write its shared state: the chosen card id, the cached password flag, the limits
 * and the card list.
 */
package com.dallanex.agent.account

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityWithdrawAgentBinding
import com.dallanex.agent.dialog.ChooseCardDialog
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.PayPasswordDialog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import app.bean.CalcFee
import app.bean.MultiSettleCardInfo
import app.bean.PayPWDExist
import app.bean.WithdrawConfig
import app.bean.WithdrawResult
import app.http.ApiException
import app.http.LambdaCallback
import app.network.agent.AgentApi
import app.network.headers.ApiClient
import app.common.BankLogoProvider
import app.common.MoneyFormatter
import app.common.Router
import ui.helper.ActivityUiHelper
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal

/**
 * The same path string is passed as fromPath to the pages this screen opens.
 */
@Route(path = "/agent/account/WithdrawActivity")
class WithdrawAgentActivity : BaseActivity() {

    /**
     * Valid only after bind in onCreate, because it casts whatever the base class holds to this
     * screen's binding type.
     */
    override val binding: ActivityWithdrawAgentBinding
        get() = super.binding as ActivityWithdrawAgentBinding

    /**
     * Filled from the route extras by ARouter.inject. The card and config queries send it with an
     * empty-string fallback, while the fee and withdraw calls assert it is non-null.
     */
    @JvmField
    @Autowired
    var accountType: String? = null

    /**
     * Available balance as a decimal string from the route extras. It caps the all-amount fill,
     * and when it is null the balance check in validateAmount is skipped.
     */
    @JvmField
    @Autowired
    var aviBal: String? = null

    /**
     * Set to the first loaded card, then to any card picked in the chooser. It is sent as an empty
     * string if still null at withdraw time.
     */
    private var selectedCardId: String? = null
    /**
     * Becomes true only when the server answers YES and is never set back to false on this screen,
     * so later withdraw taps skip the status query.
     */
    private var hasPayPassword = false

    /**
     * Defaults until onWithdrawConfigLoaded replaces both limits. The all-amount button and
     * validateAmount read whatever values are current, so taps before the config arrives use 100
     * and 100000.
     */
    var minAmount = 100.0
    private var maxAmount = 100_000.0

    /**
     * Null until the card query succeeds. The chooser is opened with the list captured by the
     * click listener, not with this field.
     */
    private var bankCards: List<MultiSettleCardInfo>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_withdraw_agent)
        // Injection has to come before the two loads below, because both read accountType
        // immediately.
        ARouter.getInstance().inject(this)

        loadBankCards()
        loadWithdrawConfig()

        // 800 毫秒内的重复点击忽略
        var lastAllAmountClick = 0L
        // The throttle timestamp is a local captured by the lambda. The first tap compares against
        // 0 and always passes. Because the timestamp is updated before the check, any tap within
        // 800 ms of the previous tap, accepted or not, is dropped.
        binding.btnAllAmount.setOnClickListener {
            val interval = System.currentTimeMillis() - lastAllAmountClick
            lastAllAmountClick = System.currentTimeMillis()
            if (interval >= 800L) {
                aviBal?.let { balance ->
                    var max = maxAmount
                    // Caps the fill at one million whatever the configured maximum. For example,
                    // maxAmount 5000000 with balance "2000000" fills the formatted 1000000, while
                    // maxAmount 100000 with balance "2500.5" fills the formatted balance.
                    if (BigDecimal(maxAmount) > BigDecimal(1000000)) {
                        max = 1E6
                    }
                    // aviBal must parse as a BigDecimal, since a non-numeric string throws here. A
                    // balance equal to the cap counts as within it.
                    val value = if (BigDecimal(balance) <= BigDecimal(max)) {
                        MoneyFormatter.formatAmount(balance)
                    } else {
                        MoneyFormatter.formatAmount(BigDecimal(max).toPlainString())
                    }
                    binding.inputWithDrawAmount.setText(value)
                    binding.inputWithDrawAmount.setSelection(value.length)
                    binding.inputWithDrawAmount.requestFocus()
                }
            }
        }
        var lastWithdrawClick = 0L
        // Same throttle as the all-amount button, with its own timestamp.
        binding.actionWithdraw.setOnClickListener {
            val interval = System.currentTimeMillis() - lastWithdrawClick
            lastWithdrawClick = System.currentTimeMillis()
            if (interval >= 800L) {
                performWithdraw()
            }
        }

        initUI()
    }

    /**
     * Makes characters 2 to 17 of the agreement string both tappable and red; a tap opens the
     * agreement page in the web activity. The span offsets need the resource string to have at
     * least 18 characters, or setSpan throws.
     */
    private fun initUI() {
        // 阅读提现服务协议
        val serviceAgreement = getString(R.string.withdraw_serv_agreement)
        val spannableString = SpannableString(serviceAgreement)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.openWebPage(
                    this@WithdrawAgentActivity,
                    "/agent/web/WebAgentActivity",
                    "https://h5.agentpay.example/app-agent-uk/cashOutAgreements",
                    "共享经济灵活用工人员服务协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(span, 2, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(com.dallanex.common.R.color.color_f23939)
            ), 2, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWithdrawAgree.text = spannableString
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        binding.tvWithdrawAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Last network step before confirmation. It asks the server for the fee on the validated
     * amount string and hands the result to onPayInfoLoaded, which opens the confirmation dialog.
     */
    private fun submitWithdraw(amount: String) {
        ApiClient.createService(AgentApi::class.java)
            .calculateFee(accountType!!, amount).enqueue(
                LambdaCallback(
                    successListener = { onPayInfoLoaded(this, it) },
                    failureListener = { onPayInfoLoadFailed(this, it) }
                )
            )
    }

    /**
     * The result goes to onBankCardsLoaded, which picks the default card and wires up the chooser.
     */
    private fun loadBankCards() {
        ApiClient.createService(AgentApi::class.java)
            .querySettleCardList(accountType ?: "").enqueue(
                LambdaCallback(
                    successListener = { onBankCardsLoaded(this, it) },
                    failureListener = { onBankCardsLoadFailed(this, it) }
                )
            )
    }

    /**
     * The result goes to onWithdrawConfigLoaded, which replaces the limits and fills the limit and
     * fee labels.
     */
    private fun loadWithdrawConfig() {
        ApiClient.createService(AgentApi::class.java)
            .getWithdrawLimit(accountType ?: "").enqueue(
                LambdaCallback(
                    successListener = { onWithdrawConfigLoaded(this, it) },
                    failureListener = { onWithdrawConfigLoadFailed(this, it) }
                )
            )
    }

    /**
     * The chooser is given the current selection id, or an empty string when there is none,
     * together with the list. Picking a card routes to onBankCardSelected.
     */
    private fun showChooseCardDialog(bankCards: List<MultiSettleCardInfo>) {
        val dlg = ChooseCardDialog { dialog, card ->
            onBankCardSelected(this, dialog, card)
        }
        dlg.updateCards(selectedCardId ?: "", bankCards)
            .show(supportFragmentManager, "choose_card")
    }

    /**
     * Reached only after the protocol box is checked and a pay password is known to exist. It
     * checks empty input, then the configured range, then the available balance, and only then
     * requests the fee. The entered text must parse as a decimal.
     */
    private fun validateAmount() {
        val value = binding.inputWithDrawAmount.getTextWithoutSpace()
        if (value.isNullOrEmpty()) {
            showToast("请输入提现金额")
        } else {
            val cash = BigDecimal(value)
            // 这里检查额度
            if (cash < BigDecimal.valueOf(minAmount) || cash > BigDecimal.valueOf(maxAmount)) {
                // Builds the upper bound for the message, written in units of 万 above 10000. For
                // example, 50000 gives "5万", 15000 gives "1.5万" and exactly 10000 stays "10000".
                // Dividing by 10000 always terminates, so the exact divide cannot throw. The
                // minimum is truncated by toInt, so 100.5 shows as 100.
                val maxLimit = maxAmount.toInt()
                val strLimit = if (BigDecimal(maxAmount) > BigDecimal(10000)) {
                    "${BigDecimal.valueOf(maxAmount).divide(BigDecimal(10000)).stripTrailingZeros().toPlainString()}万"
                } else "$maxLimit"
                showToast("提现金额为：${minAmount.toInt()}元-${strLimit}元")
            } else {
                // An amount equal to the balance passes; only a strictly larger amount is
                // rejected.
                val bal = aviBal?.let { BigDecimal(it) }
                if (bal != null && cash > bal) {
                    showToast("提现金额超出可用金额")
                } else {
                    submitWithdraw(value)
                }
            }
        }
    }

    private fun performWithdraw() {
        if (!binding.withdrawProtocol.isChecked) {
            showToast("请先阅读和勾选提现协议")
            return
        }

        // With no cached password, onSignStatusLoaded resumes the flow by calling validateAmount
        // itself, so this tap returns without validating.
        if (!hasPayPassword) {
            // 查询是否已设置支付密码
            ApiClient.createService(AgentApi::class.java)
                .hasPayPassword().enqueue(
                    LambdaCallback(
                        successListener = { onSignStatusLoaded(this, it) },
                        failureListener = { onSignStatusLoadFailed(this, it) }
                    )
                )
            return
        }

        validateAmount()
    }

    /**
     * Only amount is carried past the confirm button. The fee and the two other amounts go just to
     * setPayInfo.
     */
    private fun showPayInfoDialog(amount: String, fee: String, arriveAmount: String, remitAmount: String) {
        DialogFactory.showWithdrawDialog(this)
            .setPayInfo(amount, fee, arriveAmount, remitAmount)
            .setOnConfirmListener {
                // 输入密码
                showPayPasswordInput(this, amount)
            }
    }

    /**
     * Shows a loading indicator. onWithdrawResult dismisses it, and onWithdrawError dismisses it
     * for the password-error code. The password dialog is passed along so a wrong password can be
     * reported inside it.
     */
    private fun submitWithdrawWithPassword(
        password: String, amount: String, sender: PayPasswordDialog
    ) {
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AgentApi::class.java)
            .withdraw(password, amount, accountType!!, selectedCardId ?: "")
            .enqueue(LambdaCallback(
                successListener = { onWithdrawResult(this, it) },
                failureListener = { onWithdrawError(this, sender, it) }
            ))
    }

    /**
     * Shown when no password attempts remain; its button leads to the forgot-password page.
     */
    private fun showPasswordLockedDialog() {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "支付输入密码错误超限，请通过忘记密码重新设置密码"
        ).setConfirmButton(
            "忘记密码",
            callback = { dialog -> openForgotPasswordPage(this, dialog) }
        )
    }

    /**
     * Its button opens the same page as the locked case, with an added title.
     */
    private fun showSetPasswordDialog() {
        DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "未设置支付密码，为了您的资金安全，请设置支付密码"
        ).setConfirmButton(
            "设置密码",
            callback = { dialog -> openSetPasswordPage(this, dialog) }
        )
    }

    /**
     * These handlers receive the activity as a parameter and read or write its private fields and
     * methods directly. The lambdas registered in the instance methods call them with this.
     */
    companion object {
        @JvmStatic
        fun onPayInfoLoaded(activity: WithdrawAgentActivity, value: CalcFee?) {
            value?.let {
                activity.showPayInfoDialog(it.amount, it.fee, it.examineAmt, it.remitAmount)
            }
        }

        @JvmStatic
        fun onPayInfoLoadFailed(activity: WithdrawAgentActivity, error: Throwable) {
            ActivityUiHelper.showError(activity, error)
        }

        @JvmStatic
        fun onBankCardSelected(activity: WithdrawAgentActivity, dialog: ChooseCardDialog, card: MultiSettleCardInfo?) {
            // A null card clears the selection, and the logo lookup then receives an empty bank
            // name. dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // state has been saved.
            activity.selectedCardId = card?.id
            activity.binding.ivBankLogo.setImageDrawable(BankLogoProvider.getBankLogo(activity, card?.bankName ?: ""))
            activity.binding.tvBankCardInfo.text = "${card?.bankName}(${MoneyFormatter.getLastFourChars(card?.bankAccountNo)})"
            dialog.dismissAllowingStateLoss()

        }

        /**
         * A null list leaves everything untouched. The chooser becomes reachable only with two or
         * more cards; with one card the indicator is invisible and no listener is set. With an
         * empty list the card views keep what they showed and selectedCardId stays null.
         */
        @JvmStatic
        fun onBankCardsLoaded(activity: WithdrawAgentActivity, bankCards: List<MultiSettleCardInfo>?) {
            bankCards?.let {
                activity.bankCards = bankCards
                activity.binding.imgHasOtherCard.visibility = if (bankCards.size > 1) View.VISIBLE else View.INVISIBLE
                if (bankCards.size > 1) {
                    var lastClick = 0L
                    // Throttled like the buttons in onCreate, and it captures this list for the
                    // chooser.
                    activity.binding.viewChangeCard.setOnClickListener {
                        val interval = System.currentTimeMillis() - lastClick
                        lastClick = System.currentTimeMillis()
                        if (interval >= 800L) {
                            activity.showChooseCardDialog(bankCards)
                        }
                    }
                }
                if (bankCards.isEmpty()) return@let
                // The first card becomes the default selection.
                activity.selectedCardId = bankCards[0].id
                activity.binding.ivBankLogo.setImageDrawable(
                    BankLogoProvider.getBankLogo(
                        activity,
                        bankCards[0].bankName
                    )
                )
                activity.binding.tvBankCardInfo.text =
                    "${bankCards[0].bankName}(${MoneyFormatter.getLastFourChars(bankCards[0].bankAccountNo)})"
            }
        }

        @JvmStatic
        fun onBankCardsLoadFailed(activity: WithdrawAgentActivity, error: Throwable) {
            ActivityUiHelper.showError(activity, error)
        }

        @JvmStatic
        fun onSignStatusLoaded(activity: WithdrawAgentActivity, result: PayPWDExist?) {
            // Only the exact string "YES" counts. A null result or any other value leads to the
            // set-password dialog, and the flag stays false, so the next tap queries again.
            activity.hasPayPassword = "YES" == (result?.exists ?: "")
            if (activity.hasPayPassword) {
                activity.validateAmount()
            } else {
                activity.showSetPasswordDialog()
            }
        }

        @JvmStatic
        fun onSignStatusLoadFailed(activity: WithdrawAgentActivity, error: Throwable) {
            ActivityUiHelper.showError(activity, error)
        }

        @JvmStatic
        fun onWithdrawConfigLoaded(activity: WithdrawAgentActivity, value: WithdrawConfig?) {
            // A missing config or missing fields fall back to the same defaults the fields start
            // with. The label below uses the same 万 formatting as validateAmount.
            activity.minAmount = value?.remitMin?.toDouble() ?: 100.0
            activity.maxAmount = value?.remitMax?.toDouble() ?: 100_000.0
            val maxLimit = activity.maxAmount.toInt().toString()
            val strLimit = if (BigDecimal(activity.maxAmount) > BigDecimal(10000)) {
                "${BigDecimal.valueOf(activity.maxAmount).divide(BigDecimal(10000)).stripTrailingZeros().toPlainString()}万"
            } else maxLimit
            activity.binding.tvAmountLimitDesc.text = "提现金额为：${activity.minAmount.toInt()}元-${strLimit}元"

            // The fee is shown as a percentage plus a fixed amount; for example, remitFee "0.6"
            // and extAmt "2" give "提现手续费：0.6%+2元". Missing values show as 0. The label is made
            // visible only here, so it keeps its layout state if the config call fails.
            val fee = value?.remitFee ?: "0"
            val extAmt = value?.extAmt ?: "0"
            activity.binding.tvWithdrawFeeDesc.text = "提现手续费：$fee%+${extAmt}元"
            activity.binding.tvWithdrawFeeDesc.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onWithdrawConfigLoadFailed(activity: WithdrawAgentActivity, error: Throwable) {
            ActivityUiHelper.showError(activity, error)
        }

        @JvmStatic
        fun onWithdrawResult(activity: WithdrawAgentActivity, result: WithdrawResult?) {
            // Loading is dismissed first, and a null result then does nothing more. Otherwise the
            // result page gets the status, amount, card number, order and time as string extras.
            ActivityUiHelper.dismissLoading(activity)
            result?.let {
                // 跳转到提现结果页面
                Router.navigate(
                    activity,
                    "/agent/account/WithDrawResultAgentActivity",
                    Bundle().apply {
                        putString("fromPath", "/agent/account/WithdrawActivity")
                        putString("status", it.status)
                        putString("statusDesc", it.statusDesc)
                        putString("amount", it.dpayAmount)
                        putString("bankCardNo", it.bankAccountNo)
                        putString("transOrder", it.transOrder)
                        putString("withdrawTime", it.withdrawTime)
                    }
                )
            }
        }

        @JvmStatic
        fun onWithdrawError(activity: WithdrawAgentActivity, sender: PayPasswordDialog, error: Throwable) {
            // Code "91" is treated as a password error, and its data is cast to WithdrawResult to
            // read the remaining attempts. Every other error goes to showError.
            if (error is ApiException && error.code == "91") {
                ActivityUiHelper.dismissLoading(activity)
                // 密码错误
                error.data?.let {
                    val ret = it as WithdrawResult
                    if ("0" == ret.errorTimes) {
                        // 剩余次数为 0，提示通过忘记密码重新设置
                        activity.showPasswordLockedDialog()
                        // 隐藏密码输入对话框
                        sender.dismissAllowingStateLoss()
                    } else {
                        // With attempts left, the password dialog stays open and shows the
                        // server's message.
                        sender.showErrorMessage(ret.retMsg)
                    }
                }
            } else {
                ActivityUiHelper.showError(activity, error)
            }
        }

        @JvmStatic
        fun showPayPasswordInput(activity: WithdrawAgentActivity, amount: String) {
            // An entry of any length other than six characters is ignored and the dialog stays as
            // it is. A six-character entry submits at once, carrying the amount confirmed in the
            // pay-info dialog.
            DialogFactory.showPayPasswordDialog(activity)
                .setOnPasswordComplete { sender, password ->
                    // 检查密码长度
                    if (password.length != 6) return@setOnPasswordComplete
                    activity.submitWithdrawWithPassword(password, amount, sender)
                }
        }

        /**
         * The tips dialog is closed through the action handed to Router.navigate, not before
         * navigating.
         */
        @JvmStatic
        fun openForgotPasswordPage(activity: WithdrawAgentActivity, dialog: TipsContentDialog) {
            Router.navigate(
                activity,
                "/agent/setting/ForgotPwdAgentActivity",
                Bundle().apply {
                    putString("fromPath", "/agent/account/WithdrawActivity")
                    putString("targetPath", "/user/NewPayPasswordActivity")
                }, action = { dismissForgotPasswordDialog(dialog) }
            )
        }

        @JvmStatic
        fun dismissForgotPasswordDialog(dialog: TipsContentDialog) {
            // 可以关闭本dialog了
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Same route, extras and dismissal as openForgotPasswordPage, plus a title; only the title
         * marks the set-password case.
         */
        @JvmStatic
        fun openSetPasswordPage(activity: WithdrawAgentActivity, dialog: TipsContentDialog) {
            Router.navigate(
                activity,
                "/agent/setting/ForgotPwdAgentActivity",
                Bundle().apply {
                    putString("fromPath", "/agent/account/WithdrawActivity")
                    putString("targetPath", "/user/NewPayPasswordActivity")
                    putString("title", "设置密码")
                }, action = { dismissSetPasswordDialog(dialog) }
            )
        }

        @JvmStatic
        fun dismissSetPasswordDialog(dialog: TipsContentDialog) {
            // 可以关闭本dialog了
            dialog.dismissAllowingStateLoss()
        }
    }
}
