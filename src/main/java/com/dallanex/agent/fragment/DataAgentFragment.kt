/*
 * Shows an agent's team statistics screen: summary counters, a transaction chart and a
 * merchant-count chart, each filled from DataAgentApi requests built from the user's chosen query
 * conditions. Condition groups are fetched during view setup and numbered 1..n in termTypeIds. A
 * choice is stored in selectedConditions as an encoded id (type * 1000 + item index), and
 * buildQueryParams turns these into a code-to-code map sent with every stats request. refreshData
 * first checks the agent profile through ensureAgentInfo, then runs loadAllStats only while
 * firstLoad is still true; later reloads come from pull-to-refresh, filter changes and the
 * day/month switches. The loading indicator and the refresh header are closed 600 ms after each
 * chart response.
 */
package com.dallanex.agent.fragment

import com.dallanex.agent.http.api.data.DataAgentApi
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.agent.AgentAuthHelper
import com.dallanex.agent.http.model.DateQueryIndex
import com.dallanex.agent.http.model.MonthMer
import com.dallanex.agent.http.model.MonthTrans
import com.dallanex.agent.http.model.QueryIndex
import com.dallanex.agent.http.model.TotalData
import app.http.LambdaCallback
import com.tech.android.base.uikit.refresh.ExtRefresh
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentDataAgentBinding
import com.dallanex.agent.dialog.DataGuideDialog
import com.dallanex.agent.dialog.DataOtherConditionsDialog
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.BaseFragment
import com.tech.android.base.uikit.refresh.ExtTextOverView
import kotlinx.coroutines.launch
import app.network.headers.ApiClient
import com.dallanex.common.ui.popu.CustPopupWindow
import app.profile.AgentUserProfile
import app.profile.UserProfile
import app.profile.AccountManager
import ui.helper.FragmentUiHelper
import com.dallanex.agent.http.api.user.UserAgentApi
import app.common.MoneyFormatter
import app.common.CacheStore
import app.common.Router
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as its own pull-to-refresh listener, so onRefresh is the entry point for a user-started
 * reload.
 */
class DataAgentFragment : BaseFragment(), ExtRefresh.RefreshListener {

    /**
     * 代理商信息
     */
    private var agentInfo: AgentUserProfile? = null
    /**
     * Created in initViews and handed to the refresh layout; being lateinit, it is only usable
     * after onViewCreated has run initViews.
     */
    private lateinit var refreshHeaderView: ExtTextOverView

    /**
     * 按日/按月
     */
    private var transTimeUnit: String = "DAY"
    /**
     * Unit sent with merchant-count requests, "DAY" or "MONTH"; set by the merchant chart switch
     * and reused by loadAllStats so a full reload keeps that chart's current granularity.
     */
    private var merCountTimeUnit = "DAY"
    /**
     * Type ids 1..n, one per condition group, rebuilt in loadConditions; slots 0, 1 and 2 back the
     * term, brand and fee buttons, and an id maps to its group through indexOf, so id k is
     * conditionGroups[k - 1].
     */
    private var termTypeIds = intArrayOf()
    /**
     * Server-provided condition groups, each with a code and a list of selectable items; until
     * loadConditions succeeds this is empty and the three filter buttons do nothing.
     */
    private var conditionGroups: List<DateQueryIndex> = emptyList()
    /**
     * Encoded selections, type * 1000 + item index; for example item 3 of type 2 is 2003. The
     * popup keeps one entry per type, and loadConditions clears the list whenever the groups
     * change so old ids cannot point into new lists.
     */
    private var selectedConditions: MutableList<Int> = mutableListOf()

    /**
     * 仅在首次显示/创建Fragment时执行第一次数据请求。
     */
    private var firstLoad = true

