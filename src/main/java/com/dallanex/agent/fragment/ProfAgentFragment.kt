/*
 * Runs the agent's profile tab: the balance with a show/hide toggle, the profit level with a
 * dialog, switching to another agent, copying the invitation code, and a grid of function entries.
 * onViewCreated wires the clicks and fills the name, number and invitation code from the stored
 * profile. refreshData then sends four independent requests (balance, profit level, head image,
 * order counts), and each reply updates its own views. The balance and the level are kept in
 * fields, so the eye toggle and the grade dialog reuse the last reply without asking again.
 * Switching agent hands the returned info to AccountManager, rewrites the header texts and calls
 * refreshData.
 */
package com.dallanex.agent.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.AccountBalance
import app.bean.BaseFunc
import app.common.MoneyFormatter
import app.common.Router
import app.http.LambdaCallback
import app.network.agent.AgentApi
import com.dallanex.agent.http.api.profit.ProfitAgentApi
import app.network.headers.ApiClient
import app.profile.AccountManager
import app.profile.UserProfile
import com.dallanex.agent.http.api.user.UserAgentApi
import com.dallanex.agent.dialog.ChangeAgentDialog
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentProfAgentBinding
import com.dallanex.agent.dialog.GradeDialog
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.loadUrl
import ui.helper.showError

/**
 * The profile tab (我的): balance with an eye toggle, the current agent, head image, the invitation
 * code, the shop order counters and the function list.
 */
class ProfAgentFragment : BaseFragment() {

    /**
     * The last balance reply. It stays null until the first reply arrives, and showBalance shows
     * "0" for it until then.
     */
    private var balance: AccountBalance? = null
    /**
     * Starts hidden. Each eye tap flips it and redraws from the cached balance without a new
     * request.
     */
    private var balanceShown = false
    /**
     * The raw level from the last reply, handed to GradeDialog. Before any reply the dialog gets
     * an empty string.
     */
    private var profitLevel: String? = null

    override fun getBinding(): FragmentProfAgentBinding {
        return super.getBinding() as FragmentProfAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_prof_agent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().accEyeImageView.setOnClickListener {
            balanceShown = !balanceShown
            showBalance()
        }
        getBinding().btnActionBalance.setOnClickListener {
            Router.navigate(requireContext(), "/agent/account/BalanceActivity")
        }
        getBinding().profProfitLevelDesc.setOnClickListener {
            GradeDialog().setContent(profitLevel ?: "").show(childFragmentManager, "grade")
        }
        getBinding().profCurrentAgent.setOnClickListener {
            // Switching takes two requests. The first fetches the agents this account may switch
            // to. After a pick in the dialog, the second asks the server to switch and returns the
            // new agent's info.
            ApiClient.createService(UserAgentApi::class.java).queryCanSwitchList().enqueue(LambdaCallback({ list ->
                ChangeAgentDialog(list) { dialog, info ->
                    ApiClient.createService(UserAgentApi::class.java).switchAgentInfo(info.agentNo).enqueue(LambdaCallback({
                        // The returned info goes to AccountManager.loginSuccess, wrapped in a
                        // UserProfile, before the dialog closes and the views change.
                        AccountManager.loginSuccess(AccountManager.UserType.AGENT, UserProfile(it, null))
                        dialog.dismiss()
                        getBinding().profCurrentName.text = it.agentName
                        getBinding().profCurrentNo.text = it.agentNo ?: ""
                        getBinding().tvInvitationNo.text = it.inviterCode
                        // Reloads the balance, level, head image and order counts for the new
                        // agent.
                        refreshData()
                    }, { showError(it) }))
                }.show(childFragmentManager, "change_agent")
            }, { showError(it) }))
        }
        getBinding().ivCopy.setOnClickListener {
            // Copies the text the view currently shows, so after a switch it copies the new
            // agent's code.
            MoneyFormatter.copyToClipboard(getBinding().tvInvitationNo.text)
            showToast("复制成功")
        }
        // Read once when the view is created. A missing profile or agent leaves the three header
        // texts empty.
        val agent = AccountManager.getUserProfile()?.agentInfo
        val funcs = listOf(
            BaseFunc(title = "消息中心", imageResId = R.drawable.agent_home_invitation_yk, routerPath = "/agent/massage/MsgCenterAgentActivity"),
            BaseFunc(title = "结算卡", imageResId = R.drawable.agent_home_my_term, routerPath = "/agent/prof/SettleInfoAgentActivity"),
            BaseFunc(title = "成长档案", imageResId = R.drawable.agent_home_activate_ranking, routerPath = "/agent/prof/GradeArchivesActivity"),
            BaseFunc(title = "授权证书", imageResId = R.drawable.agent_home_market_poster, routerPath = "/agent/prof/AuthorizationCertifyAgentActivity"),
            BaseFunc(title = "协议", imageResId = R.drawable.agent_home_term_setting, routerPath = "/agent/prof/ProtocolAgentActivity"),
            BaseFunc(title = "设置", imageResId = R.drawable.agent_home_term_transfer, routerPath = "/agent/prof/SettingAgentActivity")
        )
        // Four columns, so the six entries fill one row of four and a second row of two.
        getBinding().profServiceFuncRv.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = UiAdapter(requireContext())
        getBinding().profServiceFuncRv.adapter = adapter
        adapter.addItems(funcs.map { FuncItem(it) }, true)
        getBinding().profCurrentName.text = agent?.agentName ?: ""
        getBinding().profCurrentNo.text = agent?.agentNo ?: ""
        getBinding().tvInvitationNo.text = agent?.inviterCode ?: ""
    }

