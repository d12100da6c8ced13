/*
 * Shows the result of an agent withdrawal and a banner carousel for the result page. After router
 * injection, a caller from the withdraw page has its passed-in fields rendered at once. Any other
 * caller has only transOrder used to fetch details, and the callback overwrites the fields and
 * re-renders. Banners are requested on every creation, and an empty or failed response hides the
 * carousel. onBackPressed sends the user to the brand account page instead of finishing when the
 * toolbar back action is disabled.
 */
package com.dallanex.agent.account

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBanner
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseActivity
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.network.agent.AgentApi
import gateway.api.GatewayApi
import ui.helper.ActivityUiHelper
import app.common.MoneyFormatter
import app.common.Router
import app.bean.BannerInfo
import app.bean.WithdrawResult
import app.profile.AccountManager
import app.profile.UserProfile

@Route(path = "/agent/account/WithDrawResultAgentActivity")
public class WithDrawResultAgentActivity : BaseActivity() {
    /**
     * Only an exact match with the withdraw page's route selects direct display; anything else,
     * including null, triggers the detail request.
     */
    @JvmField
    @Autowired
    var fromPath: String? = null

    /**
     * updateStatusView recognises DOING, FAIL and SUCCESS; any other value, including null, gets
     * the not-successful icon.
     */
    @JvmField
    @Autowired
    var status: String? = null

    @JvmField
    @Autowired
    var statusDesc: String? = null

    @JvmField
    @Autowired
    var amount: String? = null

    /**
     * Printed verbatim after a fixed masked prefix in updateStatusView.
     */
    @JvmField
    @Autowired
    var bankCardNo: String? = null

    /**
     * Key for the detail request when not opened from the withdraw page; it is overwritten by the
     * response.
     */
    @JvmField
    @Autowired
    var transOrder: String? = null

    @JvmField
    @Autowired
    var withdrawTime: String? = null

    /**
     * Casts the base binding to this layout's type, so it is read only after bind() in onCreate.
     */
    public override val binding: com.dallanex.agent.databinding.ActivityWithDrawResultAgentBinding
        get() = super.binding as com.dallanex.agent.databinding.ActivityWithDrawResultAgentBinding

    fun loadData() {
        requestBanners()
    }

    fun requestWithdrawDetail(transOrder: String?) {
        // A null order number means no request, so updateStatusView never runs on this path.
        if (transOrder == null) return
        ApiClient.createService(AgentApi::class.java)
            .getWithdrawDetail(transOrder)
            .enqueue(LambdaCallback(successListener = ::onDetailLoaded, failureListener = ::onDetailError))
    }

    private fun onDetailLoaded(result: WithdrawResult?) {
        // A null body leaves the fields and views untouched.
        if (result == null) return
        status = result.status
        statusDesc = result.statusDesc
        amount = result.dpayAmount
        bankCardNo = result.bankAccountNo
        transOrder = result.transOrder
        withdrawTime = result.withdrawTime
        // Always false here because this callback only follows the non-withdraw-page branch of
        // onCreate.
        updateStatusView(false)
    }

