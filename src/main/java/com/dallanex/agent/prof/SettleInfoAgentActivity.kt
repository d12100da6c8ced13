/*
 * Lists the agent's settlement cards and reloads them each time the screen resumes. A successful
 * card fetch triggers a second request that decides the toolbar subtitle state. The first card's
 * name and ID number are cached in fields, and face verification needs them. Face verification
 * starts in two ways: tapping the toolbar subtitle, which sends no card data, or pressing recommit
 * on a rejected card, which sends that card as JSON. A change action on other cards opens the edit
 * screen with that card's id, name and ID number.
 */
package com.dallanex.agent.prof

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.agent.AgentApi
import app.bean.CanAddCard
import app.bean.MultiSettleCardInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivitySettleInfoAgentBinding
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.FontTextView
import app.common.BankLogoProvider
import app.common.MoneyFormatter
import app.common.Router
import app.http.LambdaCallback
import app.network.headers.ApiClient
import ui.helper.ActivityUiHelper

@Route(path = "/agent/prof/SettleInfoAgentActivity")
class SettleInfoAgentActivity : AbsListActivity() {

    /**
     * Filled only by showSettleCards from the first card. While it or idCardNo is empty,
     * startFaceVerification does nothing.
     */
    var userName: String? = null
    private var idCardNo: String? = null

    override val binding: ActivitySettleInfoAgentBinding
        get() = super.binding as ActivitySettleInfoAgentBinding

    override fun enableRefresh(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.contentLoading.hide()

        // Sends no jsonData, so only the cached name and ID number reach the face screen.
        binding.toolBar.setOnActionSubTitleCallBack { startFaceVerification() }
    }

    /**
     * Returns silently until a non-empty card list has been shown, because it needs both cached
     * fields. It builds the arguments for the face-ID route, naming this screen as the origin and
     * the face-live screen as the target, with type SETTLE_CARD. jsonData is added only when
     * non-empty.
     */
    private fun startFaceVerification(jsonData: String? = null) {
        val accountName = userName
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(idCardNo)) return