    override fun refreshData() {
        // The four requests do not depend on each other. A failing one shows its error while the
        // others still update their views.
        ApiClient.createService(AgentApi::class.java).getAccountBalanceAll().enqueue(
            LambdaCallback({
                balance = it
                showBalance()
            }, { showError(it) })
        )
        ApiClient.createService(ProfitAgentApi::class.java).queryProfitLevel().enqueue(
            LambdaCallback({
                // A null reply stores null and also passes null to getLevelName.
                profitLevel = it?.profitLevel
                getBinding().profProfitLevelDesc.text = MoneyFormatter.getLevelName(it?.profitLevel)
            }, { showError(it) })
        )
        ApiClient.createService(UserAgentApi::class.java).loadUserHeadImg().enqueue(
            LambdaCallback({
                // A null reply or a null url leaves the current head image as it is.
                it?.url?.let { url -> getBinding().ivProfUserHead.loadUrl(this, url, R.mipmap.agent_invitation_head, R.mipmap.agent_invitation_head) }
            }, { showError(it) })
        )
        ApiClient.createService(UserAgentApi::class.java).findOrderTipsNum().enqueue(
            LambdaCallback({
                // The four counters are shown as the server's strings, without formatting.
                getBinding().profShopWaitPayNum.text = it.waitPayNum
                getBinding().profShopWaitDeliverNum.text = it.waitSendNum
                getBinding().profShopWaitReceiveNum.text = it.inTransitNum
                getBinding().profShopPayOfflineNum.text = it.offlineNum
            }, { showError(it) })
        )
    }

    private fun showBalance() {
        // A missing balance is formatted as "0", and balanceShown is passed through to
        // formatBalance.
        getBinding().tvAccountBalance.text = MoneyFormatter.formatBalance(balance?.aviBal ?: "0", balanceShown)
    }

    /**
     * 授权证书 needs the agent's name, number and the time of the certificate, which the agent
     * info query gives (the agent's creation time).
     */
    private fun onFuncClick(func: BaseFunc) {
        val bundle = Bundle()
        // Only the certificate entry waits for the agent query before navigating. Every other
        // entry navigates at once with an empty bundle.
        if (func.routerPath == "/agent/prof/AuthorizationCertifyAgentActivity") {
            ApiClient.createService(ProfitAgentApi::class.java).queryAgentInfo().enqueue(LambdaCallback({ agent ->
                bundle.putString("name", agent?.agentName)
                bundle.putString("agentNo", agent?.agentNo)
                bundle.putString("createTime", agent?.createTime)
                // Navigation happens inside the callback, so a failed query shows the error and
                // the page does not open.
                Router.navigate(requireContext(), func.routerPath ?: "", bundle)
            }, { showError(it) }))
            return
        }
        // A null routerPath is navigated as an empty path.
        Router.navigate(requireContext(), func.routerPath ?: "", bundle)
    }

    inner class FuncItem(val item: BaseFunc) : UiDataItem<BaseFunc, UiViewHolder>(item) {
        override fun getItemLayoutRes(): Int = R.layout.home_item_base_func

        override fun onBindData(holder: UiViewHolder, position: Int) {
            // A null imageResId is passed on as -1.
            holder.itemView.findViewById<ImageView>(R.id.func_img).loadUrl(this@ProfAgentFragment, item.imageResId ?: -1)
            holder.itemView.findViewById<TextView>(R.id.func_desc).text = item.title
            holder.itemView.setOnClickListener { onFuncClick(item) }
        }
    }
}
