/*
 * Shows a merchant's settlement cards as a list and lets the merchant act on each card by its
 * review status. Each resume shows a loading indicator and queries the account service. The
 * companion callbacks hand the result to showCards, which wraps each card in a CardItem for the
 * list. When a row binds, the status string decides which label, reject panel and action buttons
 * are visible. Button clicks are debounced to 800 ms, then either open the card's signing URL in
 * the web screen or navigate to a change-settlement screen with a bundle built from the card.
 */
package com.dallanex.merchant.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.FontTextView
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivitySettleInfoMerBinding
import app.http.LambdaCallback
import ui.helper.ActivityUiHelper
import app.common.BankLogoProvider
import app.common.MoneyFormatter
import app.common.Router
import app.merchant.ApiClient
import app.gateway.AccountApi
import app.model.SettleCardInfo

@Route(path = "/merchant/home/SettleInfoMerActivity")
class SettleInfoMerActivity : AbsListActivity() {

    override val binding: ActivitySettleInfoMerBinding
        get() = super.binding as ActivitySettleInfoMerBinding

    /**
     * Opens the web screen only for a non-null, non-empty URL; otherwise the tap does nothing.
     */
    fun openWebPage(url: String?) {
        if (!url.isNullOrEmpty()) {
            Router.openWebPage(
                this,
                "/merchant/web/WebMerchantActivity",
                url
            )
        }
    }