    /**
     * Main-looper handler used only to delay finishRefresh, so that delayed UI work is posted to
     * the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun getBinding(): FragmentDataAgentBinding {
        // Narrows the base class's binding to this layout's generated type; the cast succeeds only
        // when the base binding is the one generated for fragment_data_agent.
        return super.getBinding() as FragmentDataAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_data_agent

    override fun enableRefresh(): Boolean {
        return true
    }

    /**
     * Shows the guide dialog unless the device value DATA_GUIDE is the string "TRUE", then checks
     * the agent profile inside a coroutine tied to the fragment's lifecycle.
     */
    override fun refreshData() {
        if ("TRUE" != CacheStore.getDeviceValue("DATA_GUIDE")) {
            showGuideDialog()
        }

        lifecycleScope.launch {
            // Suspends until ensureAgentInfo resumes with the status result; when the check fails,
            // checkNetworkAvailable runs the real-name check on the activity and its return value
            // is not used.
            val isEnabled = ensureAgentInfo()
            if (!isEnabled) checkNetworkAvailable()

            // 认证通过且首次加载
            if (isEnabled && firstLoad) {
                // firstLoad is cleared inside loadAllStats, so later refreshData calls only
                // re-check the profile without reloading.
                loadAllStats()
            }
        }
    }

    /**
     * Pull-to-refresh always reloads everything, regardless of firstLoad.
     */
    override fun onRefresh() {
        loadAllStats()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initViews also starts the condition request, so the filter popups have groups to show
        // once it returns.
        initViews()

        // 选择期限
        var lastTermTypeClickTime = 0L
        // Each tap handler here debounces with its own captured timestamp, which is updated on
        // every tap, accepted or not: taps 500 ms and then 900 ms after an accepted one are
        // rejected and accepted respectively, because the gap is measured from the rejected tap.
        getBinding().dataTermTypeSelection.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastTermTypeClickTime
            lastTermTypeClickTime = System.currentTimeMillis()
            // A failed check from checkNetworkAvailable also cancels the tap.
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            // Slot 0 of termTypeIds is this button's group; with no groups loaded, getOrNull gives
            // null and the handler returns before any popup. On confirm the button shows the
            // chosen item's name and all stats reload with the new selection.
            showConditionPopup(getBinding().dataTermTypeSelection, termTypeIds.getOrNull(0) ?: return@setOnClickListener) { conditionItem ->
                getBinding().dataTermTypeSelection.text = conditionItem.name
                loadAllStats()
            }
        }

