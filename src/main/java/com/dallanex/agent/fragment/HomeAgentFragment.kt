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
import banner.DefaultBanner
import app.bean.BannerInfo
import app.bean.BaseFunc
import app.bean.GiftAndTagInfo
import app.bean.MenuSwitch
import app.bean.NotifyInfo
import bean.StatInfo
import app.bean.Tag
import app.bean.TaskTips
import app.bean.VersionInfo
import app.bean.WorkOrder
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
import com.dallanex.common.download.Downloader
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.CallbackOutlineProvider
import com.dallanex.common.ui.view.ControlScrollLinearLayoutManager
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadRes
import com.dallanex.common.ui.view.loadUrl
import gateway.api.GatewayApi
import grade.GradeApi
import helper.dismissLoading
import helper.showError
import helper.showLoading
import kotlinx.coroutines.launch
import app.message.MessageApi
import app.network.headers.ApiClient
import org.json.JSONObject
import stat.StatApi
import user.UserApi
import app.common.AppUpdater
import app.common.CacheStore
import app.common.Router
import util.StringUtil
import util.formatMoney
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeAgentFragment : BaseFragment() {

    private var agentInfo: AgentUserProfile? = null
    private val funcItems: MutableList<BaseFunc> = ArrayList()
    var adapter: UiAdapter? = null

    private var cumulativeAmount: String? = null
    private var statRange = "MONTH"
    private var msgRecyclerView: RecyclerView? = null
    private var msgLayoutManager: ControlScrollLinearLayoutManager? = null
    private var downloader: Downloader? = null

    /**
     * These titles are the lookup keys for items in the grid adapter. Each must equal the name of
     * its BaseFunc exactly, or toggling and badge updates will not find the item.
     */
    private val liquorTitle = "贵州醇酒"
    private val cardZoneTitle = "号卡专区"
    private val activateTitle = "激活大赛"
    private val myOrderTitle = "我的订单"
    private val terminalMallTitle = "终端商城"
    private val terminalExchangeTitle = "终端兑换"

    /**
     * Built while the fragment is constructed, so getPageUrl reads whatever profile exists at that
     * moment. The same instances are reused and mutated by updateFuncItems each time they are
     * added.
     */
    private val liquor = BaseFunc(
        name = "贵州醇酒",
        iconUrl = "",
        icon = R.drawable.agent_home_jjhd,
        flag = "Y",
        url = getPageUrl("https://h5.agent.example/app-agent-uk/liquorTicketActivity?actNo=A24072519442526646737")
    )
    private val nocard_zone = BaseFunc(
        name = "号卡专区",
        iconUrl = "",
        icon = R.drawable.agent_home_hkbl,
        flag = "Y",
        url = getPageUrl("https://mall.partner.example/zcm-app/index?brandSource=YOUR_BRAND_SOURCE&userRole=A")
    )
    private val activate_happen = BaseFunc(
        name = "激活大赛",
        iconUrl = "",
        icon = R.drawable.agent_home_jhds,
        flag = "Y",
        url = getPageUrl("https://h5.agent.example/app-agent-uk/activity")
    )
    /**
     * Unlike the other optional items, this url is used as is, without the agent number appended.
     */
    private val myOrder = BaseFunc(
        name = "我的订单",
        iconUrl = "",
        icon = R.drawable.agent_home_my_order,
        flag = "Y",
        url = "https://h5.agent.example/app-agent-uk/myOrder"
    )

    override fun getBinding(): FragmentHomeAgentBinding {
        return super.getBinding() as FragmentHomeAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_agent

    /**
     * Stats reload only when the agent passes both the auth and cert checks.
     */
    override fun refreshData() {
        loadUnreadMessages()
        loadShopTipsData()
        checkAgentLogin { onStatRangeChangedFor(it) }
        getBinding().banner.startPlay()
    }

    /**
     * When the checks fail, the last figures stay on screen.
     */
    private fun onStatRangeChangedFor(z: Boolean) {
        if (z) {
            setStatRange(statRange)
        }
    }

    /**
     * Scrolling and banner play are stopped here. refreshData restarts the banner directly, and
     * the message scroll restarts once the unread list reloads.
     */
    override fun onPause() {
        super.onPause()
        getBinding().rvMsg.stopScroll()
        getBinding().banner.stopPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        getBinding().homeStatisticsProfit.setOnClickListener { onProfitTagClick(it) }
        getBinding().homeStatisticsTrans.setOnClickListener { onTransClick(it) }
        getBinding().homeActiveMerchant.setOnClickListener { onActiveMerchantClick(it) }
        getBinding().rgStatRange.setOnCheckedChangeListener(this::onStatRangeChanged)
        getBinding().homeDataMarketFab.setOnClickListener { onMarketFabClick(it) }

        // rounded, elevated function grid
        val rvBaseFunc = getBinding().rvBaseFunc
        val funcShadowColor = resources.getColor(R.color.color_fe)
        val funcRadius = DisplayUtil.dp2px(4f, rvBaseFunc.resources)
        // The outline reads the view's size at call time, so the 4dp rounded corners follow
        // resizes.
        val funcOutline = CallbackOutlineProvider { target: View, outline: Outline ->
            outline.setRoundRect(0, 0, target.width, target.height, funcRadius.toFloat())
        }
        rvBaseFunc.clipToOutline = true
        rvBaseFunc.outlineProvider = funcOutline
        val funcElevation = DisplayUtil.dp2px(1f, rvBaseFunc.resources).toFloat()
        // Elevation and translationZ are both 1dp, so the view sits 2dp above its parent.
        rvBaseFunc.elevation = funcElevation
        rvBaseFunc.translationZ = funcElevation
        val sdkInt = Build.VERSION.SDK_INT
        // The spot shadow color can only be set on API 28 and above. Older versions keep the
        // default shadow.
        if (sdkInt >= 28) {
            rvBaseFunc.outlineSpotShadowColor = funcShadowColor
        }

        // rounded, elevated message bar
        val funcItemMsg = getBinding().funcItemMsg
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
     * The popups run strictly one after another inside one coroutine: the update check (suspends
     * until its dialog closes), then the notice, then the work order, then the reward tags. Each
     * step hands the next step to its callback, so a step that never calls it stops the rest of
     * the chain.
     */
    private fun initData() {
        loadFuncItems()
        loadFuncFlags()
        loadBannerSection()
        loadAddedConfig()
        loadCumulative()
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
        // A missing AGENT_FUNCTION config becomes an empty object. optString then yields an empty
        // string, and items use their bundled drawables.
        val extra: JSONObject = if (CacheStore.getConfig("AGENT_FUNCTION") == null) {
            JSONObject()
        } else {
            JSONObject(CacheStore.getConfig("AGENT_FUNCTION"))
        }
        val funcDirectYk = BaseFunc(
            name = "直属优客",
            iconUrl = extra.optString("AGENT_FUNCTION_ZSYK") ?: "",
            icon = R.drawable.agent_home_direct_yk,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/agent",
            marketed = true
        )
        funcItems.add(funcDirectYk)
        val funcYkRw = BaseFunc(
            name = "优客入网",
            iconUrl = extra.optString("AGENT_FUNCTION_YKRW") ?: "",
            icon = R.drawable.agent_home_add_yk,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/agentAdd",
            marketed = true
        )
        funcItems.add(funcYkRw)
        val funcDirectShop = BaseFunc(
            name = "直属商户",
            iconUrl = extra.optString("AGENT_FUNCTION_ZSSH") ?: "",
            icon = R.drawable.agent_home_direct_mer,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/merchant",
            marketed = true
        )
        funcItems.add(funcDirectShop)
        val funcShopRw = BaseFunc(
            name = "商户入网",
            iconUrl = extra.optString("AGENT_FUNCTION_SHRW") ?: "",
            icon = R.drawable.agent_home_add_mer,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/merchantsType",
            marketed = true
        )
        funcItems.add(funcShopRw)

        val profile = AccountManager.getUserProfile()
        val agentNo = profile?.agent?.agentNo
        // The same agent-number rule as for my order. Without this item, updateShopTips finds no
        // shop entry and skips its badge.
        if (!TextUtils.isEmpty(agentNo) && agentNo != "1000000001") {
            val funcShop = BaseFunc(
                name = terminalMallTitle,
                iconUrl = extra.optString("AGENT_FUNCTION_ZDSC") ?: "",
                icon = R.drawable.agent_home_term_shop,
                flag = "Y",
                url = "https://h5.agent.example/app-agent-uk/terminal",
                marketed = true
            )
            funcItems.add(funcShop)
        }
        val funcMine = BaseFunc(
            name = "我的终端",
            iconUrl = extra.optString("AGENT_FUNCTION_WDZD") ?: "",
            icon = R.drawable.agent_home_my_term,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/newPosList",
            marketed = true
        )
        funcItems.add((funcMine))

        val funcSettingTerm = BaseFunc(
            name = "终端设置",
            iconUrl = extra.optString("AGENT_FUNCTION_ZDSZ") ?: "",
            icon = R.drawable.agent_home_term_setting,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/posTransfer?num=2",
            marketed = true
        )
        funcItems.add((funcSettingTerm))

        val funcTransfer = BaseFunc(
            name = "终端划拨",
            iconUrl = extra.optString("AGENT_FUNCTION_ZDHB") ?: "",
            icon = R.drawable.agent_home_term_transfer,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/posTransfer?num=1",
            marketed = true
        )
        funcItems.add(funcTransfer)

        val funcExchangePoints = BaseFunc(
            name = terminalExchangeTitle,
            iconUrl = extra.optString("AGENT_FUNCTION_JFDH") ?: "",
            icon = R.drawable.agent_home_points_exchange,
            flag = "Y",
            url = "https://h5.agent.example/app-agent-uk/integralExchange",
            marketed = true
        )
        funcItems.add(funcExchangePoints)

        val funcPromotion = BaseFunc(
            name = "营销海报",
            iconUrl = extra.optString("AGENT_FUNCTION_YXHB") ?: "",
            icon = R.drawable.agent_home_market_poster,
            className = "/agent/home/MarketPosterAgentActivity"
        )
        funcItems.add(funcPromotion)
        val funcRanking = BaseFunc(
            name = "激活排行",
            iconUrl = extra.optString("AGENT_FUNCTION_JHPH") ?: "",
            icon = R.drawable.agent_home_activate_ranking,
            className = "/agent/home/ActivateRankingAgentActivity",
            marketed = true
        )
        funcItems.add(funcRanking)

        val funcInviteCustomer = BaseFunc(
            name = "邀请优客",
            iconUrl = extra.optString("AGENT_FUNCTION_YQYK") ?: "",
            icon = R.drawable.agent_home_invitation_yk,
            className = "/agent/home/InvitationYkAgentActivity"
        )
        funcItems.add(funcInviteCustomer)
        // Four columns. Every item has a span of 1, so each row holds four entries.
        getBinding().rvBaseFunc.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = UiAdapter(requireActivity())
        getBinding().rvBaseFunc.adapter = adapter
        val items: MutableList<UiDataItem<*, *>> = ArrayList()

        funcItems.forEach {
            items.add(BaseFuncItem(it))
        }

        // The adapter is cleared first, so only funcItems' current contents are shown.
        adapter?.clearItems()
        adapter?.addItems(items, true)
    }

    /**
     * On failure the added-config section is hidden, the same as an empty result.
     */
    private fun loadAddedConfig() {
        ApiClient.create(GatewayApi::class.java).getBanners("ADDED_CFG")
            .enqueue(
                LambdaCallback(
                    { showIncrGrid(it) },
                    { showError(it); showIncrGrid(null) })
            )
    }

    private fun loadCumulative() {
        ApiClient.create(StatApi::class.java).getStatisticsTime()
            .enqueue(
                LambdaCallback(
                    { d0 ->
                        cumulativeAmount = if (d0?.startTime.isNullOrBlank()) "" else
                            StringUtil.formatDate(d0!!.startTime)
                        // When the start time is blank, the label shows no date, only the "to
                        // yesterday" wording.
                        getBinding().tvCumulative.text = "累计（${cumulativeAmount}至昨日）"
                    },
                    { })
            )
    }

    /**
     * The update is posted on the grid's queue, so it runs after the view's current work rather
     * than inside the callback.
     */
    private fun loadFuncFlags() {
        ApiClient.create(StatApi::class.java).getMenuSwitch().enqueue(
            LambdaCallback(
                { e0 ->
                    getBinding().rvBaseFunc.post { updateFuncItems(e0) }
                },
                { })
        )
    }

    fun loadStatData(agentNo: String?, dates: String?, andRefresh: Boolean = true) {
        if (TextUtils.isEmpty(agentNo)) return
        lifecycleScope.launch {
            if (andRefresh) {
                loadHomeStats(statRange)
            }
        }
    }

    private fun loadHomeStats(range: String) {
        showLoading()
        ApiClient.create(StatApi::class.java).getStatistics(range)
            .enqueue(
                LambdaCallback(
                    { x0 ->
                        dismissLoading()
                        updateStatTexts(x0)
                    },
                    { }
                )
            )
    }

    /**
     * A null result leaves the previous figures on screen.
     */
    private fun updateStatTexts(x0: StatInfo?) {
        if (x0 == null) return
        getBinding().tvProfitAmount.setText(formatMoney(x0.profitAmount))
        getBinding().tvTransAmount.setText(formatMoney(x0.transAmount))
        getBinding().tvActiveMerchant.setText(x0.activeMerchantCount)
    }

    private fun loadBannerSection() {
        loadBanners()
    }

    private fun loadBanners() {
        ApiClient.create(GatewayApi::class.java).getBanners("HOME_PAGE")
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
                val bannerInfo = bannerMo as? BannerInfo
                // Only values that StringUtil.isUrl accepts open the web page, with the agent
                // number appended.
                if (StringUtil.isUrl(bannerInfo?.url ?: "")) {
                    val url = getPageUrl(bannerInfo?.url)
                    Router.navigate(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        url,
                        bannerInfo?.title ?: ""
                    )
                }
            }
        })
        getBinding().banner.setBindAdapter(BannerBinder())
        // A null or empty result falls back to one default banner, so the banner always has data
        // to play.
        banners?.takeIf { it.isNotEmpty() }?.let {
            getBinding().banner.setBannerData(it)
        } ?: run {
            getBinding().banner.setBannerData(listOf(DefaultBanner.create()))
        }
        getBinding().banner.startPlay()
    }

    inner class BannerBinder : IBindAdapter {
        override fun onBind(viewHolder: BannerAdapter.BannerViewHolder?, mo: BannerMo?, position: Int) {
            val image = viewHolder?.itemView as? ImageView ?: return
            image.loadUrl(this@HomeAgentFragment, mo?.imgUrl ?: "")
        }
    }

    private fun getPageUrl(s: String?): String? {
        val profile = AccountManager.getUserProfile()
        val agentNo = profile?.agent?.agentNo
        var url = s
        if (!TextUtils.isEmpty(agentNo) && !TextUtils.isEmpty(url)) {
            if (url!!.contains("?")) {
                return "$url&agencyUserSno=$agentNo"
            }
            url = "$url?agencyUserSno=$agentNo"
        }
        return url
    }

    /**
     * The cached profile is checked first. Otherwise the agent info is fetched and saved as the
     * AGENT profile, replacing the cached one. On a request failure the callback is never invoked.
     */
    private fun checkAgentLogin(l: (Boolean) -> Unit) {
        agentInfo = AccountManager.getUserProfile()?.agent
        if (agentInfo != null && StringUtil.isEnabled(agentInfo?.authStatus) && StringUtil.isValid(
                agentInfo?.certStatus
            )
        ) {
            l(true)
        } else {
            ApiClient.create(UserApi::class.java).getAgentInfo()
                .enqueue(
                    LambdaCallback(
                        { b1 ->
                            agentInfo = b1
                            AccountManager.saveUserProfile(AccountManager.AccountType.AGENT, UserProfile(b1, null))
                            if (b1 != null && StringUtil.isEnabled(b1.authStatus) && StringUtil.isValid(b1.certStatus)) {
                                l(true)
                            } else {
                                l(false)
                            }
                        },
                        { showError(it) },
                    ),
                )
        }
    }

    /**
     * Two columns. A new adapter is created on every call, so earlier items are not carried over.
     */
    private fun showIncrGrid(banners: List<BannerInfo>?) {
        if (banners.isNullOrEmpty()) {
            getBinding().layoutIncr.visibility = View.GONE
            return
        }
        getBinding().layoutIncr.visibility = View.VISIBLE
        getBinding().rvIncr.layoutManager = GridLayoutManager(requireContext(), 2)
        // 增量市场
        val adapterIncr = UiAdapter(requireContext())
        getBinding().rvIncr.adapter = adapterIncr

        val items: MutableList<UiDataItem<*, *>> = ArrayList()
        banners.forEach {
            items.add(IncrItem(it))
        }
        adapterIncr.addItems(items, true)
    }

    private fun loadUnreadMessages() {
        ApiClient.create(MessageApi::class.java).getUnreadMessages().enqueue(
            LambdaCallback(
                { showUnreadMsgs(it) },
                { showUnreadMsgs(null) })
        )
    }

    private fun showUnreadMsgs(list: List<NotifyInfo>?) {
        msgRecyclerView = getBinding().rvMsg
        if (!list.isNullOrEmpty()) {
            val manager = ControlScrollLinearLayoutManager(requireContext(), false)
            msgLayoutManager = manager
            msgRecyclerView?.layoutManager = manager
            val msgAdapter = UnreadMsgItemAdapter(null, requireContext())
            msgRecyclerView?.adapter = msgAdapter
            msgAdapter.setMessages(list)
            getBinding().tvNoMsg.visibility = View.INVISIBLE
            msgRecyclerView?.visibility = View.VISIBLE
            // Auto-scroll starts only for two or more messages. It is posted so that it runs after
            // the new adapter and layout manager are attached.
            if (list.size > 1) {
                msgRecyclerView?.post { getBinding().rvMsg.startScroll() }
            }
            return
        }
        msgRecyclerView?.visibility = View.INVISIBLE
        getBinding().tvNoMsg.visibility = View.VISIBLE
    }

    private fun fetchRewardGrade(type: String, v: GiftAndTagInfo) {
        val gradeApi = ApiClient.create(GradeApi::class.java)
        // Only PROFIT sends the profit tag code. BOUNTY sends an empty code.
        val wholeCode = if (type == "PROFIT") v.profitTag?.code ?: "" else ""
        gradeApi.getGradeTags(type, wholeCode).enqueue(LambdaCallback(
            { s0 ->
                dismissLoading()
                if (s0 != null) {
                    showGradeDialog(type, s0.tags, v)
                }
            },
            { showError(it) }
        ))
    }

    private fun showGradeDialog(type: String, tag: List<Tag>, v: GiftAndTagInfo) {
        if ("PROFIT" == type) {
            val gradeDialog = ProfitGradeDialog(
                null,
                tag,
                { dialog: ProfitGradeDialog ->
                    Router.navigate(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        "https://h5.agent.example/app-agent-uk/terminal",
                        "终端商城"
                    )
                    dialog.dismissAllowingStateLoss()
                },
                { code: String, type1: String, dialog: ProfitGradeDialog ->
                    VLog.d("code = $code type = $type1")
                    useGradeCode(code, type1) {
                        showToast("使用成功！")
                        dialog.dismissAllowingStateLoss()
                        // After using a profit grade, the gift-tag prompt is offered next. The
                        // gift dialog does not chain further.
                        onProfitTagRewarded("BOUNTY", v)
                    }
                },
                v.profitTag?.code ?: ""
            )
            gradeDialog.show(childFragmentManager, "profit_grade")
        } else {
            val gradeDialog = GiftGradeDialog(
                null,
                tag,
                { dialog: GiftGradeDialog ->
                    Router.navigate(
                        requireContext(),
                        "/agent/web/WebAgentActivity",
                        "https://h5.agent.example/app-agent-uk/terminal",
                        "终端商城"
                    )
                    dialog.dismissAllowingStateLoss()
                },
                { code: String, type1: String, dialog: GiftGradeDialog ->
                    VLog.d("code = $code type = $type1")
                    useGradeCode(code, type1) {
                        showToast("使用成功！")
                        dialog.dismissAllowingStateLoss()
                    }
                },
                true
            )

            gradeDialog.show(childFragmentManager, "gift_grade")
        }
    }

    private fun useGradeCode(code: String, type: String, a: () -> Unit) {
        ApiClient.create(GradeApi::class.java).useGrade(type, code).enqueue(
            LambdaCallback(
                { a() },
                { showError(it) }
            )
        )
    }

    private fun fetchWorkOrderStatus(a: () -> Unit) {
        ApiClient.create(StatApi::class.java).getWorkOrder().enqueue(
            LambdaCallback(
                { h1 -> onWorkOrderStatus(a, h1) },
                { onWorkOrderError(a, it) })
        )
    }

    private fun onWorkOrderStatus(a: () -> Unit, h1: WorkOrder?) {
        if (h1?.content.isNullOrEmpty()) {
            a()
        } else {
            showWorkOrderDialog(h1!!, a)
        }
    }

    /**
     * The work order dialog shows at most once a day per agent. The key holds the date it was last
     * shown, and without an agent number nothing is shown.
     */
    private fun showWorkOrderDialog(h1: WorkOrder, a: () -> Unit) {
        val agentNo = AccountManager.getUserProfile()?.agent?.agentNo
        if (agentNo.isNullOrEmpty()) return
        val today = StringUtil.today()
        val key = "WORK_ORDER_$agentNo"
        if (CacheStore.getString(key) == today) return
        WorkOrderDialog(h1) {
            Router.navigate(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.agent.example/app-agent-uk/workorderList"
            )
        }.show(childFragmentManager, "work_order")
        CacheStore.putString(key, today)
    }

    /**
     * A failed work order request still moves on to the reward-tag step.
     */
    private fun onWorkOrderError(a: () -> Unit, it: Throwable) = a()

    private fun showProfitTagDialog(v: GiftAndTagInfo, i1: Int) {
        DialogFactory.createTipsDialog(
            this, "分润等级", "您有未使用的等级标签\n使用后，您的月分润会按照相应的等级进行分润"
        ).setPositiveButton(
            "使用",
            onClick = { dialog: TipsContentDialog -> onProfitTagUse(v, dialog) }
        ).setNegativeButton(
            onClick = { dialog: TipsContentDialog -> onProfitTagSkip(v, dialog) }
        ).cancelable(false).cancelOnTouchOutside(false)
        // The count goes up when the prompt is shown, not when the tag is used. Dismissing with
        // the negative button still uses up one of the month's showings.
        CacheStore.putString("PROFIT_MONTH_COUNT", "${i1 + 1}")
    }

    private fun onProfitTagUse(v: GiftAndTagInfo, dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        fetchRewardGrade("PROFIT", v)
    }

    private fun onProfitTagSkip(v: GiftAndTagInfo, it: TipsContentDialog) {
        it.dismissAllowingStateLoss()
        onProfitTagRewarded("BOUNTY", v)
    }

    private fun showBountyTagDialog(v: GiftAndTagInfo, i1: Int) {
        DialogFactory.createTipsDialog(
            this, "礼包标签", "您有未使用的礼包标签\n使用后，当商户交易达标时您将获得交易达标奖励"
        ).setPositiveButton(
            "使用",
            onClick = { dialog: TipsContentDialog -> onBountyTagUse(v, dialog) }
        ).setNegativeButton(
            onClick = { dialog: TipsContentDialog -> onBountyTagSkip(dialog) }
        ).cancelable(false).cancelOnTouchOutside(false)
        CacheStore.putString("BOUNTY_MONTH_COUNT", "${i1 + 1}")
    }

    private fun onBountyTagUse(v: GiftAndTagInfo, dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        fetchRewardGrade("BOUNTY", v)
    }

    private fun onBountyTagSkip(it: TipsContentDialog) {
        it.dismissAllowingStateLoss()
    }

    /**
     * Shows the profit or gift tag dialog at most the allowed number of times per month.
     */
    private fun onProfitTagRewarded(
        type: String,
        v: GiftAndTagInfo?
    ) {
        if (v == null) return
        if (type == "PROFIT" && v.profitTag != null) {
            val profitMonth = CacheStore.getString("PROFIT_MONTH")
            if (!TextUtils.isEmpty(profitMonth) && profitMonth == v.profitTag.month) {
                val profitMonthCount = CacheStore.getString("PROFIT_MONTH_COUNT")
                // The count string is written only by the two tag dialogs, as a decimal of the
                // shown count plus one. A missing value counts as 0.
                val count = profitMonthCount?.toInt() ?: 0
                if (count < v.profitTag.count) {
                    showProfitTagDialog(v, count)
                }
            } else {
                CacheStore.putString("PROFIT_MONTH", v.profitTag.month)
                showProfitTagDialog(v, 0)
            }
        }
        // The bounty prompt runs when a PROFIT call has no profit tag, or on the explicit BOUNTY
        // call made after the profit prompt is used or skipped. So with a profit tag present, the
        // two prompts never open together.
        if ((type == "PROFIT" && v.profitTag == null || type == "BOUNTY") && v.bountyTag != null) {
            val bountyMonth = CacheStore.getString("BOUNTY_MONTH")
            if (!TextUtils.isEmpty(bountyMonth) && bountyMonth == v.bountyTag.month) {
                val bountyMonthCount = CacheStore.getString("BOUNTY_MONTH_COUNT")
                val count = bountyMonthCount?.toInt() ?: 0
                if (count < v.bountyTag.count) {
                    showBountyTagDialog(v, count)
                }
            } else {
                CacheStore.putString("BOUNTY_MONTH", v.bountyTag.month)
                showBountyTagDialog(v, 0)
            }
        }
    }

    /**
     * Any id other than month or today, meaning the remaining button, selects "ALL".
     */
    private fun onStatRangeChanged(group: RadioGroup?, id: Int) {
        when (id) {
            R.id.month_rb -> setStatRange("MONTH")
            R.id.today_rb -> setStatRange("DAY")
            else -> setStatRange("ALL")
        }
    }

    /**
     * The range is stored so that refreshData reloads the same range later.
     */
    private fun setStatRange(i1: String) {
        statRange = i1
        loadHomeStats(i1)
    }

    /**
     * Applies the menu switches to the optional grid items. Each one is found by its display name,
     * appended at the end when switched on and missing, and removed when switched off or when the
     * result is null. Their order of appearance follows the order these switches first turn on:
     * card zone, liquor, activate, my order.
     */
    private fun updateFuncItems(e0: MenuSwitch?) {
        val tipConfig = if (CacheStore.getConfig("AGENT_FUNCTION_JB_TIP") == null) {
            JSONObject()
        } else {
            JSONObject(CacheStore.getConfig("AGENT_FUNCTION_JB_TIP"))
        }

        val cardZoneItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.name == cardZoneTitle
        }
        if (e0 != null && e0.showCardZone) {
            if (cardZoneItem == null) {
                val funcConfig = if (CacheStore.getConfig("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getConfig("AGENT_FUNCTION"))
                nocard_zone.iconUrl = funcConfig.optString("AGENT_FUNCTION_HKBL") ?: ""
                val tipUrl = tipConfig.optString("AGENT_HK_JB_HKJB") ?: ""
                // A tipIcon of -1 hides the badge. A tipIcon of 0 together with a url shows the
                // remote badge image.
                if (tipUrl.isBlank()) {
                    nocard_zone.tipIcon = -1
                } else {
                    nocard_zone.tipIcon = 0
                    nocard_zone.tipUrl = tipUrl
                }
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(nocard_zone), true)
            }
        } else if (cardZoneItem != null) {
            adapter?.removeItem(cardZoneItem)
        }

        val liquorItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.name == liquorTitle
        }
        if (e0 != null && e0.showLiquor) {
            if (liquorItem == null) {
                val funcConfig = if (CacheStore.getConfig("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getConfig("AGENT_FUNCTION"))
                liquor.iconUrl = funcConfig.optString("AGENT_FUNCTION_JQHD") ?: ""
                val tipUrl = tipConfig.optString("AGENT_JQ_JB_JQJB") ?: ""
                if (tipUrl.isBlank()) {
                    liquor.tipIcon = -1
                } else {
                    liquor.tipIcon = 0
                    liquor.tipUrl = tipUrl
                }
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(liquor), true)
            }
        } else if (liquorItem != null) {
            adapter?.removeItem(liquorItem)
        }

        val activateItem = adapter?.getOriginalData()?.firstOrNull {
            (it as? BaseFuncItem)?.getData()?.name == activateTitle
        }
        if (e0 != null && e0.showActivate) {
            if (activateItem == null) {
                val funcConfig = if (CacheStore.getConfig("AGENT_FUNCTION") == null) JSONObject()
                else JSONObject(CacheStore.getConfig("AGENT_FUNCTION"))
                activate_happen.iconUrl = funcConfig.optString("AGENT_FUNCTION_JHDS") ?: ""
                val tipUrl = tipConfig.optString("AGENT_JH_JB_JHJB") ?: ""
                if (tipUrl.isBlank()) {
                    activate_happen.tipIcon = -1
                } else {
                    activate_happen.tipIcon = 0
                    activate_happen.tipUrl = tipUrl
                }
                adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(activate_happen), true)
            }
        } else if (activateItem != null) {
            adapter?.removeItem(activateItem)
        }

        val agentNo = AccountManager.getUserProfile()?.agent?.agentNo
        // Agents with an empty number or number 1000000001 never get the my order item. Any item
        // already present is left alone here.
        if (!TextUtils.isEmpty(agentNo) && agentNo != "1000000001") {
            val myOrderItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.name == myOrderTitle
            }
            if (e0 != null && e0.showMyOrder) {
                if (myOrderItem == null) {
                    val funcConfig = if (CacheStore.getConfig("AGENT_FUNCTION") == null) JSONObject()
                    else JSONObject(CacheStore.getConfig("AGENT_FUNCTION"))
                    myOrder.iconUrl = funcConfig.optString("AGENT_FUNCTION_WDDD") ?: ""
                    adapter?.addItemAt(adapter?.itemCount ?: funcItems.size, BaseFuncItem(myOrder), true)
                }
            } else if (myOrderItem != null) {
                adapter?.removeItem(myOrderItem)
            }
        }
    }

    private fun loadRewardState() {
        ApiClient.create(StatApi::class.java).getGiftAndTag().enqueue(
            LambdaCallback(
                { v -> onProfitTagRewarded("PROFIT", v) },
                { })
        )
    }

    inner class UnreadMsgItemAdapter(
        var messages: List<NotifyInfo>?,
        private val context: Context,
    ) :
        RecyclerView.Adapter<UnreadMsgItemAdapter.ViewHolder>() {

        fun setMessages(messages: List<NotifyInfo>?) {
            this.messages = messages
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
            if (messages.isNullOrEmpty()) return

            val index = getWrappedPosition(position)
            if (index < 0 || index >= messages!!.size) return

            val message = messages!![index]
            holder.apply {
                typeView.text = message.typeName
                contentView.text = message.content
                itemView.setOnClickListener {
                    onUnreadMsgClick(message)
                }
            }
        }

        private fun onUnreadMsgClick(message: NotifyInfo) {
        }

        /**
         * With more than one message the count is Int.MAX_VALUE, so the list can scroll endlessly.
         * A single message stays static.
         */
        override fun getItemCount(): Int {
            return if (messages.isNullOrEmpty()) 0
            else if (messages!!.size > 1) Int.MAX_VALUE
            else messages!!.size
        }

        // endless scrolling: map the virtual position onto the real list
        fun getWrappedPosition(position: Int): Int {
            if (messages.isNullOrEmpty()) return -1
            // Example: with 3 messages, virtual position 7 maps to index 1.
            return if (messages!!.size > 1) position % messages!!.size else position
        }
    }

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
            // An empty iconUrl uses the bundled drawable. A remote icon falls back to that same
            // drawable on error, so every item needs a non-null icon.
            if (TextUtils.isEmpty(item.iconUrl)) {
                icon.loadRes(this@HomeAgentFragment, item.icon!!)
            } else {
                icon.loadUrl(this@HomeAgentFragment, item.iconUrl!!, errorRes = item.icon!!)
            }
            desc.text = if (TextUtils.isEmpty(item.name)) "" else item.name
            // A null tipIcon or -1 hides the badge. Otherwise a non-blank tipUrl wins over the
            // resource id.
            if (item.tipIcon != null) {
                if (item.tipIcon != -1) {
                    val tipUrl = item.tipUrl
                    if (tipUrl != null && !tipUrl.isBlank()) {
                        tips.loadUrl(this@HomeAgentFragment, item.tipUrl ?: "")
                    } else {
                        tips.loadRes(this@HomeAgentFragment, item.tipIcon ?: -1)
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
     * A route in className takes precedence over url. Items with neither do nothing when tapped.
     */
    private fun onBaseFuncClick(item: BaseFuncItem) {
        val className = item.item.className
        if (className != null) {
            Router.navigate(requireContext(), className)
            return
        }
        if (item.item.url != null) {
            Router.navigate(
                requireContext(),
                "/agent/web/WebAgentActivity",
                item.item.url,
                item.item.name
            )
        }
    }

    companion object

    private fun loadShopTipsData() {
        ApiClient.create(StatApi::class.java).getShopTips().enqueue(
            LambdaCallback(
                { v0: TaskTips? -> updateShopTips(v0) },
                { updateShopTips(null) })
        )
    }

    /**
     * Maps shop and points statuses to badge icons. A url from the matching config object takes
     * precedence over the bundled mipmap when binding. Any other status, or a missing result,
     * clears the badge with -1.
     */
    private fun updateShopTips(v0: TaskTips?) {
        if (v0 != null) {
            val shopTip = if (CacheStore.getConfig("AGENT_SHOP_TIP") == null) {
                JSONObject()
            } else {
                JSONObject(CacheStore.getConfig("AGENT_SHOP_TIP"))
            }
            var shopTipIcon = -1
            var shopTipUrl = ""
            if ("Y" == v0.shopFlag && ("WAIT_PAYMENT" == v0.shopStatus || "REJECT" == v0.shopStatus
                        || "IN_TRANSIT" == v0.shopStatus)
            ) {
                when (v0.shopStatus) {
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
            val shopItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.name == terminalMallTitle
            } as? BaseFuncItem
            if (shopItem != null) {
                shopItem.getData()?.tipIcon = shopTipIcon
                shopItem.getData()?.tipUrl = shopTipUrl
                adapter?.refreshItem(shopItem)
            }

            val pointTip = if (CacheStore.getConfig("AGENT_POINT_TIP") == null) {
                JSONObject()
            } else {
                JSONObject(CacheStore.getConfig("AGENT_POINT_TIP"))
            }
            var pointTipIcon = -1
            var pointTipUrl = ""
            if ("Y" == v0.pointFlag && ("EXCHANGE" == v0.pointStatus || "EXCHANGE_REJECT" == v0.pointStatus
                        || "SUCCESS" == v0.pointStatus)
            ) {
                when (v0.pointStatus) {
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
            // The terminal exchange item is always added by loadFuncItems, and this non-null cast
            // relies on that.
            val exchangeItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.name == terminalExchangeTitle
            } as BaseFuncItem
            exchangeItem.getData()?.tipIcon = pointTipIcon
            exchangeItem.getData()?.tipUrl = pointTipUrl
            adapter?.refreshItem(exchangeItem)
        } else {
            val shopItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.name == terminalMallTitle
            } as? BaseFuncItem
            if (shopItem != null) {
                shopItem.getData()?.tipIcon = -1
                adapter?.refreshItem(shopItem)
            }
            val exchangeItem = adapter?.getOriginalData()?.firstOrNull {
                (it as? BaseFuncItem)?.getData()?.name == terminalExchangeTitle
            } as BaseFuncItem
            exchangeItem.getData()?.tipIcon = -1
            adapter?.refreshItem(exchangeItem)
        }
    }

    inner class IncrItem(val banner: BannerInfo) :
        UiDataItem<BannerInfo, UiViewHolder>(banner) {
        override fun getItemLayoutRes(): Int = R.layout.item_agent_incr

        override fun getSpanSize(): Int = 1

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val imgIncr = holder.itemView.findViewById<ImageView>(R.id.img_incr)

            imgIncr.loadUrl(
                this@HomeAgentFragment,
                this.banner.getImgUrl(),
                placeholder = R.mipmap.ic_loan_market_agent
            )

            imgIncr.setOnClickListener { onIncrClick(this) }
        }
    }

    private fun onIncrClick(item: IncrItem) {
        val url = item.banner.url
        if (StringUtil.isUrl(url ?: "")) {
            Router.navigate(
                requireContext(),
                "/agent/web/WebAgentActivity",
                getPageUrl(url),
                item.banner.title ?: ""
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
     * Only the first notice is considered. It pops up only when isPopup is "Y" and its id differs
     * from the last one shown. Empty, failed or non-popup results all continue the chain at once.
     */
    private fun checkAgentNotice(a: () -> Unit) {
        ApiClient.create(MessageApi::class.java).getNotices().enqueue(LambdaCallback(
            { it?.takeIf { it.isNotEmpty() }?.get(0)?.let { item ->
                if ("Y" == item.isPopup && CacheStore.getString("agentNotifyId") != item.id)
                    showNotice(item, a)
                else a()
            } ?: a() }
            , { a() }))
    }

    private fun runOnDismiss(a: () -> Unit) {
        a()
    }

    private fun showNotice(d0: NotifyInfo, a: () -> Unit) {
        // The id is recorded before the type check, so an IMAGE notice skipped below is still
        // treated as seen and is not offered again.
        CacheStore.putString("agentNotifyId", d0.id)
        if ("IMAGE" == d0.type) {
            val imgUrl = d0.imgUrl
            // An IMAGE notice with a non-blank url not starting with "http" is skipped. A blank
            // url still opens the dialog, with an empty image.
            if (imgUrl != null && !imgUrl.isBlank() && !d0.imgUrl!!.startsWith("http")) {
                a()
                return
            }
        }
        val content =
            if ("IMAGE" == d0.type) "" else d0.content ?: ""
        val imgUrl =
            if ("IMAGE" == d0.type) d0.imgUrl ?: "" else ""
        DialogFactory.createNoticeDialog(this, content, imgUrl)
            .doOnDismiss { this.runOnDismiss(a) }
            .setKeyListener { dialog, keyCode, event -> handleDialogBack(a, dialog, keyCode, event) }
    }

    /**
     * Same ACTION_UP rule as the update dialog. Back closes the notice and continues the chain.
     */
    private fun handleDialogBack(a: () -> Unit, dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss()
            a()
            return true
        }
        return false
    }

    private fun isPermissionGranted(): Boolean {
        return AgentAuthHelper.isAuthorized(requireActivity())
    }

    /**
     * Suspends the initData coroutine until the check fails, reports no update, or the update
     * dialog closes. Every branch resumes with true, and the caller does not read the value.
     */
    private suspend fun awaitAgentPopup(): Boolean = suspendCoroutine { cont ->
        ApiClient.create(GatewayApi::class.java).checkVersion().enqueue(
            LambdaCallback(
                { b1 ->
                    if (b1 != null && StringUtil.isEnabled(b1.updateFlag)) {
                        showUpdateDialog(b1, cont)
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
        // A MANDATORY update makes the dialog non-cancellable. Back then finishes the activity
        // instead of resuming the popup chain.
        val isForced = "MANDATORY" == verInfo.updateType
        val content = verInfo.content ?: ""
        DialogFactory.createUpdateDialog(
            this,
            content,
            !isForced,
            { dlg: UpdateVersionDialog -> onUpdateConfirmed(verInfo, dlg) },
            { dialog, i, event -> onForcedUpdateBack(isForced, cont, dialog, i, event) },
            { dlg: UpdateVersionDialog -> downloader?.cancel() }
        ).doOnClose { cont.resume(true) }
    }

    private fun onUpdateConfirmed(verInfo: VersionInfo, dlg: UpdateVersionDialog) {
        // The progress view and the download start only when AppUpdater allows installing this
        // version.
        if (AppUpdater.canInstall(requireContext(), "", verInfo.version ?: "")) {
            dlg.showProgress()
            startDownload(verInfo.downloadUrl ?: "", dlg)
        }
    }

    private fun onForcedUpdateBack(
        isForced: Boolean,
        cont: Continuation<Boolean>,
        dialog: DialogInterface,
        i: Int,
        event: KeyEvent
    ): Boolean {
        // Acts only on ACTION_UP so that one back press, which delivers both down and up, is
        // handled once.
        if (isForced && event.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            activity?.finish()
            return true
        }
        if (!isForced && event.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            cont.resume(true)
            return true
        }
        return false
    }

    private fun startDownload(url: String, dlg: UpdateVersionDialog) {
        // An empty download url closes the dialog instead of starting a download.
        if (TextUtils.isEmpty(url)) {
            dlg.dismissAllowingStateLoss()
            return
        }
        // Kept in a field so that the dialog's cancel callback can stop it.
        downloader = Downloader(requireContext(), url, false) {
            dlg.setProgress(it)
        }
        downloader!!.start()
    }
}
