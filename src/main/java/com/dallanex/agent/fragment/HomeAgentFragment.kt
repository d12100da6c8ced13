/*
 * Builds the agent home screen: a four-column function grid, a banner carousel, a two-column
 * added-service grid, a scrolling unread-message bar and profit, transaction and merchant totals
 * for a chosen range. onViewCreated calls initData, which fires independent loads for the grid,
 * its switches, banners, added config and the cumulative start date. It then runs the startup
 * popups in strict sequence inside a coroutine: version check, then notice, then work order, then
 * reward tags, each handing control on only after the previous step closed or was skipped. The
 * adapter field is shared state: later callbacks (updateFuncItems, updateShopTips) find grid items
 * in it by title and change them in place. Per-device cache keys remember monthly tag prompt
 * counts, the last shown notice id and the day a work order was last shown.
 */
package com.dallanex.agent.fragment

import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.profile.UserProfile
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agent.AgentAuthHelper
import com.dallanex.agent.AgentConstants
import app.bean.BannerInfo
import app.bean.BaseFunc
import com.dallanex.agent.http.model.GiftAndTagInfo
import com.dallanex.agent.http.model.OptionSwitch
import com.dallanex.agent.http.model.NotifyInfo
import com.dallanex.agent.http.model.TotalTransRightInfo
import app.bean.Tag
import com.dallanex.agent.http.model.TaskTips
import app.bean.VersionInfo
import com.dallanex.agent.http.model.WorkOrder
import app.http.LambdaCallback
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBanner
import com.tech.android.ui.banner.IBindAdapter
import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentHomeAgentBinding
import com.dallanex.agent.dialog.GiftGradeDialog
import com.dallanex.agent.dialog.ProfitGradeDialog
import com.dallanex.agent.dialog.WorkOrderDialog
import com.dallanex.common.download.UpdateDownloadTask
import downloader.DownloadListener
import downloader.DownloadTask
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.CallbackOutlineProvider
import com.dallanex.common.ui.view.ControlScrollLinearLayoutManager
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadUrl
import gateway.api.GatewayApi
import com.dallanex.agent.http.api.profit.ProfitAgentApi
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading
import kotlinx.coroutines.launch
import com.dallanex.agent.http.api.msg.MsgAgentApi
import app.network.headers.ApiClient
import org.json.JSONObject
import com.dallanex.agent.http.api.home.HomeAgentApi
import com.dallanex.agent.http.api.user.UserAgentApi
import app.common.AppUpdater
import app.common.CacheStore
import app.common.Router
import app.common.MoneyFormatter
import app.common.ValidationUtils.formatMoney
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeAgentFragment : BaseFragment() {

    /**
     * Filled by checkAgentLogin, either from the cached profile or from the refreshed server
     * result.
     */
    private var agentInfo: AgentUserProfile? = null
    /**
     * Base grid entries rebuilt by loadFuncItems; the optional items added by updateFuncItems are
     * never put in this list, only in the adapter.
     */
    private val funcItems: MutableList<BaseFunc> = ArrayList()
    /**
     * Created in loadFuncItems. updateFuncItems and updateShopTips search its original data by
     * title, so those callbacks only find items after loadFuncItems has run.
     */
    var adapter: UiAdapter? = null

    /**
     * Holds the minDate text from queryStatisticsTime, or "" when it is null or blank; only used
     * to build the cumulative title.
     */
    private var cumulativeAmount: String? = null
    /**
     * One of "MONTH", "DAY" or "ALL", sent to totalProfitRight; refreshData reapplies the last
     * chosen value after the agent check.
     */
    private var statRange = "MONTH"
    /**
     * Points at the binding's homeScrollMsg once showUnreadMsgs has run; null before that.
     */
    private var msgRecyclerView: RecyclerView? = null
    private var msgLayoutManager: ControlScrollLinearLayoutManager? = null
    /**
     * Set only by startDownload; the update dialog's cancel callback calls cancel on it, which
     * does nothing while it is still null.
     */
    private var downloader: UpdateDownloadTask? = null

    /**
     * These titles are the lookup keys for grid items: items are found by comparing BaseFunc.title
     * with them, so each must stay equal to the title text of the matching BaseFunc below or the
     * lookups fail.
     */
    private val liquorTitle = "贵州醇酒"
    private val cardZoneTitle = "号卡专区"
    private val activateTitle = "激活大赛"
    private val myOrderTitle = "我的订单"
    private val terminalMallTitle = "终端商城"
    private val terminalExchangeTitle = "终端兑换"

    /**
     * Optional grid entry, not part of funcItems; updateFuncItems adds it when its switch is on
     * and mutates this same instance (imagePath, tipResId, tipResUrl). getPageUrl runs during
     * property initialisation, so the appended agent number is the one in the profile when the
     * fragment object is created.
     */
    private val liquor = BaseFunc(
        title = "贵州醇酒",
        imagePath = "",
        imageResId = R.drawable.agent_home_jjhd,
        isWeb = "Y",
        url = getPageUrl("https://h5.agent.example/app-agent-uk/liquorTicketActivity?actNo=A24072519442526646737")
    )
    private val cardZone = BaseFunc(
        title = "号卡专区",
        imagePath = "",
        imageResId = R.drawable.agent_home_hkbl,
        isWeb = "Y",
        url = getPageUrl("https://mall.partner.example/zcm-app/index?brandSource=YOUR_BRAND_SOURCE&userRole=A")
    )
    private val activateContest = BaseFunc(
        title = "激活大赛",
        imagePath = "",
        imageResId = R.drawable.agent_home_jhds,
        isWeb = "Y",
        url = getPageUrl("https://h5.agent.example/app-agent-uk/activity")
    )
    /**
     * Unlike the other optional entries, this url is not passed through getPageUrl, so no agent
     * number is appended.
     */
    private val myOrder = BaseFunc(
        title = "我的订单",
        imagePath = "",
        imageResId = R.drawable.agent_home_my_order,
        isWeb = "Y",
        url = "https://h5.agent.example/app-agent-uk/myOrder"
    )

    override fun getBinding(): FragmentHomeAgentBinding {
        // The base class returns an untyped binding; the cast relies on getLayoutId naming
        // fragment_home_agent.
        return super.getBinding() as FragmentHomeAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_agent

    /**
     * Messages and task tips reload straight away; statistics reload only once checkAgentLogin
     * reports a verified agent. The banner is restarted here because onPause stops it.
     */
    override fun refreshData() {
        loadUnreadMessages()
        loadShopTipsData()
        checkAgentLogin { onStatRangeChangedFor(it) }
        getBinding().banner.startPlay()
    }

    /**
     * An unverified agent leaves the statistics texts as they were.
     */
    private fun onStatRangeChangedFor(verified: Boolean) {
        if (verified) {
            setStatRange(statRange)
        }
    }

    /**
     * Stops both auto-scrolling views; showUnreadMsgs and refreshData/setupBanner are what start
     * them again.
     */
    override fun onPause() {
        super.onPause()
        getBinding().homeScrollMsg.stop()
        getBinding().banner.stopPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before the listeners are attached, so a range click cannot arrive before
        // the grid and adapter exist.
        initData()
        getBinding().homeStatisticsProfit.setOnClickListener { onProfitTagClick(it) }
        getBinding().homeStatisticsTrans.setOnClickListener { onTransClick(it) }
        getBinding().homeActiveMerchant.setOnClickListener { onActiveMerchantClick(it) }
        // Each checked change triggers a network load through setStatRange.
        getBinding().rbGrounp.setOnCheckedChangeListener(this::onStatRangeChanged)
        getBinding().homeDataMarketFab.setOnClickListener { onMarketFabClick(it) }

        // rounded, elevated function grid
        val rvBaseFunc = getBinding().rvBaseFunc
        // The shadow colour is read for both views but applied only on API 28 and up, the level
        // where outlineSpotShadowColor exists.
        val funcShadowColor = resources.getColor(R.color.color_fe)
        val funcRadius = DisplayUtil.dp2px(4f, rvBaseFunc.resources)
        // The outline is computed from the view's current size on each request, so the 4dp rounded
        // rectangle follows later resizes; clipToOutline then clips the grid's children to it.
        val funcOutline = CallbackOutlineProvider { target: View, outline: Outline ->
            outline.setRoundRect(0, 0, target.width, target.height, funcRadius.toFloat())
        }
        rvBaseFunc.clipToOutline = true
        rvBaseFunc.outlineProvider = funcOutline
        // Elevation and translationZ are both 1dp, and a view's z is their sum, so the grid sits
        // at 2dp; at a density of 3 that is 3px plus 3px.
        val funcElevation = DisplayUtil.dp2px(1f, rvBaseFunc.resources).toFloat()
        rvBaseFunc.elevation = funcElevation
        rvBaseFunc.translationZ = funcElevation
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            rvBaseFunc.outlineSpotShadowColor = funcShadowColor
        }

        // rounded, elevated message bar
        val funcItemMsg = getBinding().funcItemMsg
        // Same rounded, raised treatment as the function grid, applied to the message bar.
        val msgShadowColor = resources.getColor(R.color.color_fe)
        val msgRadius = DisplayUtil.dp2px(4f, funcItemMsg.resources)
        val msgOutline = CallbackOutlineProvider { target: View, outline: Outline ->
            outline.setRoundRect(0, 0, target.width, target.height, msgRadius.toFloat())
        }
        funcItemMsg.clipToOutline = true
        funcItemMsg.outlineProvider = msgOutline
        val msgElevation = DisplayUtil.dp2px(1f, funcItemMsg.resources).toFloat()
        funcItemMsg.elevation = msgElevation
        funcItemMsg.translationZ = msgElevation
        if (sdkInt >= 28) {
            funcItemMsg.outlineSpotShadowColor = msgShadowColor
        }
    }

    /**
     * The five loads are fire-and-forget and may finish in any order; only the popups below are
     * ordered.
     */
    private fun initData() {
        loadFuncItems()
        loadFuncFlags()
        loadBannerSection()
        loadAddedConfig()
        loadCumulative()
        // awaitAgentPopup suspends until the version check finishes or its dialog closes. After
        // that each step receives the rest of the chain as a callback, so at most one popup is on
        // screen at a time. lifecycleScope cancels the wait when the fragment is destroyed.
        lifecycleScope.launch {
            awaitAgentPopup()
            checkAgentNotice {
                fetchWorkOrderStatus {
                    loadRewardState()
                }
            }
        }
    }

    /**
     * 权益列表
     */
    private fun loadFuncItems() {
        // Clearing first means a second call does not duplicate entries.
        funcItems.clear()
        // AGENT_FUNCTION is cached JSON mapping function keys to icon URLs. When it is absent an
        // empty object is used, optString returns "", and BaseFuncItem falls back to the drawable.
        // A cached value that is not valid JSON makes JSONObject throw JSONException.
        val extra: JSONObject = if (CacheStore.getIconValue("AGENT_FUNCTION") == null) {
            JSONObject()
        } else {
            JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
        }
        val funcDirectYk = BaseFunc(
            title = "直属优客",
            imagePath = extra.optString("AGENT_FUNCTION_ZSYK") ?: "",
            imageResId = R.drawable.agent_home_direct_yk,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/agent",
            isCheckAuth = true
        )
        funcItems.add(funcDirectYk)
        val funcYkRw = BaseFunc(
            title = "优客入网",
            imagePath = extra.optString("AGENT_FUNCTION_YKRW") ?: "",
            imageResId = R.drawable.agent_home_add_yk,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/agentAdd",
            isCheckAuth = true
        )
        funcItems.add(funcYkRw)
        val funcDirectShop = BaseFunc(
            title = "直属商户",
            imagePath = extra.optString("AGENT_FUNCTION_ZSSH") ?: "",
            imageResId = R.drawable.agent_home_direct_mer,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/merchant",
            isCheckAuth = true
        )
        funcItems.add(funcDirectShop)
        val funcShopRw = BaseFunc(
            title = "商户入网",
            imagePath = extra.optString("AGENT_FUNCTION_SHRW") ?: "",
            imageResId = R.drawable.agent_home_add_mer,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/merchantsType",
            isCheckAuth = true
        )
        funcItems.add(funcShopRw)

        val profile = AccountManager.getUserProfile()
        val agentNo = profile?.agentInfo?.agentNo
        // The terminal mall entry is added only for a non-empty agent number that differs from the
        // literal compared here; updateShopTips copes with it being absent.
        if (!TextUtils.isEmpty(agentNo) && agentNo != "1000000001") {
            val funcShop = BaseFunc(
                title = terminalMallTitle,
                imagePath = extra.optString("AGENT_FUNCTION_ZDSC") ?: "",
                imageResId = R.drawable.agent_home_term_shop,
                isWeb = "Y",
                url = "https://h5.agent.example/app-agent-uk/terminal",
                isCheckAuth = true
            )
            funcItems.add(funcShop)
        }
        val funcMine = BaseFunc(
            title = "我的终端",
            imagePath = extra.optString("AGENT_FUNCTION_WDZD") ?: "",
            imageResId = R.drawable.agent_home_my_term,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/newPosList",
            isCheckAuth = true
        )
        funcItems.add(funcMine)

        val funcSettingTerm = BaseFunc(
            title = "终端设置",
            imagePath = extra.optString("AGENT_FUNCTION_ZDSZ") ?: "",
            imageResId = R.drawable.agent_home_term_setting,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/posTransfer?num=2",
            isCheckAuth = true
        )
        funcItems.add(funcSettingTerm)

        val funcTransfer = BaseFunc(
            title = "终端划拨",
            imagePath = extra.optString("AGENT_FUNCTION_ZDHB") ?: "",
            imageResId = R.drawable.agent_home_term_transfer,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/posTransfer?num=1",
            isCheckAuth = true
        )
        funcItems.add(funcTransfer)

        val funcExchangePoints = BaseFunc(
            title = terminalExchangeTitle,
            imagePath = extra.optString("AGENT_FUNCTION_JFDH") ?: "",
            imageResId = R.drawable.agent_home_points_exchange,
            isWeb = "Y",
            url = "https://h5.agent.example/app-agent-uk/integralExchange",
            isCheckAuth = true
        )
        funcItems.add(funcExchangePoints)

        // Entries with a routerPath open a native screen; onBaseFuncClick checks routerPath before
        // url.
        val funcPromotion = BaseFunc(
            title = "营销海报",
            imagePath = extra.optString("AGENT_FUNCTION_YXHB") ?: "",
            imageResId = R.drawable.agent_home_market_poster,
            routerPath = "/agent/home/MarketPosterAgentActivity"
        )
        funcItems.add(funcPromotion)
        val funcRanking = BaseFunc(
            title = "激活排行",
            imagePath = extra.optString("AGENT_FUNCTION_JHPH") ?: "",
            imageResId = R.drawable.agent_home_activate_ranking,
            routerPath = "/agent/home/ActivateRankingAgentActivity",
            isCheckAuth = true
        )
        funcItems.add(funcRanking)

        val funcInviteCustomer = BaseFunc(
            title = "邀请优客",
            imagePath = extra.optString("AGENT_FUNCTION_YQYK") ?: "",
            imageResId = R.drawable.agent_home_invitation_yk,
            routerPath = "/agent/home/InvitationYkAgentActivity"
        )
        funcItems.add(funcInviteCustomer)
        // Four columns with span 1 per item: 12 base entries (including terminal mall) fill three
        // rows, 11 fill two rows plus three cells.
        getBinding().rvBaseFunc.layoutManager = GridLayoutManager(requireContext(), 4)
        // A new adapter replaces any earlier one, so items added earlier by updateFuncItems are
        // lost until the switches are loaded again.
        adapter = UiAdapter(requireActivity())
        getBinding().rvBaseFunc.adapter = adapter
        val items: MutableList<UiDataItem<*, *>> = ArrayList()

        funcItems.forEach {
            items.add(BaseFuncItem(it))
        }

        adapter?.clearItems()
        // The list is rebuilt from funcItems in insertion order, which is the order the grid
        // shows.
        adapter?.addItems(items, true)
    }

    private fun loadAddedConfig() {
        // Banners of type ADDED_CFG feed the added-service grid; on failure the error is shown and
        // the section is hidden through showIncrGrid(null).
        ApiClient.createService(GatewayApi::class.java).findBanners("ADDED_CFG")
            .enqueue(
                LambdaCallback(
                    { showIncrGrid(it) },
                    { showError(it); showIncrGrid(null) })
            )
    }

    private fun loadCumulative() {
        // A failed request is ignored and the title keeps its layout text.
        ApiClient.createService(HomeAgentApi::class.java).queryStatisticsTime()
            .enqueue(
                LambdaCallback(
                    { statisticsTime ->
                        cumulativeAmount = if (statisticsTime?.minDate.isNullOrBlank()) "" else
                            statisticsTime!!.minDate
                        getBinding().homeStatisticsDataTitle.text = "累计（${cumulativeAmount}至昨日）"
                    },
                    { })
            )
    }

    private fun loadFuncFlags() {
        // Posting to rvBaseFunc queues the update behind pending work on the grid's view. On
        // failure the optional entries stay as they are.
        ApiClient.createService(HomeAgentApi::class.java).openSwitch().enqueue(
            LambdaCallback(
                { menuSwitches ->
                    getBinding().rvBaseFunc.post { updateFuncItems(menuSwitches) }
                },
                { })
        )
    }

    /**
     * Returns early for an empty agentNo. Apart from that check and andRefresh, the request uses
     * the stored statRange; dates does not change what is loaded.
     */
    fun loadStatData(agentNo: String?, dates: String?, andRefresh: Boolean = true) {
        if (TextUtils.isEmpty(agentNo)) return
        lifecycleScope.launch {
            if (andRefresh) {
                loadHomeStats(statRange)
            }
        }
    }

    private fun loadHomeStats(range: String) {
        // Loading is shown before the request and dismissed in both the success and the failure
        // branch.
        showLoading()
        ApiClient.createService(HomeAgentApi::class.java).totalProfitRight(range)
            .enqueue(
                LambdaCallback(
                    { stats ->
                        dismissLoading()
                        updateStatTexts(stats)
                    },
                    { dismissLoading(); showError(it) }
                )
            )
    }

    private fun updateStatTexts(stats: TotalTransRightInfo?) {
        // A null result leaves the previous numbers on screen.
        if (stats == null) return
        // Profit and transaction totals go through formatMoney; the active merchant count is shown
        // as returned.
        getBinding().homeStatisticsProfitCount.setText(formatMoney(stats.profitAmount))
        getBinding().homeStatisticsTransCount.setText(formatMoney(stats.countAmount))
        getBinding().homeActiveMerchantCount.setText(stats.custActNum)
    }

    private fun loadBannerSection() {
        loadBanners()
    }

    private fun loadBanners() {
        // Banners of type HOME_PAGE; failure falls back to the default banner inside setupBanner.
        ApiClient.createService(GatewayApi::class.java).findBanners("HOME_PAGE")
            .enqueue(
                LambdaCallback(
                    {
                        setupBanner(it)
                    },
                    {
                        setupBanner(null)
                    })
            )
    }

    private fun setupBanner(banners: List<BannerInfo>?) {
        // Speed, auto play, click listener and binder are set before the data, so the first page
        // is bound with them in place.
        getBinding().banner.setVisibility(View.VISIBLE)
        getBinding().banner.setScrollDuration(1200)
        getBinding().banner.setAutoPlay(true)
        getBinding().banner.setOnBannerClickListener(object :
            IBanner.OnBannerClickListener {
            override fun onBannerClick(
                viewHolder: BannerAdapter.BannerViewHolder,
                bannerMo: BannerMo,
                position: Int
            ) {
                // Items that are not BannerInfo yield a null path, which becomes "" and is tested
                // like any other value.
                val bannerInfo = bannerMo as? BannerInfo
                // Only values that MoneyFormatter.isUrl accepts open the web page, with the agent
                // number appended.
                if (MoneyFormatter.isHttpUrl(bannerInfo?.path ?: "")) {
                    // getPageUrl adds the agent number before the web screen opens, titled with
                    // the banner name.
                    val url = getPageUrl(bannerInfo?.path)
                    Router.openWebPage(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        url,
                        bannerInfo?.name ?: ""
                    )
                }
            }
        })
        getBinding().banner.setBindAdapter(BannerBinder())
        // A null or empty list shows the single AgentConstants.bannerDefault entry instead, so the
        // carousel is never empty.
        banners?.takeIf { it.isNotEmpty() }?.let {
            getBinding().banner.setBannerData(it)
        } ?: run {
            getBinding().banner.setBannerData(listOf(AgentConstants.bannerDefault))
        }
        getBinding().banner.startPlay()
    }

    /**
     * Binds each banner page; an item view that is not an ImageView is left unbound.
     */
    inner class BannerBinder : IBindAdapter {
        override fun onBind(viewHolder: BannerAdapter.BannerViewHolder?, mo: BannerMo?, position: Int) {
            val image = viewHolder?.itemView as? ImageView ?: return
            image.loadUrl(this@HomeAgentFragment, mo?.imgUrl ?: "")
        }
    }

    /**
     * Appends the current agent number as agencyUserSno. With agent 123, a url "p" becomes
     * "p?agencyUserSno=123" and "p?a=1" becomes "p?a=1&agencyUserSno=123". An empty agent number
     * or url returns the input unchanged, including null.
     */
    private fun getPageUrl(pageUrl: String?): String? {
        val profile = AccountManager.getUserProfile()
        val agentNo = profile?.agentInfo?.agentNo
        var url = pageUrl
        if (!TextUtils.isEmpty(agentNo) && !TextUtils.isEmpty(url)) {
            if (url!!.contains("?")) {
                return "$url&agencyUserSno=$agentNo"
            }
            url = "$url?agencyUserSno=$agentNo"
        }
        return url
    }

    /**
     * A cached agent whose status and faceAuthStatus are both yes is accepted at once without a
     * request. Otherwise the profile is refreshed and checked again. A failed refresh shows the
     * error and never calls onChecked, so the caller's follow-up does not run.
     */
    private fun checkAgentLogin(onChecked: (Boolean) -> Unit) {
        agentInfo = AccountManager.getUserProfile()?.agentInfo
        if (agentInfo != null && MoneyFormatter.isYes(agentInfo?.status) && MoneyFormatter.isYes(
                agentInfo?.faceAuthStatus
            )
        ) {
            onChecked(true)
        } else {
            ApiClient.createService(UserAgentApi::class.java).refreshUserInfo()
                .enqueue(
                    LambdaCallback(
                        { fetchedAgent ->
                            agentInfo = fetchedAgent
                            // The refreshed agent is stored before the check, so later
                            // getUserProfile reads (getPageUrl, loadFuncItems, updateFuncItems)
                            // see it even when it fails verification.
                            AccountManager.loginSuccess(AccountManager.UserType.AGENT, UserProfile(fetchedAgent, null))
                            if (fetchedAgent != null && MoneyFormatter.isYes(fetchedAgent.status) && MoneyFormatter.isYes(fetchedAgent.faceAuthStatus)) {
                                onChecked(true)
                            } else {
                                onChecked(false)
                            }
                        },
                        { showError(it) },
                    ),
                )
        }
    }

    private fun showIncrGrid(banners: List<BannerInfo>?) {
        // Null or empty hides the whole added-service section.
        if (banners.isNullOrEmpty()) {
            getBinding().homeIncrDataContent.visibility = View.GONE
            return
        }
        getBinding().homeIncrDataContent.visibility = View.VISIBLE
        // A fresh two-column adapter is built on each call, so repeated loads replace the grid
        // instead of appending to it.
        getBinding().rvZzfw.layoutManager = GridLayoutManager(requireContext(), 2)
        // 增量市场
        val adapterIncr = UiAdapter(requireContext())
        getBinding().rvZzfw.adapter = adapterIncr

        val items: MutableList<UiDataItem<*, *>> = ArrayList()
        banners.forEach {
            items.add(IncrItem(it))
        }
        adapterIncr.addItems(items, true)
    }

    private fun loadUnreadMessages() {
        // On failure, showUnreadMsgs(null) shows the message-centre placeholder.
        ApiClient.createService(MsgAgentApi::class.java).loadUnreadMessages().enqueue(
            LambdaCallback(
                { showUnreadMsgs(it) },
                { showUnreadMsgs(null) })
        )
    }

    private fun showUnreadMsgs(list: List<NotifyInfo>?) {
        msgRecyclerView = getBinding().homeScrollMsg
        // Non-empty lists replace the placeholder. INVISIBLE rather than GONE keeps its space, so
        // the bar's height stays the same.
        if (!list.isNullOrEmpty()) {
            val manager = ControlScrollLinearLayoutManager(requireContext(), false)
            msgLayoutManager = manager
            msgRecyclerView?.layoutManager = manager
            val msgAdapter = UnreadMsgItemAdapter(null, requireContext())
            msgRecyclerView?.adapter = msgAdapter
            msgAdapter.setMessages(list)
            getBinding().homeMsgCenterContent.visibility = View.INVISIBLE
            msgRecyclerView?.visibility = View.VISIBLE
            // Only more than one message starts scrolling. The start is posted so it runs after
            // the new adapter has been laid out.
            if (list.size > 1) {
                msgRecyclerView?.post { getBinding().homeScrollMsg.start() }
            }
            return
        }
        // Empty or failed results hide the list and show the placeholder.
        msgRecyclerView?.visibility = View.INVISIBLE
        getBinding().homeMsgCenterContent.visibility = View.VISIBLE
    }

    private fun fetchRewardGrade(type: String, tagInfo: GiftAndTagInfo) {
        val gradeApi = ApiClient.createService(ProfitAgentApi::class.java)
        // Only a PROFIT request sends the agent's profitLevel; BOUNTY, or a missing PROFIT block,
        // sends "".
        val wholeCode = if (type == "PROFIT") tagInfo.PROFIT?.profitLevel ?: "" else ""
        gradeApi.querySurplusPackage(type, wholeCode).enqueue(LambdaCallback(
            { surplus ->
                dismissLoading()
                // A null result shows nothing more; failure shows the error only, so the chain of
                // tag prompts ends there.
                if (surplus != null) {
                    showGradeDialog(type, surplus.statists, tagInfo)
                }
            },
            { showError(it) }
        ))
    }

    private fun showGradeDialog(type: String, tag: List<Tag>, tagInfo: GiftAndTagInfo) {
        // The profit dialog's "use" path chains into onProfitTagRewarded("BOUNTY"), so the bounty
        // prompt follows a used profit tag. The gift dialog ends the chain after use.
        if ("PROFIT" == type) {
            val gradeDialog = ProfitGradeDialog(
                null,
                tag,
                { dialog: ProfitGradeDialog ->
                    Router.openWebPage(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        "https://h5.agent.example/app-agent-uk/terminal",
                        "终端商城"
                    )
                    dialog.dismissAllowingStateLoss()
                },
                { code: String, packType: String, dialog: ProfitGradeDialog ->
                    VLog.d("code = $code type = $packType")
                    // The dialog is dismissed only after the server accepts the code; on failure
                    // it stays open with the error shown.
                    useGradeCode(code, packType) {
                        showToast("使用成功！")
                        dialog.dismissAllowingStateLoss()
                        onProfitTagRewarded("BOUNTY", tagInfo)
                    }
                },
                tagInfo.PROFIT?.profitLevel ?: ""
            )
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            gradeDialog.show(childFragmentManager, "profit_grade")
        } else {
            val gradeDialog = GiftGradeDialog(
                null,
                tag,
                { dialog: GiftGradeDialog ->
                    Router.openWebPage(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        "https://h5.agent.example/app-agent-uk/terminal",
                        "终端商城"
                    )
                    dialog.dismissAllowingStateLoss()
                },
                { code: String?, packType: String?, dialog: GiftGradeDialog ->
                    VLog.d("code = $code type = $packType")
                    useGradeCode(code.orEmpty(), packType.orEmpty()) {
                        showToast("使用成功！")
                        dialog.dismissAllowingStateLoss()
                    }
                },
                true
            )

            gradeDialog.show(childFragmentManager, "gift_grade")
        }
    }

    /**
     * onUsed runs only on success; a failure shows the error and calls nothing else.
     */
    private fun useGradeCode(code: String, type: String, onUsed: () -> Unit) {
        ApiClient.createService(ProfitAgentApi::class.java).usePackage(type, code).enqueue(
            LambdaCallback(
                { onUsed() },
                { showError(it) }
            )
        )
    }

    /**
     * Both outcomes end in next, so a failing work-order check never blocks the reward prompt.
     */
    private fun fetchWorkOrderStatus(next: () -> Unit) {
        ApiClient.createService(HomeAgentApi::class.java).unprocessedWorkOrder().enqueue(
            LambdaCallback(
                { workOrder -> onWorkOrderStatus(next, workOrder) },
                { onWorkOrderError(next, it) })
        )
    }

    private fun onWorkOrderStatus(next: () -> Unit, workOrder: WorkOrder?) {
        // An empty or null tipMsg skips the dialog. The !! below cannot fail, because a non-empty
        // tipMsg implies a non-null workOrder.
        if (workOrder?.tipMsg.isNullOrEmpty()) {
            next()
        } else {
            showWorkOrderDialog(workOrder!!, next)
        }
    }

    /**
     * Shows the dialog at most once per agent per day. The key WORK_ORDER_<agentNo> stores the
     * value of getTodayDate, and a match skips straight to next.
     */
    private fun showWorkOrderDialog(workOrder: WorkOrder, next: () -> Unit) {
        val agentNo = AccountManager.getUserProfile()?.agentInfo?.agentNo
        // Without an agent number there is no per-agent key, so the dialog is skipped.
        if (agentNo.isNullOrEmpty()) { next(); return }
        val today = MoneyFormatter.getTodayDate()
        val key = "WORK_ORDER_$agentNo"
        if (CacheStore.getDeviceString(key) == today) { next(); return }
        // next runs from the dismiss callback, so the reward prompt waits until this dialog
        // closes.
        WorkOrderDialog(workOrder) {
            Router.openWebPage(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.agent.example/app-agent-uk/workorderList"
            )
        }.setDismissCallback { next() }
            .show(childFragmentManager, "work_order")
        // The day is recorded when the dialog is shown, not when it closes, so a dialog closed by
        // leaving the screen still counts for that day.
        CacheStore.putDeviceString(key, today)
    }

    private fun onWorkOrderError(next: () -> Unit, error: Throwable) = next()

    /**
     * Stores shownCount + 1 as soon as the dialog is shown, whichever button is pressed; a first
     * showing with 0 writes "1".
     */
    private fun showProfitTagDialog(tagInfo: GiftAndTagInfo, shownCount: Int) {
        // Back and outside touches are disabled, so one of the two buttons must close the dialog.
        DialogFactory.showTipsDialogForFragment(
            this, "分润等级", "您有未使用的等级标签\n使用后，您的月分润会按照相应的等级进行分润"
        ).setConfirmButton(
            "使用",
            callback = { dialog: TipsContentDialog -> onProfitTagUse(tagInfo, dialog) }
        ).setCancelButton(
            callback = { dialog: TipsContentDialog -> onProfitTagSkip(tagInfo, dialog) }
        ).setBackCancelable(false).setCanceledOnTouchOutside(false)
        CacheStore.putDeviceString("PROFIT_MONTH_COUNT", "${shownCount + 1}")
    }

    private fun onProfitTagUse(tagInfo: GiftAndTagInfo, dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        fetchRewardGrade("PROFIT", tagInfo)
    }

    /**
     * Skipping the profit tag still goes on to the bounty prompt.
     */
    private fun onProfitTagSkip(tagInfo: GiftAndTagInfo, dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        onProfitTagRewarded("BOUNTY", tagInfo)
    }

    /**
     * Same pattern as the profit prompt, counted under BOUNTY_MONTH_COUNT.
     */
    private fun showBountyTagDialog(tagInfo: GiftAndTagInfo, shownCount: Int) {
        DialogFactory.showTipsDialogForFragment(
            this, "礼包标签", "您有未使用的礼包标签\n使用后，当商户交易达标时您将获得交易达标奖励"
        ).setConfirmButton(
            "使用",
            callback = { dialog: TipsContentDialog -> onBountyTagUse(tagInfo, dialog) }
        ).setCancelButton(
            callback = { dialog: TipsContentDialog -> onBountyTagSkip(dialog) }
        ).setBackCancelable(false).setCanceledOnTouchOutside(false)
        CacheStore.putDeviceString("BOUNTY_MONTH_COUNT", "${shownCount + 1}")
    }

    private fun onBountyTagUse(tagInfo: GiftAndTagInfo, dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        fetchRewardGrade("BOUNTY", tagInfo)
    }

    /**
     * Skipping the bounty tag ends the chain.
     */
    private fun onBountyTagSkip(dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Shows the profit or gift tag dialog at most the allowed number of times per month.
     */
    private fun onProfitTagRewarded(
        type: String,
        tagInfo: GiftAndTagInfo?
    ) {
        // A null tag response shows nothing.
        if (tagInfo == null) return
        if (type == "PROFIT" && tagInfo.PROFIT != null) {
            // When the stored month equals currentMonth, the stored count limits further prompts.
            // Any other stored month (or none) stores the new month and starts again from 0, and
            // showProfitTagDialog then overwrites the old count with "1".
            val profitMonth = CacheStore.getDeviceString("PROFIT_MONTH")
            if (!TextUtils.isEmpty(profitMonth) && profitMonth == tagInfo.PROFIT.currentMonth) {
                val profitMonthCount = CacheStore.getDeviceString("PROFIT_MONTH_COUNT")
                // toInt throws on non-numeric text; this code only ever writes numbers under these
                // keys.
                val count = profitMonthCount?.toInt() ?: 0
                // Example: alertNum 2 with a stored count "1" shows the dialog and stores "2"; the
                // next call finds 2 < 2 false and shows nothing.
                if (count < tagInfo.PROFIT.alertNum) {
                    showProfitTagDialog(tagInfo, count)
                }
            } else {
                CacheStore.putDeviceString("PROFIT_MONTH", tagInfo.PROFIT.currentMonth)
                showProfitTagDialog(tagInfo, 0)
            }
        }
        // The bounty branch runs for a BOUNTY call, or for a PROFIT call whose PROFIT block is
        // null. When PROFIT is present, the bounty prompt only comes through the profit dialog's
        // use or skip path, so it is also not shown in a call where the profit limit is already
        // reached.
        if ((type == "PROFIT" && tagInfo.PROFIT == null || type == "BOUNTY") && tagInfo.BOUNTY != null) {
            val bountyMonth = CacheStore.getDeviceString("BOUNTY_MONTH")
            if (!TextUtils.isEmpty(bountyMonth) && bountyMonth == tagInfo.BOUNTY.currentMonth) {
                val bountyMonthCount = CacheStore.getDeviceString("BOUNTY_MONTH_COUNT")
                val count = bountyMonthCount?.toInt() ?: 0
                if (count < tagInfo.BOUNTY.alertNum) {
                    showBountyTagDialog(tagInfo, count)
                }
            } else {
                CacheStore.putDeviceString("BOUNTY_MONTH", tagInfo.BOUNTY.currentMonth)
                showBountyTagDialog(tagInfo, 0)
            }
        }
    }

    private fun onStatRangeChanged(group: RadioGroup?, id: Int) {
        // Any id other than the two named buttons selects "ALL".
        when (id) {
            R.id.month_rb -> setStatRange("MONTH")
            R.id.today_rb -> setStatRange("DAY")
            else -> setStatRange("ALL")
        }
    }

    private fun setStatRange(range: String) {
        // statRange is stored before the load, so refreshData later reapplies the same range.
        statRange = range
        loadHomeStats(range)
    }

    /**
     * For each optional entry: a switch that is on with no matching item appends one; a switch
     * that is off removes an existing one. A null switch object removes all optional entries that
     * are present.
     */
    private fun updateFuncItems(menuSwitches: OptionSwitch?) {
        // AGENT_FUNCTION_JB_TIP holds badge image URLs; when it is absent every tip URL is "" and
        // the badges stay hidden.
        val tipConfig = if (CacheStore.getIconValue("AGENT_FUNCTION_JB_TIP") == null) {
            JSONObject()
        } else {
            JSONObject(CacheStore.getIconValue("AGENT_FUNCTION_JB_TIP"))
        }

        // Searching by title in the adapter's original data finds an item added on an earlier
        // call, so repeated switch loads do not duplicate entries.
        val cardZoneItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.title == cardZoneTitle
        }
        if (menuSwitches != null && menuSwitches.UK_AGENT_MENU_HKBL) {
            if (cardZoneItem == null) {
                val funcConfig = if (CacheStore.getIconValue("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
                cardZone.imagePath = funcConfig.optString("AGENT_FUNCTION_HKBL") ?: ""
                val tipUrl = tipConfig.optString("AGENT_HK_JB_HKJB") ?: ""
                // tipResId -1 makes BaseFuncItem hide the badge. 0 together with a non-blank
                // tipResUrl makes it load that URL.
                if (tipUrl.isBlank()) {
                    cardZone.tipResId = -1
                } else {
                    cardZone.tipResId = 0
                    cardZone.tipResUrl = tipUrl
                }
                // New entries are appended after the current last item, so their order depends on
                // when each switch was turned on.
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(cardZone), true)
            }
        } else if (cardZoneItem != null) {
            adapter?.removeItem(cardZoneItem)
        }

        val liquorItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.title == liquorTitle
        }
        if (menuSwitches != null && menuSwitches.UK_AGENT_MENU_JQHD) {
            if (liquorItem == null) {
                val funcConfig = if (CacheStore.getIconValue("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
                liquor.imagePath = funcConfig.optString("AGENT_FUNCTION_JQHD") ?: ""
                val tipUrl = tipConfig.optString("AGENT_JQ_JB_JQJB") ?: ""
                if (tipUrl.isBlank()) {
                    liquor.tipResId = -1
                } else {
                    liquor.tipResId = 0
                    liquor.tipResUrl = tipUrl
                }
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(liquor), true)
            }
        } else if (liquorItem != null) {
            adapter?.removeItem(liquorItem)
        }

        val activateItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.title == activateTitle
        }
        if (menuSwitches != null && menuSwitches.UK_AGENT_MENU_JHDS) {
            if (activateItem == null) {
                val funcConfig = if (CacheStore.getIconValue("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
                activateContest.imagePath = funcConfig.optString("AGENT_FUNCTION_JHDS") ?: ""
                val tipUrl = tipConfig.optString("AGENT_JH_JB_JHJB") ?: ""
                if (tipUrl.isBlank()) {
                    activateContest.tipResId = -1
                } else {
                    activateContest.tipResId = 0
                    activateContest.tipResUrl = tipUrl
                }
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(activateContest), true)
            }
        } else if (activateItem != null) {
            adapter?.removeItem(activateItem)
        }

        // My-order handling uses the same agent-number condition as the terminal mall entry; for
        // other agents an existing my-order item is neither added nor removed here.
        val agentNo = AccountManager.getUserProfile()?.agentInfo?.agentNo
        if (!TextUtils.isEmpty(agentNo) && agentNo != "1000000001") {
            val myOrderItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.title == myOrderTitle
            }
            if (menuSwitches != null && menuSwitches.UK_AGENT_MENU_WDDD) {
                if (myOrderItem == null) {
                    val funcConfig = if (CacheStore.getIconValue("AGENT_FUNCTION") == null) JSONObject()
                    else JSONObject(CacheStore.getIconValue("AGENT_FUNCTION"))
                    myOrder.imagePath = funcConfig.optString("AGENT_FUNCTION_WDDD") ?: ""
                    adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(myOrder), true)
                }
            } else if (myOrderItem != null) {
                adapter?.removeItem(myOrderItem)
            }
        }
    }

    /**
     * The last popup step; a failed request ends the startup chain silently.
     */
    private fun loadRewardState() {
        ApiClient.createService(HomeAgentApi::class.java).loadUnusedProfit().enqueue(
            LambdaCallback(
                { tagInfo -> onProfitTagRewarded("PROFIT", tagInfo) },
                { })
        )
    }

    /**
     * Backs the auto-scrolling message bar, repeating the list so it can scroll without end.
     */
    inner class UnreadMsgItemAdapter(
        private var messages: List<NotifyInfo>?,
        private val context: Context,
    ) :
        RecyclerView.Adapter<UnreadMsgItemAdapter.ViewHolder>() {

        fun setMessages(messages: List<NotifyInfo>?) {
            this.messages = messages
            // Replaces the whole list and redraws every row.
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var typeView: TextView = itemView.findViewById(R.id.home_msg_type)
            var contentView: TextView = itemView.findViewById(R.id.home_msg_content)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_scroll_msg, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Guards rows requested after the list became empty.
            if (messages.isNullOrEmpty()) return

            // The index check catches a wrapped position that falls outside the current list after
            // the messages have changed.
            val index = getWrappedPosition(position)
            if (index < 0 || index >= messages!!.size) return

            val message = messages!![index]
            holder.apply {
                typeView.text = message.titleName
                contentView.text = message.content
                // Each row's click hands its own message to onUnreadMsgClick.
                itemView.setOnClickListener {
                    onUnreadMsgClick(message)
                }
            }
        }

        private fun onUnreadMsgClick(message: NotifyInfo) {
        }

        override fun getItemCount(): Int {
            // More than one message reports Int.MAX_VALUE rows so scrolling never reaches an end;
            // a single message reports 1 and does not repeat.
            return if (messages.isNullOrEmpty()) 0
            else if (messages!!.size > 1) Int.MAX_VALUE
            else messages!!.size
        }

        // endless scrolling: map the virtual position onto the real list
        fun getWrappedPosition(position: Int): Int {
            // Example: with 3 messages, position 7 maps to 7 % 3 = 1. A single message passes the
            // position through, which is only ever 0.
            if (messages.isNullOrEmpty()) return -1
            return if (messages!!.size > 1) position % messages!!.size else position
        }
    }

    /**
     * Grid cell for one BaseFunc. It reads the shared BaseFunc on every bind, so changes made by
     * updateShopTips or updateFuncItems appear after refreshItem.
     */
    inner class BaseFuncItem(val item: BaseFunc) :
        UiDataItem<BaseFunc, UiViewHolder>(item) {
        override fun getItemLayoutRes(): Int {
            return R.layout.home_item_base_func
        }

        override fun getSpanSize(): Int {
            return 1
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val icon = holder.itemView.findViewById<ImageView>(R.id.func_img)
            val tips = holder.itemView.findViewById<ImageView>(R.id.func_tips)
            val desc = holder.itemView.findViewById<TextView>(R.id.func_desc)
            // An empty imagePath loads the bundled drawable; otherwise the URL is loaded with that
            // drawable as the error fallback. Both paths expect imageResId to be set.
            if (TextUtils.isEmpty(item.imagePath)) {
                icon.loadUrl(this@HomeAgentFragment, item.imageResId!!)
            } else {
                icon.loadUrl(this@HomeAgentFragment, item.imagePath!!, errResId = item.imageResId!!)
            }
            desc.text = if (TextUtils.isEmpty(item.title)) "" else item.title
            // A null tipResId or -1 hides the badge, keeping its space. Any other value shows a
            // non-blank tipResUrl if there is one, and otherwise the tipResId drawable.
            if (item.tipResId != null) {
                if (item.tipResId != -1) {
                    val tipUrl = item.tipResUrl
                    if (tipUrl != null && !tipUrl.isBlank()) {
                        tips.loadUrl(this@HomeAgentFragment, item.tipResUrl ?: "")
                    } else {
                        tips.loadUrl(this@HomeAgentFragment, item.tipResId ?: -1)
                    }
                    tips.visibility = View.VISIBLE
                } else tips.visibility = View.INVISIBLE
            } else {
                tips.visibility = View.INVISIBLE
            }
            holder.itemView.setOnClickListener { onBaseFuncClick(this) }
        }
    }

    /**
     * A non-empty routerPath wins and opens a native screen. Otherwise a non-null url opens the
     * web screen titled with the entry's title, and with neither nothing happens.
     */
    private fun onBaseFuncClick(item: BaseFuncItem) {
        val className = item.item.routerPath
        if (!className.isNullOrEmpty()) {
            Router.navigate(requireContext(), className)
            return
        }
        if (item.item.url != null) {
            Router.openWebPage(
                requireContext(),
                "/agent/web/WebAgentActivity",
                item.item.url,
                item.item.title ?: ""
            )
        }
    }

    private fun loadShopTipsData() {
        // Failure clears both badges through updateShopTips(null).
        ApiClient.createService(HomeAgentApi::class.java).queryTaskTips().enqueue(
            LambdaCallback(
                { taskTips: TaskTips? -> updateShopTips(taskTips) },
                { updateShopTips(null) })
        )
    }

    /**
     * Sets the badges on the terminal mall and terminal exchange entries. Each gets a mipmap icon
     * and an optional configured URL per status; any status or flag not listed leaves -1, which
     * hides the badge.
     */
    private fun updateShopTips(taskTips: TaskTips?) {
        if (taskTips != null) {
            val shopTip = if (CacheStore.getIconValue("AGENT_SHOP_TIP") == null) {
                JSONObject()
            } else {
                JSONObject(CacheStore.getIconValue("AGENT_SHOP_TIP"))
            }
            var shopTipIcon = -1
            var shopTipUrl = ""
            // The guard lists the same three statuses the when handles, so the when never falls
            // through without a match.
            if ("Y" == taskTips.terminalFlag && ("WAIT_PAYMENT" == taskTips.terminalStatus || "REJECT" == taskTips.terminalStatus
                        || "IN_TRANSIT" == taskTips.terminalStatus)
            ) {
                when (taskTips.terminalStatus) {
                    "IN_TRANSIT" -> {
                        shopTipIcon = R.mipmap.agent_shop_shipped
                        shopTipUrl = shopTip.optString("AGENT_SC_TIP_SCYFH") ?: ""
                    }
                    "WAIT_PAYMENT" -> {
                        shopTipIcon = R.mipmap.agent_shop_pending_payment
                        shopTipUrl = shopTip.optString("AGENT_SC_TIP_SCDFK") ?: ""
                    }
                    "REJECT" -> {
                        shopTipIcon = R.mipmap.agent_shop_failed
                        shopTipUrl = shopTip.optString("AGENT_SC_TIP_SCWTG") ?: ""
                    }
                }
            }
            // The mall entry exists only for some agents (see loadFuncItems), so a missing entry
            // is skipped.
            val shopItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.title == terminalMallTitle
            } as? BaseFuncItem
            if (shopItem != null) {
                // These writes change the shared BaseFunc, so the badge stays set until the next
                // call overwrites it.
                shopItem.getData()?.tipResId = shopTipIcon
                shopItem.getData()?.tipResUrl = shopTipUrl
                adapter?.refreshItem(shopItem)
            }

            // AGENT_POINT_TIP supplies optional badge URLs for the exchange states; a blank one
            // falls back to the mipmap icon in BaseFuncItem.
            val pointTip = if (CacheStore.getIconValue("AGENT_POINT_TIP") == null) {
                JSONObject()
            } else {
                JSONObject(CacheStore.getIconValue("AGENT_POINT_TIP"))
            }
            var pointTipIcon = -1
            var pointTipUrl = ""
            if ("Y" == taskTips.pointExchangeFlag && ("EXCHANGE" == taskTips.pointExchangeStatus || "EXCHANGE_REJECT" == taskTips.pointExchangeStatus
                        || "SUCCESS" == taskTips.pointExchangeStatus)
            ) {
                when (taskTips.pointExchangeStatus) {
                    "EXCHANGE_REJECT" -> {
                        pointTipIcon = R.mipmap.agent_exchange_refuse
                        pointTipUrl = pointTip.optString("AGENT_JF_TIP_JFYJJ") ?: ""
                    }
                    "SUCCESS" -> {
                        pointTipIcon = R.mipmap.agent_exchange_changed
                        pointTipUrl = pointTip.optString("AGENT_JF_TIP_JFYDH") ?: ""
                    }
                    "EXCHANGE" -> {
                        pointTipIcon = R.mipmap.agent_exchange_pend_operate
                        pointTipUrl = pointTip.optString("AGENT_JF_TIP_JFDCL") ?: ""
                    }
                }
            }
            val exchangeItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.title == terminalExchangeTitle
            } as BaseFuncItem
            exchangeItem.getData()?.tipResId = pointTipIcon
            exchangeItem.getData()?.tipResUrl = pointTipUrl
            adapter?.refreshItem(exchangeItem)
        } else {
            // Without task tips both badges are hidden. tipResUrl is left as it was, but -1 stops
            // it from being shown.
            val shopItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.title == terminalMallTitle
            } as? BaseFuncItem
            if (shopItem != null) {
                shopItem.getData()?.tipResId = -1
                adapter?.refreshItem(shopItem)
            }
            val exchangeItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.title == terminalExchangeTitle
            } as BaseFuncItem
            exchangeItem.getData()?.tipResId = -1
            adapter?.refreshItem(exchangeItem)
        }
    }

    /**
     * Cell of the added-service grid, showing one ADDED_CFG banner image.
     */
    inner class IncrItem(val banner: BannerInfo) :
        UiDataItem<BannerInfo, UiViewHolder>(banner) {
        override fun getItemLayoutRes(): Int = R.layout.item_agent_incr

        override fun getSpanSize(): Int = 1

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val imgIncr = holder.itemView.findViewById<ImageView>(R.id.img_incr)

            // The placeholder mipmap shows while the image loads.
            imgIncr.loadUrl(
                this@HomeAgentFragment,
                this.banner.getImgUrl(),
                placeResId = R.mipmap.ic_loan_market_agent
            )

            imgIncr.setOnClickListener { onIncrClick(this) }
        }
    }

    /**
     * Only paths that isHttpUrl accepts open; the agent number is appended and the banner name is
     * the title.
     */
    private fun onIncrClick(item: IncrItem) {
        val url = item.banner.path
        if (MoneyFormatter.isHttpUrl(url ?: "")) {
            Router.openWebPage(
                requireContext(),
                "/agent/web/WebAgentActivity",
                getPageUrl(url),
                item.banner.name ?: ""
            )
        }
    }

    private fun onProfitTagClick(view: View) {
    }

    private fun onTransClick(view: View) {
    }

    private fun onActiveMerchantClick(view: View) {
    }

    private fun onMarketFabClick(view: View) {
    }

    /**
     * Only the first notice in the list is considered. It is shown when isPop is "Y" and its id
     * differs from the stored agentNotifyId; every other case, and a failed request, calls next
     * directly.
     */
    private fun checkAgentNotice(next: () -> Unit) {
        ApiClient.createService(MsgAgentApi::class.java).loadNotifyList().enqueue(LambdaCallback(
            { it?.takeIf { it.isNotEmpty() }?.get(0)?.let { item ->
                if ("Y" == item.isPop && CacheStore.getDeviceString("agentNotifyId") != item.id)
                    showNotice(item, next)
                else next()
            } ?: next() }
            , { next() }))
    }

    private fun runOnDismiss(next: () -> Unit) {
        next()
    }

    private fun showNotice(notice: NotifyInfo, next: () -> Unit) {
        // The id is stored before anything is shown, so even an image notice skipped below will
        // not be offered again.
        CacheStore.putDeviceString("agentNotifyId", notice.id)
        if ("IMAGE" == notice.msgType) {
            val imgUrl = notice.imgUrl
            // An image notice whose non-blank URL does not start with http is skipped; a blank URL
            // still goes on to the dialog.
            if (imgUrl != null && !imgUrl.isBlank() && !notice.imgUrl!!.startsWith("http")) {
                next()
                return
            }
        }
        // Image notices show only the picture and text notices only the content, so each dialog
        // receives one of the two.
        val content =
            if ("IMAGE" == notice.msgType) "" else notice.content ?: ""
        val imgUrl =
            if ("IMAGE" == notice.msgType) notice.imgUrl ?: "" else ""
        var chained = false
        // The back handler dismisses the dialog and calls next, and the dismiss callback may also
        // fire; the chained flag makes next run only once.
        val nextOnce: () -> Unit = { if (!chained) { chained = true; next() } }
        DialogFactory.showNotifyDialog(this, content, imgUrl)
            .setDismissCallback { this.runOnDismiss(nextOnce) }
            .setKeyListener { dialog, keyCode, event -> handleDialogBack(nextOnce, dialog, keyCode, event) }
    }

    private fun handleDialogBack(next: () -> Unit, dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only the key-up of Back is handled, so the key-down of the same press does not trigger a
        // second call.
        if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss()
            next()
            return true
        }
        return false
    }

    private fun isPermissionGranted(): Boolean {
        return AgentAuthHelper.checkRealName(requireActivity())
    }

    /**
     * Suspends the startup coroutine until the version check ends. It resumes with true when no
     * update is flagged, on a request failure, when the dialog's close callback fires, or when
     * back is pressed on an optional update.
     */
    private suspend fun awaitAgentPopup(): Boolean = suspendCoroutine { cont ->
        ApiClient.createService(GatewayApi::class.java).checkVersions().enqueue(
            LambdaCallback(
                { versionInfo ->
                    if (versionInfo != null && MoneyFormatter.isYes(versionInfo.UP_FLAG)) {
                        showUpdateDialog(versionInfo, cont)
                    } else {
                        cont.resume(true)
                    }
                },
                {
                    showError(it)
                    cont.resume(true)
                }
            )
        )
    }

    private fun showUpdateDialog(verInfo: VersionInfo, cont: Continuation<Boolean>) {
        // Only "MANDATORY" counts as forced; any other UP_TYPE, including null, is treated as
        // optional.
        val isForced = "MANDATORY" == verInfo.UP_TYPE
        val content = verInfo.CONTENT ?: ""
        // isForced is passed negated to the factory and also decides how back behaves in
        // onForcedUpdateBack.
        DialogFactory.showUpdateDialogForFragment(
            this,
            content,
            !isForced,
            { dlg: UpdateVersionDialog -> onUpdateConfirmed(verInfo, dlg) },
            { dialog, keyCode, event -> onForcedUpdateBack(isForced, cont, dialog, keyCode, event) },
            { dlg: UpdateVersionDialog -> downloader?.cancel() }
        ).setCloseCallback { cont.resume(true) }
    }

    private fun onUpdateConfirmed(verInfo: VersionInfo, dlg: UpdateVersionDialog) {
        // The download layout and the download start only when updateViaStore returns true;
        // otherwise the dialog stays as it is.
        if (AppUpdater.updateViaStore(requireContext(), "", verInfo.MARKET_NAME ?: "")) {
            dlg.showDownloadLayout()
            startDownload(verInfo.UP_URL ?: "", dlg)
        }
    }

    private fun onForcedUpdateBack(
        isForced: Boolean,
        cont: Continuation<Boolean>,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // On a forced update, Back closes the hosting activity instead of the dialog, so the app
        // cannot be used without updating.
        if (isForced && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            activity?.finish()
            return true
        }
        // On an optional update, Back dismisses the dialog and lets the startup chain go on.
        if (!isForced && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            cont.resume(true)
            return true
        }
        return false
    }

    private fun startDownload(url: String, dlg: UpdateVersionDialog) {
        // An empty download url closes the dialog without starting a task.
        if (TextUtils.isEmpty(url)) {
            dlg.dismissAllowingStateLoss()
            return
        }
        // The task is kept in downloader so the dialog's cancel callback can stop it.
        downloader = UpdateDownloadTask(requireContext(), url, false, object : DownloadListener {
            override fun onPrepared(task: DownloadTask) {}
            override fun onCompleted() {}
            override fun onProgress(percent: Int, downloaded: Int, total: Int) {
                // Progress is handed to the main thread before it touches the dialog;
                // formatSizeRange turns the downloaded and total sizes into the size text.
                MainHandler.runOnUiThread { dlg.updateProgress(percent, MoneyFormatter.formatSizeRange(downloaded, total)) }
            }
        })
        downloader!!.start()
    }
}