        val args = Bundle()
        args.putString("fromPath", "/agent/prof/SettleInfoAgentActivity")
        args.putString("targetPath", "/agent/face/FaceLiveAgentActivity")
        args.putString("type", "SETTLE_CARD")
        // The title text embeds the cached name and ID number directly.
        args.putString("titleDesc", "请 $accountName $idCardNo 人脸认证")
        args.putString("titleColor", "#F5A623")
        args.putString("typeDesc", "为了您的资金安全，请确保本人操作")
        if (!TextUtils.isEmpty(jsonData)) {
            args.putString("jsonData", jsonData)
        }
        Router.navigate(this, "/common/face/FaceIdActivity", args)
    }

    override fun getLayoutId(): Int = R.layout.activity_settle_info_agent
    override fun getToolbarTitle(): String = "结算信息"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and flags are fetched again after returning from
        // screens opened here.
        fetchSettleCards()
    }

    private fun fetchSettleCards() {
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(AgentApi::class.java).querySettleCardList().enqueue(LambdaCallback<List<MultiSettleCardInfo>>(
            { response ->
                ActivityUiHelper.dismissLoading(this)
                // The add-card check runs only after the list loads, so a failed list fetch leaves
                // the subtitle as it was.
                fetchAuditStatus()
                showSettleCards(response)
            },
            { throwable ->
                ActivityUiHelper.showError(this, throwable)
                // Clearing with null empties the list. The cached name and ID number keep any
                // earlier values.
                showSettleCards(null)
            }
        ))
    }

    private fun fetchAuditStatus() {
        ApiClient.createService(AgentApi::class.java).checkAddCard().enqueue(LambdaCallback<CanAddCard?>(
                { response ->
                    if ("TRUE" == response?.addFlag) {
                        binding.toolBar.changeSubTitleText(true, "添加")
                    } else {
                        binding.toolBar.changeSubTitleText(false)
                    }

                },
                { throwable ->
                    ActivityUiHelper.showError(this, throwable)
                }
        ))
    }

    /**
     * For null it clears the list. For an empty list it shows no items and leaves the cached
     * identity unchanged. For three cards it shows three items and caches the identity from
     * cards[0] only.
     */
    private fun showSettleCards(cards: List<MultiSettleCardInfo>?) {
        if (cards == null) {
            updateItems(null)
            return
        }

        val items = mutableListOf<SettleCardItem>()
        cards.forEachIndexed { index, item ->
            if (index == 0) {
                userName = item.bankAccountName
                idCardNo = item.identityNo
            }
            items.add(SettleCardItem(item))
        }
        updateItems(items)
    }

    /**
     * Declared inner so binding can reach the activity as a context and call
     * startFaceVerification.
     */
    inner class SettleCardItem(val item: MultiSettleCardInfo) : UiDataItem<MultiSettleCardInfo, UiViewHolder>(item) {
        override fun getItemLayoutRes(): Int = R.layout.item_settle_card_info

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val ivBankLogo: ImageView = holder.itemView.findViewById(R.id.iv_bank_logo)
            val tvBankName: FontTextView = holder.itemView.findViewById(R.id.tv_bank_name)
            val tvBankNo: TextView = holder.itemView.findViewById(R.id.tv_bank_no)
            val tvName: TextView = holder.itemView.findViewById(R.id.tv_name)
            val tvIdCardNo: TextView = holder.itemView.findViewById(R.id.tv_id_card_no)
            val tvSettleCardStatus: TextView = holder.itemView.findViewById(R.id.tv_settle_card_status)
            val llSettleCardReject: ConstraintLayout = holder.itemView.findViewById(R.id.ll_settle_card_reject)
            val tvSettleCardRejectDesc: TextView = holder.itemView.findViewById(R.id.tv_settle_card_reject_desc)
            val actionCardRecommit: TextView = holder.itemView.findViewById(R.id.action_card_recommit)
            val actionChangeBankInfo: TextView = holder.itemView.findViewById(R.id.action_change_bank_info)

            // Card number, name and ID number are masked only for AUDIT_REJECT. All other statuses
            // show the raw values.
            tvBankNo.text = if ("AUDIT_REJECT" == item.status) {
                MoneyFormatter.maskBankCard(item.bankAccountNo)
            } else {
                item.bankAccountNo
            }
            tvBankName.text = item.bankName
            tvName.text = if ("AUDIT_REJECT" == item.status) {
                MoneyFormatter.maskName(item.bankAccountName)
            } else {
                item.bankAccountName
            }
            tvIdCardNo.text = if ("AUDIT_REJECT" == item.status) {
                MoneyFormatter.maskIdNumber(item.identityNo)
            } else {
                item.identityNo
            }
            // A null or empty bank name is passed as an empty string.
            ivBankLogo.setImageDrawable(BankLogoProvider.getBankLogo(this@SettleInfoAgentActivity, if (TextUtils.isEmpty(item.bankName)) "" else item.bankName))

            // Every branch sets the visibility of the status label, the reject panel and the
            // change button. A reused row view therefore never keeps visibility from an earlier
            // binding.
            when (item.status) {
                "AUDITING" -> {
                    tvSettleCardStatus.text = "审核中"
                    tvSettleCardStatus.visibility = View.VISIBLE
                    llSettleCardReject.visibility = View.GONE
                    actionChangeBankInfo.visibility = View.GONE
                }
                "AUDIT_REJECT" -> {
                    // A null or empty reject reason shows as an empty string.
                    tvSettleCardRejectDesc.text = if (!TextUtils.isEmpty(item.rejectReason)) {
                        item.rejectReason
                    } else {
                        ""
                    }
                    tvSettleCardStatus.visibility = View.GONE
                    actionChangeBankInfo.visibility = View.GONE
                    llSettleCardReject.visibility = View.VISIBLE
                    // The debounce counter is local to this binding, so each rebind installs a
                    // fresh listener and counter.
                    var mLastClickTime = 0L

                    actionCardRecommit.setOnClickListener {
                        val now = System.currentTimeMillis()
                        val diff = now - mLastClickTime
                        mLastClickTime = System.currentTimeMillis()
                        if (diff < 800) return@setOnClickListener

                        // The rejected card is serialized, so face verification receives its data
                        // as jsonData.
                        startFaceVerification(item.toJson())
                    }
                }
                else -> {
                    tvSettleCardStatus.visibility = View.GONE
                    llSettleCardReject.visibility = View.GONE
                    actionChangeBankInfo.visibility = View.VISIBLE
                }
            }

            // The listener is attached for every status, but the button is visible only in the
            // else branch.
            var mLastClickTime = 0L
            actionChangeBankInfo.setOnClickListener {
                val now = System.currentTimeMillis()
                val diff = now - mLastClickTime
                mLastClickTime = System.currentTimeMillis()
                if (diff < 800) return@setOnClickListener

                val args = Bundle()
                // The edit screen receives this card's id, account name and ID number, not the
                // cached first-card values.
                args.putString("id", item.id)
                args.putString("name", item.bankAccountName)
                args.putString("idCardNo", item.identityNo)
                Router.navigate(this@SettleInfoAgentActivity, "/agent/prof/ChangeSettleInfoAgentActivity", args)
            }
        }
    }
}