    /**
     * Runs on every resume, so returning from the change or sign screens reloads the list. Results
     * come back through the companion methods, which receive the activity explicitly.
     */
    fun loadCards() {
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AccountApi::class.java).querySettleInfo()
            .enqueue(LambdaCallback<List<SettleCardInfo>>(
                { list -> onListLoaded(this, list) },
                { t -> onListLoadFailed(this, t) }
            ))
    }
    /**
     * Pull-to-refresh is off, so onResume is the only path that reloads the list.
     */
    override fun enableRefresh(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the message for the list's empty view.
        binding.emptyView.setText("未找到已认证店铺，结算卡暂无")
    }

    override fun onResume() {
        super.onResume()
        loadCards()
    }

    override fun getToolbarTitle(): String = "结算信息"

    override fun getLayoutId(): Int = R.layout.activity_settle_info_mer

    /**
     * A null list reaches updateItems unchanged; the failure callback uses this path. The success
     * callback turns a missing list into an empty one before calling here.
     */
    private fun showCards(cards: List<SettleCardInfo>?) {
        if (cards == null) {
            updateItems(null)
            return
        }
        updateItems(cards.mapIndexed { index, item -> CardItem(item) })
    }

    /**
     * An inner class, so rows can reach the activity's openWebPage and use it as the context for
     * logos and navigation.
     */
    inner class CardItem(val item: SettleCardInfo) : UiDataItem<SettleCardInfo, UiViewHolder>(item) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val ivBankLogo: ImageView = holder.itemView.findViewById(R.id.iv_bank_logo)
            val tvBankName: FontTextView = holder.itemView.findViewById(R.id.tv_bank_name)
            val tvBankNo: TextView = holder.itemView.findViewById(R.id.tv_bank_no)
            val tvName: TextView = holder.itemView.findViewById(R.id.tv_name)
            val tvSettleCardStatus: TextView =
                holder.itemView.findViewById(R.id.tv_settle_card_status)
            val llSettleCardReject: ConstraintLayout =
                holder.itemView.findViewById(R.id.ll_settle_card_reject)
            val tvSettleCardRejectDesc: TextView =
                holder.itemView.findViewById(R.id.tv_settle_card_reject_desc)
            val actionCardRecommit: TextView = holder.itemView.findViewById(R.id.action_card_recommit)
            val actionChangeBankInfo: TextView =
                holder.itemView.findViewById(R.id.action_change_bank_info)
            val tvUserNo: TextView = holder.itemView.findViewById(R.id.tv_user_no)
            val actionCardSign: TextView = holder.itemView.findViewById(R.id.action_card_sign)
            tvUserNo.text = "商编：" + item.userNo
            // Only rejected cards show a masked account number; every other status shows the
            // number as received.
            tvBankNo.text =
                if ("AUDIT_REJECT" == item.status)
                    MoneyFormatter.maskBankCard(item.bankAccountNo)
                else
                    item.bankAccountNo;
            tvBankName.text = item.bankName;
            tvName.text = item.fullName + "(" + item.originName + ")";
            // An empty bank name is passed to the logo lookup as an empty string.
            ivBankLogo.setImageDrawable(
                BankLogoProvider.getBankLogo(
                    this@SettleInfoMerActivity,
                    if (TextUtils.isEmpty(item.bankName)) "" else item.bankName
                )
            );
            // AUDITING shows the status label with no actions. AUDIT_REJECT shows the reject panel
            // and the change action. WAIT_SIGN shows the status label and the sign action. Any
            // other status shows only the change action.
            when (item.status) {
                "AUDITING" -> {
                    tvSettleCardStatus.setVisibility(View.VISIBLE);
                    tvSettleCardStatus.setText("审核中");
                    llSettleCardReject.setVisibility(View.GONE);
                    actionChangeBankInfo.setVisibility(View.GONE);
                    actionCardSign.setVisibility(View.GONE);
                }
                "AUDIT_REJECT" -> {
                    tvSettleCardStatus.setVisibility(View.GONE);
                    // A missing reject reason shows as blank text, not as the previous row's text.
                    tvSettleCardRejectDesc.setText(
                        if (!TextUtils.isEmpty(item.rejectReason)) {
                            item.rejectReason;
                        } else ""
                    )
                    actionChangeBankInfo.setVisibility(View.VISIBLE);
                    llSettleCardReject.setVisibility(View.VISIBLE);
                    actionCardSign.setVisibility(View.GONE);
                }
                "WAIT_SIGN" -> {
                    tvSettleCardStatus.setVisibility(View.VISIBLE);
                    tvSettleCardStatus.setText("审核中");
                    llSettleCardReject.setVisibility(View.GONE);
                    actionChangeBankInfo.setVisibility(View.GONE);
                    actionCardSign.setVisibility(View.VISIBLE);

                    // A new counter starts at zero on each bind, so the first tap on a freshly
                    // bound row always passes: its elapsed time is the full current clock value.
                    var lastSignClickTime = 0L
                    actionCardSign.setOnClickListener {
                        // ignore clicks within 800 ms of the previous one
                        val elapsed = System.currentTimeMillis() - lastSignClickTime
                        // The time is recorded even for ignored taps, so steady tapping keeps
                        // being ignored. For example, taps at T, T+500 and T+1000 open the page
                        // once, because each later tap is only 500 ms after the one before.
                        lastSignClickTime = System.currentTimeMillis()
                        if (elapsed < 800L) {
                            return@setOnClickListener
                        }
                        openWebPage(item.pypSignUrl)
                    };
                }
                else -> {
                    tvSettleCardStatus.setVisibility(View.GONE);
                    llSettleCardReject.setVisibility(View.GONE);
                    actionChangeBankInfo.setVisibility(View.VISIBLE);
                    actionCardSign.setVisibility(View.GONE);
                }
            }
            // The listener is attached for every status, including those where the button is
            // hidden.
            var lastChangeClickTime = 0L
            actionChangeBankInfo.setOnClickListener {
                // ignore clicks within 800 ms of the previous one
                val elapsed = System.currentTimeMillis() - lastChangeClickTime
                lastChangeClickTime = System.currentTimeMillis()
                if (elapsed < 800L) {
                    return@setOnClickListener
                }
                // Individual cards also send the identity number and go to the personal change
                // screen. All other card types go to the corporate screen without it.
                if ("INDIVIDUAL" == item.cardType) {
                    val bundle = Bundle()
                    bundle.putString("userNo", item.userNo)
                    bundle.putString("name", item.bankAccountName)
                    bundle.putString("idCardNo", item.identityNo)
                    bundle.putString("transChannel", item.transChannel)
                    bundle.putString("billNo", item.billNo)
                    Router.navigate(
                        this@SettleInfoMerActivity,
                        "/merchant/home/ChangeSettleInfoMerActivity",
                        bundle
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("userNo", item.userNo)
                    bundle.putString("name", item.bankAccountName)
                    bundle.putString("transChannel", item.transChannel)
                    bundle.putString("billNo", item.billNo)
                    Router.navigate(
                        this@SettleInfoMerActivity,
                        "/merchant/home/ChangeCorpSettleInfoMerActivity",
                        bundle
                    )
                }
            }
        }

        override fun getItemLayoutRes(): Int = R.layout.mer_item_settle_card_info

    }

    companion object {
        /**
         * Hides the loading indicator before showing the cards. Null data is shown as an empty
         * list.
         */
        fun onListLoaded(activity: SettleInfoMerActivity, data: List<SettleCardInfo>?) {
            ActivityUiHelper.dismissLoading(activity)
            activity.showCards(data ?: emptyList())
        }

        /**
         * Reports the error, then passes null so the list is cleared.
         */
        fun onListLoadFailed(activity: SettleInfoMerActivity, t: Throwable) {
            ActivityUiHelper.showError(activity, t)
            activity.showCards(null)
        }
    }
}