        // 选择品牌
        var lastBrandTypeClickTime = 0L
        getBinding().dataBrandTypeSelection.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastBrandTypeClickTime
            lastBrandTypeClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            // Same flow using slot 1, so this button stays inert until at least two condition
            // groups exist.
            showConditionPopup(getBinding().dataBrandTypeSelection, termTypeIds.getOrNull(1) ?: return@setOnClickListener) { conditionItem ->
                getBinding().dataBrandTypeSelection.text = conditionItem.name
                loadAllStats()
            }
        }

        // 选择手续费
        var lastFreeTypeClickTime = 0L
        getBinding().dataFeeTypeSelection.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastFreeTypeClickTime
            lastFreeTypeClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            // Same flow using slot 2, which needs at least three condition groups.
            showConditionPopup(getBinding().dataFeeTypeSelection, termTypeIds.getOrNull(2) ?: return@setOnClickListener) { conditionItem ->
                getBinding().dataFeeTypeSelection.text = conditionItem.name
                loadAllStats()
            }
        }

        // 选择其他查询条件
        var lastTypeClickTime = 0L
        getBinding().dataOtherTypeSelection.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastTypeClickTime
            lastTypeClickTime = System.currentTimeMillis()
            // Unlike the other buttons, this one skips the real-name check and only debounces.
            if (timeDiff < 800) {
                return@setOnClickListener
            }

            // The dialog gets the groups, the type ids and the current selection list; its
            // callback reloads every statistic.
            DataOtherConditionsDialog(
                conditionGroups, termTypeIds, selectedConditions
            ) {
                loadAllStats()
            }.show(childFragmentManager, "data_other_conditions")
        }

        // 点击统计项打开详情页
        var lastAddMerchantClickTime = 0L
        // The two merchant tiles open the detail page with type=2 and the two transaction tiles
        // open it with type=1, each behind the same debounce and real-name check.
        getBinding().teamCurMonthAddMer.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastAddMerchantClickTime
            lastAddMerchantClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            Router.openWebPageWithCallback(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.example/app-agent/agentDetailData?type=2",
                ""
            )
        }
        var lastAddMerchantOfPreClickTime = 0L
        // Opens the same type=2 page as the current-month tile; the URL carries no month
        // parameter.
        getBinding().teamLastMonthAddMer.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastAddMerchantOfPreClickTime
            lastAddMerchantOfPreClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            Router.openWebPageWithCallback(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.example/app-agent/agentDetailData?type=2",
                ""
            )
        }
        var lastMonthDealClickTime = 0L
        getBinding().teamCurMonthTrans.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastMonthDealClickTime
            lastMonthDealClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            Router.openWebPageWithCallback(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.example/app-agent/agentDetailData?type=1",
                ""
            )
        }
        var lastNewMonthDealClickTime = 0L
        // Opens the same type=1 page as the current-month tile.
        getBinding().teamLastMonthTrans.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastNewMonthDealClickTime
            lastNewMonthDealClickTime = System.currentTimeMillis()
            if (timeDiff < 800 || !checkNetworkAvailable()) {
                return@setOnClickListener
            }

            Router.openWebPageWithCallback(
                requireContext(),
                "/agent/web/WebAgentActivity",
                "https://h5.example/app-agent/agentDetailData?type=1",
                ""
            )
        }

        // Two chart colours given as hex strings; Color.parseColor throws on a malformed string.
        getBinding().merCountChart.setColors(
            Color.parseColor("#FEFEFF"),
            Color.parseColor("#D20F06")
        )
    }

    /**
     * Creates the refresh header, registers this fragment as the refresh listener, hooks both
     * chart switches and starts the condition request.
     */
    private fun initViews() {
        refreshHeaderView = ExtTextOverView(requireActivity())
        getBinding().refreshLayout.setRefreshOverView(refreshHeaderView)
        getBinding().refreshLayout.setRefreshListener(this)

        // A switch reporting true selects monthly data, false selects daily data.
        getBinding().transChartSwitch.setOnCheckedChangeListener { isMonth: Boolean ->
            this.onTransSwitchChanged(isMonth)
        }

        getBinding().merCountChartSwitch.setOnCheckedChangeListener { isMonth: Boolean ->
            onMerCountSwitchChanged(isMonth)
        }

        loadConditions()
    }

    /**
     * The request is sent with the new unit and then transTimeUnit is stored, so a later
     * loadAllStats uses the same unit; the loading indicator shown here is closed by
     * postFinishRefresh in the response handler.
     */
    private fun onTransSwitchChanged(checked: Boolean) {
        FragmentUiHelper.showLoading(this)
        if (checked) {
            loadTransStats("MONTH")
            transTimeUnit = "MONTH"
        } else {
            loadTransStats()
            transTimeUnit = "DAY"
        }
    }

    /**
     * Mirrors onTransSwitchChanged for the merchant-count chart and merCountTimeUnit.
     */
    private fun onMerCountSwitchChanged(checked: Boolean) {
        FragmentUiHelper.showLoading(this)
        if (checked) {
            loadMerCountStats("MONTH")
            merCountTimeUnit = "MONTH"
        } else {
            loadMerCountStats()
            merCountTimeUnit = "DAY"
        }
    }

    /**
     * Replaces the groups only when the response differs from the current list by list equality,
     * so the same data again keeps the user's selections; a null response becomes an empty list.
     * For three groups termTypeIds becomes 1, 2, 3.
     */
    private fun loadConditions() {
        ApiClient.createService(DataAgentApi::class.java).getQueryConditions()
            .enqueue(LambdaCallback({ data: List<DateQueryIndex>? ->
                if (conditionGroups != data) {
                    this.conditionGroups = data ?: emptyList()
                    termTypeIds = IntArray(conditionGroups.size) { it + 1 }
                    selectedConditions.clear()
                }
            }, { error: Throwable -> FragmentUiHelper.showError(this, error) }))
    }

    /**
     * Sends the current filter map with the unit; both success and failure schedule finishRefresh,
     * so the indicator closes either way.
     */
    private fun loadMerCountStats(timeUnit: String = "DAY") {
        val params = this.buildQueryParams()
        ApiClient.createService(DataAgentApi::class.java).queryTeamMerData(params, timeUnit)
            .enqueue(LambdaCallback({ statList: List<MonthMer>? ->
                this.postFinishRefresh()
                this.showMerCountStats(statList, timeUnit)
            }, { error: Throwable ->
                this.postFinishRefresh()
                FragmentUiHelper.showError(this, error)
            }))
    }

    /**
     * Uses the same filters but does not schedule finishRefresh; the indicator is closed by the
     * chart responses.
     */
    private fun loadSummary() {
        val params = this.buildQueryParams()
        ApiClient.createService(DataAgentApi::class.java).queryTotalData(params)
            .enqueue(LambdaCallback({ summaryStats: TotalData? ->
                this.showSummary(
                    summaryStats
                )
            }, { error: Throwable -> FragmentUiHelper.showError(this, error) }))
    }

    /**
     * Same pattern as loadMerCountStats for transaction amounts, defaulting to "DAY" when called
     * without an argument.
     */
    private fun loadTransStats(timeUnit: String = "DAY") {
        val params = this.buildQueryParams()
        ApiClient.createService(DataAgentApi::class.java).queryTeamTransData(params, timeUnit)
            .enqueue(LambdaCallback({ statList: List<MonthTrans>? ->
                this.postFinishRefresh()
                this.showTransStats(statList, timeUnit)
            }, { error: Throwable ->
                this.postFinishRefresh()
                FragmentUiHelper.showError(this, error)
            }))
    }

    /**
     * Builds parallel label and value lists from statDate and actNum in server order; a null or
     * empty list leaves the chart with its previous data.
     */
    private fun showMerCountStats(
        statList: List<MonthMer>?,
        timeUnit: String
    ) {
        if (statList.isNullOrEmpty()) return
        val labels = mutableListOf<String>()
        val values = mutableListOf<String>()
        statList.forEach { item ->
            labels.add(item.statDate)
            values.add(item.actNum)
        }
        if ("DAY" == timeUnit) {
            getBinding().merCountChart.setCountData(labels, values)
        } else {
            getBinding().merCountChart.setCountData(labels, values)
        }
    }

    /**
     * Same as showMerCountStats but plots transAmount through the chart's seven-day setter.
     */
    private fun showTransStats(
        statList: List<MonthTrans>?,
        type: String
    ) {
        if (statList.isNullOrEmpty()) return
        val labels = mutableListOf<String>()
        val values = mutableListOf<String>()
        statList.forEach { item ->
            labels.add(item.statDate)
            values.add(item.transAmount)
        }
        if ("DAY" == type) {
            getBinding().transChart.setSevenDaysData(labels, values)
        } else {
            getBinding().transChart.setSevenDaysData(labels, values)
        }
    }

    /**
     * A null summary leaves every counter unchanged; the two transaction figures pass true as the
     * second setCount argument, the merchant counts do not.
     */
    private fun showSummary(summaryStats: TotalData?) {
        if (summaryStats == null) return
        // 今日新增商户
        getBinding().merTodayNewAdd.text = summaryStats.todayCustNum
        // 昨日新增商户
        getBinding().merYestodyNewAdd.text = summaryStats.yesCustNum
        // 商户总数
        getBinding().merTotalAdd.text = summaryStats.totalCustNum
        // 优客总数
        getBinding().ykTotalAdd.text = summaryStats.totalAgentNum
        // 新增商户（本月）
        getBinding().teamCurMonthAddMer.setCount(summaryStats.currMothCustNum)
        // 新增商户（上月）
        getBinding().teamLastMonthAddMer.setCount(summaryStats.prvsMothCustNum)
        // 交易(本月)
        getBinding().teamCurMonthTrans.setCount(summaryStats.currMothTransAmont, true)
        // 交易(上月)
        getBinding().teamLastMonthTrans.setCount(summaryStats.prvsMothTransAmont, true)
    }

    /**
     * Delays finishRefresh by 600 ms; a full reload calls this once per chart response, so
     * finishRefresh normally runs twice.
     */
    private fun postFinishRefresh() {
        mainHandler.postDelayed({ this.finishRefresh() }, 600L)
    }

    /**
     * Closes the loading indicator and ends the pull-to-refresh animation.
     */
    private fun finishRefresh() {
        FragmentUiHelper.dismissLoading(this)
        getBinding().refreshLayout.refreshFinished()
    }

    /**
     * Returns the result of AgentAuthHelper.checkRealName for the host activity; the guarded click
     * handlers use it as a gate.
     */
    private fun checkNetworkAvailable(): Boolean {
        return AgentAuthHelper.checkRealName(requireActivity())
    }

    /**
     * Turns each encoded selection into one map entry keyed by its group's code with the chosen
     * item's code as value. Example: with termTypeIds 1, 2, 3, id 2003 gives type 2, group
     * conditionGroups[1] and item data[3]. A second id of the same type would overwrite the first.
     */
    private fun buildQueryParams(): Map<String, String> {
        val selectItems: MutableMap<String, String> = HashMap()
        for (id in selectedConditions) {
            // Integer division recovers the type id, 2003 giving 2.
            val typeIndex = id / 1000
            // 找到当前选中的查询项
            val queryItemIndex = getItemIndex(id)
            // The ids must come from the current termTypeIds, since indexOf gives -1 for any other
            // type id and the list access would then throw.
            val terms = conditionGroups[termTypeIds.indexOf(typeIndex)]
            selectItems[terms.code] = terms.data[queryItemIndex].code
        }
        return selectItems
    }

    /**
     * The remainder after removing the type part is the item index, 2003 giving 3; null or
     * negative ids map to item 0.
     */
    private fun getItemIndex(id: Int?): Int {
        if (id != null && id >= 0) {
            return id % 1000
        }

        return 0
    }

    /**
     * Inverse of the two decodings above, valid while item indexes stay below 1000; type 2 and
     * index 3 give 2003.
     */
    private fun encodeId(typeIndex: Int, index: Int): Int {
        return typeIndex * 1000 + index
    }

    /**
     * Puts an up arrow at the right of the text while a popup is open and a down arrow otherwise;
     * bounds come from the drawable's intrinsic size because setCompoundDrawables uses the bounds
     * already set.
     */
    private fun setArrowIcon(tv: TextView, isShow: Boolean) {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            if (isShow) CommonR.drawable.app_grade_up_arrow else CommonR.drawable.app_grade_down_arrow
        )

        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tv.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Shows one loading indicator and sends the summary and both chart requests with the current
     * filters and units; clearing firstLoad here stops refreshData from reloading again.
     */
    private fun loadAllStats() {
        FragmentUiHelper.showLoading(this)

        firstLoad = false
        loadSummary()
        loadTransStats(transTimeUnit)
        loadMerCountStats(merCountTimeUnit)
    }

    /**
     * Looks up the group for filterType; for a type not in termTypeIds, indexOf gives -1 and the
     * list access throws, which the catch absorbs, leaving popuInfo null so nothing is shown. A
     * group with no items also shows nothing.
     */
    private fun showConditionPopup(
        tv: TextView,
        filterType: Int,
        itemSelected: (QueryIndex) -> Unit
    ) {
        var popuInfo: DateQueryIndex? = null
        try {
            val itemIndex = termTypeIds.indexOf(filterType)
            popuInfo = conditionGroups[itemIndex]
        } catch (e: Exception) {
        }

        popuInfo?.let {
            if (!it.data.isNullOrEmpty()) {
                val popup = createConditionPopup(it, tv, filterType, itemSelected)
                // The dismiss listener resets the arrow however the popup closes, by confirm, by a
                // blank-area tap or otherwise.
                popup.setOnDismissListener { this.setArrowIcon(tv, false) }

                // The popup is newly built on each call, so the arrow flips up just before it
                // drops below the button.
                if (!popup.isShowing) {
                    setArrowIcon(tv, true)
                    popup.showAsDropDown(tv)
                }
            }
        }
    }

    /**
     * 创建并返回PopupWindow实例
     *
     * @param popuInfo 查询项
     * @param tv 筛选项的文本框
     * @param filterType 筛选项类型
     * @param itemSelected 查询项选择完成
     */
    private fun createConditionPopup(
        popuInfo: DateQueryIndex,
        tv: View,
        filterType: Int,
        itemSelected: (QueryIndex) -> Unit
    ): PopupWindow {
        // Each call builds a new popup whose content is bound in initView below.
        return object : CustPopupWindow(requireContext()) {
            override val getLayoutId: Int
                get() = R.layout.agent_data_query_conditions_popu

            /**
             * Height wraps the content and width matches the parent.
             */
            override val popuHeight: Int get() {
                val r = Rect()
                tv.getGlobalVisibleRect(r)
                return ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override val popuWidth: Int
                get() = ViewGroup.LayoutParams.MATCH_PARENT

            /**
             * Views are looked up by id in the popup layout; the safe calls leave any missing view
             * untouched.
             */
            override fun initView(content: View) {
                val vBlank = content?.findViewById<View>(R.id.v_blank)
                val queryTitle = content?.findViewById<TextView>(R.id.popu_query_title)
                val ivArrowLeft = content?.findViewById<ImageView>(R.id.popu_top_left)
                val ivArrowCenter = content?.findViewById<ImageView>(R.id.popu_top_center)
                val ivArrowRight = content?.findViewById<ImageView>(R.id.popu_top_right)
                val btnConfirm = content?.findViewById<AppCompatButton>(R.id.popu_condition_confirm)
                val rgConditions = content?.findViewById<RadioGroup>(R.id.popu_conditions_group)

                // 查询项标题
                queryTitle?.text = popuInfo.name

                // 顶部箭头位置
                when (filterType) {
                    // Shows the top arrow under the button that opened the popup: left for slot 0,
                    // centre for slot 1, right for slot 2. Type ids are distinct, so the branch
                    // order does not change the result.
                    termTypeIds.getOrNull(1) -> {
                        ivArrowLeft?.visibility = View.INVISIBLE
                        ivArrowCenter?.visibility = View.VISIBLE
                        ivArrowRight?.visibility = View.INVISIBLE
                    }
                    termTypeIds.getOrNull(2) -> {
                        ivArrowLeft?.visibility = View.INVISIBLE
                        ivArrowCenter?.visibility = View.INVISIBLE
                        ivArrowRight?.visibility = View.VISIBLE
                    }
                    termTypeIds.getOrNull(0) -> {
                        ivArrowLeft?.visibility = View.VISIBLE
                        ivArrowCenter?.visibility = View.INVISIBLE
                        ivArrowRight?.visibility = View.INVISIBLE
                    }
                }

                // 空白区域点击关闭PopupWindow
                vBlank?.setOnClickListener { dismiss() }

                // 点击确定
                btnConfirm?.setOnClickListener {
                    // Drops any earlier choice of this type (same id / 1000), adds the checked
                    // button's id and hands the matching item to itemSelected before closing.
                    // Example: with 1002 and 2001 stored, choosing 1004 leaves 2001 and 1004.
                    val radioButtonId = rgConditions?.checkedRadioButtonId
                    selectedConditions = selectedConditions.filter {
                        it / 1000 != filterType
                    }.toMutableList()
                    // Falls back to the first item's id only when the radio group view is missing.
                    selectedConditions.add(radioButtonId ?: encodeId(filterType, 0))

                    // getItemIndex decodes the button id back to the item's position in
                    // popuInfo.data.
                    itemSelected.invoke(popuInfo.data[getItemIndex(radioButtonId)])
                    dismiss()
                }

                // One radio button per item, whose view id is the encoded selection id, so
                // checkedRadioButtonId and check() work directly with selectedConditions values.
                popuInfo.data.forEachIndexed { index, item ->
                    val radioButtonId: Int = encodeId(filterType, index)

                    // 创建RadioButton
                    val rb = RadioButton(requireContext()).apply {
                        // Removes the radio circle; the selector background marks the checked
                        // state instead.
                        this.buttonDrawable = null
                        this.id = radioButtonId
                        this.minWidth = DisplayUtil.dp2px(96f, this@DataAgentFragment.resources)
                        this.text = item.name
                        this.gravity = Gravity.CENTER

                        // 设置RadioButton的background
                        val btnBg = R.drawable.agent_radio_btn_selector
                        this.setBackgroundResource(btnBg)
                    }

                    // 设置RadioButton的外边距
                    val rbHeight = DisplayUtil.dp2px(28f, resources)
                    // Each button is 28 dp tall and sized to its text with a 96 dp minimum width,
                    // with a 5 dp margin on every side.
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        rbHeight
                    )
                    val margin = DisplayUtil.dp2px(5f, resources)
                    params.setMargins(margin, margin, margin, margin)

                    // 添加RadioButton
                    rgConditions?.addView(rb, params)
                }

                // 选择器
                val currSelectedIds = selectedConditions.filter { it / 1000 == filterType }
                // Pre-checks this type's stored selection, or item 0 when none exists, so
                // confirming without a tap keeps the current or first choice.
                rgConditions?.check(if (currSelectedIds.isEmpty()) encodeId(filterType, 0) else currSelectedIds.first())
            }
        }
    }

    /**
     * 获取代理商信息，并更新状态
     */
    private suspend fun ensureAgentInfo(): Boolean {
        // Resumes true at once when the cached profile has status and faceAuthStatus both yes by
        // MoneyFormatter.isYes; otherwise it fetches the profile, stores it through
        // AccountManager.loginSuccess as an agent wrapped in UserProfile(it, null), and resumes
        // with the same test on the fresh data.
        return suspendCoroutine { cont ->
            agentInfo = AccountManager.getUserProfile()?.agentInfo
            if (agentInfo != null &&
                MoneyFormatter.isYes(agentInfo?.status) &&
                MoneyFormatter.isYes(agentInfo?.faceAuthStatus)
            ) {
                cont.resume(true)
            } else {
                ApiClient.createService(UserAgentApi::class.java).refreshUserInfo()
                    .enqueue(LambdaCallback({
                        agentInfo = it
                        AccountManager.loginSuccess(AccountManager.UserType.AGENT, UserProfile(it, null))
                        cont.resume(
                            it != null &&
                                MoneyFormatter.isYes(it.status) &&
                                MoneyFormatter.isYes(it.faceAuthStatus)
                        )
                    }, {
                        // A failed refresh shows the error through FragmentUiHelper.
                        FragmentUiHelper.showError(this, it)
                    }))
            }
        }
    }

    /** 显示图文介绍的弹框 */
    private fun showGuideDialog() {
        // 不重复显示功能介绍弹框
        val dialog = childFragmentManager.findFragmentByTag("data_guide")
        // A fresh dialog is created only when no fragment holds the tag; an existing instance is
        // shown again only when it is no longer added.
        if (dialog == null) {
            val tmpDialog = DataGuideDialog()
            tmpDialog.show(childFragmentManager, "data_guide")
        } else {
            // The cast requires any fragment under the "data_guide" tag to be a DataGuideDialog.
            val gd = dialog as DataGuideDialog
            if (!gd.isAdded) {
                gd.show(childFragmentManager, "data_guide")
            }
        }
    }
}