    private fun onDetailError(t: Throwable) {
        ActivityUiHelper.showError(this, t)
    }

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_with_draw_result_agent)
        // Must run after super.onCreate and before fromPath and the other injected fields are read
        // below.
        ARouter.getInstance().inject(this)
        // 从提现页进入时直接展示传入的结果，否则按流水号查询详情
        val fromWithdraw: Boolean = ("/agent/account/WithdrawActivity" == fromPath)
        if (fromWithdraw) {
            // Hides back and routes the subtitle tap to the brand account page; onBackPressed
            // checks the toolbar's back state.
            binding.toolBar.showActionBack(false)
            binding.toolBar.setOnActionSubTitleCallBack { view -> openBrandAccount(view) }
            updateStatusView(fromWithdraw)
        } else {
            binding.toolBar.changeSubTitleText(false)
            requestWithdrawDetail(transOrder)
        }
        // Banners load in both modes, independent of the detail request.
        loadData()
    }

    public override fun onPause() {
        super.onPause()
        // Autoplay pauses with the activity and restarts in onResume.
        binding.banner.stopPlay()
    }

    public override fun onResume() {
        super.onResume()
        binding.banner.startPlay()
    }

    /**
     * 提现结果页banner
     */
    fun requestBanners() {
        // WITHDRAW_RESULT selects this page's banners; success and failure both end in
        // showBanners.
        ApiClient.createService(GatewayApi::class.java)
            .findBanners("WITHDRAW_RESULT")
            .enqueue(LambdaCallback(successListener = ::onBannersLoaded, failureListener = ::onBannersError))
    }

    private fun onBannersLoaded(list: List<BannerInfo>?) {
        showBanners(list)
    }

    private fun onBannersError(t: Throwable) {
        // A failure is shown like an empty list.
        showBanners(null)
    }

    fun showBanners(list: List<BannerInfo>?) {
        if (list.isNullOrEmpty()) {
            // Clears old items before hiding, so a later empty response removes earlier banners.
            binding.banner.setBannerData(ArrayList())
            binding.banner.visibility = android.view.View.GONE
            binding.adContainer.visibility = android.view.View.GONE
            return
        }
        binding.banner.visibility = android.view.View.VISIBLE
        // adContainer stays hidden in both branches.
        binding.adContainer.visibility = android.view.View.GONE
        binding.banner.setScrollDuration(1200)
        binding.banner.setAutoPlay(true)
        binding.banner.setOnBannerClickListener(object : IBanner.OnBannerClickListener {
            override fun onBannerClick(holder: BannerAdapter.BannerViewHolder, bannerMo: BannerMo, pos: Int) {
                // A non-BannerInfo item yields an empty path, which should fail the isHttpUrl
                // check and make the click do nothing.
                val item: BannerInfo? = if (bannerMo is BannerInfo) bannerMo else null
                val path: String = item?.path ?: ""
                if (MoneyFormatter.isHttpUrl(path)) {
                    val openUrl = appendAgencyUserSno(item?.path)
                    val title = item?.name ?: ""
                    Router.openWebPage(this@WithDrawResultAgentActivity, "/agent/web/WebAgentActivity", openUrl, title)
                }
            }
        })
        // The adapter is set before the data so items bind through ImageBindAdapter.
        binding.banner.setBindAdapter(ImageBindAdapter())
        binding.banner.setBannerData(list)
    }

    /**
     * Appends the current agent's number as agencyUserSno, using & if the URL already has a query.
     * For example, page?a=1 with agent A7 becomes page?a=1&agencyUserSno=A7. A missing profile,
     * agent number or URL returns baseUrl unchanged.
     */
    private fun appendAgencyUserSno(baseUrl: String?): String? {
        val manager = AccountManager
        val profile: UserProfile? = manager.getUserProfile()
        val agentInfo = profile?.agentInfo
        val agentSno: String? = agentInfo?.agentNo
        if (!android.text.TextUtils.isEmpty(agentSno) && !android.text.TextUtils.isEmpty(baseUrl)) {
            val hasQuery: Boolean = baseUrl!!.contains("?")
            return if (hasQuery) {
                "$baseUrl&agencyUserSno=$agentSno"
            } else {
                "$baseUrl?agencyUserSno=$agentSno"
            }
        }
        return baseUrl
    }

    /**
     * DOING and FAIL choose icon and colour by entry mode. FAIL from the withdraw page and SUCCESS
     * leave the amount colour as it was. The text views are then filled from the current fields.
     */
    fun updateStatusView(fromWithdraw: Boolean) {
        if ("DOING" == status && fromWithdraw) {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_process_agent)
            binding.tvAmount.setTextColor(getResources().getColor(com.dallanex.common.R.color.color_10aeff))
        } else if ("DOING" == status && !fromWithdraw) {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_no_succ_agent)
            binding.tvAmount.setTextColor(getResources().getColor(com.dallanex.common.R.color.color_FF991F))
        } else if ("FAIL" == status && !fromWithdraw) {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_failed_agent)
            binding.tvAmount.setTextColor(getResources().getColor(com.dallanex.common.R.color.color_d33))
        } else if ("FAIL" == status && fromWithdraw) {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_failed_agent)
        } else if ("SUCCESS" == status) {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_succ_agent)
        } else {
            binding.ivResultStatus.setImageResource(R.mipmap.agent_withdraw_no_succ_agent)
        }
        binding.tvAmount.setText("¥ " + MoneyFormatter.formatAmount(amount))
        binding.tvResultDesc.setText(statusDesc)
        binding.tvCardNo.setText("**** **** **** " + bankCardNo)
        binding.tvFlowId.setText(transOrder)
        // Reattached on every render; tapping the flow number copies it.
        binding.tvFlowId.setOnClickListener { view -> copyTransOrder(view) }
        binding.tvTime.setText(withdrawTime)
    }

    private fun copyTransOrder(view: android.view.View) {
        // Copies the displayed text, which is the last rendered transOrder.
        val content = binding.tvFlowId.getText()
        MoneyFormatter.copyToClipboard(content)
        showToast("流水号已复制")
    }

    private fun openBrandAccount(view: android.view.View) {
        Router.openPageNewTask(this, "/agent/account/BrandAccountActivity")
    }

    public override fun onBackPressed() {
        // When the toolbar's back action is not enabled, the brand account page opens in a new
        // task instead of finishing.
        if (binding.toolBar.getActionBackEnable()) {
            super.onBackPressed()
        } else {
            Router.openPageNewTask(this, "/agent/account/BrandAccountActivity")
        }
    }
}
