/*
 * A three-tab message center whose tab strip and ViewPager stay in step, each page being a
 * MsgCenterFragment cached by position. ARouter injection sets topTabSelectIndex before initTabs
 * reads it. That index is shared state: it picks the page that searches and the toolbar subtitle
 * act on. The search field and search button reload the selected page with the trimmed keyword.
 * The subtitle marks every message of the current tab as read, gated by enabled, which the
 * fragments set through setSubTitleEnabled after each load.
 */
package com.dallanex.agent.msg

import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.tech.android.base.uikit.tab.top.TabTopInfo
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityMsgCenterAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import ui.helper.showError
import app.http.LambdaCallback
import com.dallanex.agent.http.api.msg.MsgAgentApi
import app.network.headers.ApiClient
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/agent/massage/MsgCenterAgentActivity")
class MsgCenterAgentActivity : BaseActivity() {

    /**
     * Selected tab position, expected in 0..2 because initTabs indexes a three-item list with it.
     * It defaults to the second tab, may be overwritten from the intent, and is updated by
     * onPageSelected.
     */
    @Autowired
    @JvmField
    var topTabSelectIndex: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_msg_center_agent)
        // Must run before initUI so that initTabs selects the tab passed in the intent rather than
        // the default.
        ARouter.getInstance().inject(this)
        initUI()
        binding.toolBar.setOnActionSubTitleCallBack {
            performSubTitleAction(it)
        }
        binding.searchWordInput.setOnEditorActionListener { v, actionId, event ->
            performEditorAction(v, actionId, event)
        }
        var clickTime = 0L // 记录上一次点击的时间
        binding.tvSearch.setOnClickListener {
            // Clicks under 800 ms apart are dropped, and clickTime is refreshed even for dropped
            // clicks. For example, taps at t, t+500 and t+1000 run only the first, because each
            // later gap is 500 ms.
            val interval = System.currentTimeMillis() - clickTime
            clickTime = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }

            val keyword = binding.searchWordInput.getTextWithoutSpace()
            performSearch(keyword)
        }
    }

    override val binding: ActivityMsgCenterAgentBinding
        get() = super.binding as ActivityMsgCenterAgentBinding


    private fun initUI() {
        initTabs()
    }

    private fun performSearch(keyword: String?) {
        filterCurrentPage(keyword)
    }


    /**
     * A tap on a tab moves the pager without animation, and skips the call when the pager already
     * shows that index.
     */
    val tabSelectedListener =

        ITabLayout.OnTabSelectedListener<TabTopInfo<*>> { index, preInfo, nextInfo ->
            if (binding.viewPager.currentItem != index) {
                binding.viewPager.setCurrentItem(index, false)
            }

        }


    /**
     * Marks all messages of the current tab read, using code YKSY for tab 0 and YKXX for tab 1. It
     * does nothing on tab 2, or while enabled is true, which a fragment reports when its list has
     * no unread message.
     */
    private fun performSubTitleAction(view: View) {
        if (enabled || topTabSelectIndex > 1){
            return
        }
        val messageApi = ApiClient.createService(MsgAgentApi::class.java)
        messageApi.allMessageReaded(if (topTabSelectIndex == 0) "YKSY" else "YKXX")
            .enqueue(LambdaCallback(this::onMarkAllReadSuccess,this::onMarkAllReadError))

    }

    /**
     * Reloading the current page with the present search text refreshes read marks and, through
     * updateList, the subtitle state.
     */
    private fun onMarkAllReadSuccess(result: Any?) {
        filterCurrentPage(binding.searchWordInput.getTextWithoutSpace())
    }

    private fun onMarkAllReadError(error: Throwable) {
        showError(error)
    }

    /**
     * Returning false leaves the key event unconsumed, so the editor's default handling still runs
     * after the filter.
     */
    private fun performEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterCurrentPage(binding.searchWordInput.getTextWithoutSpace())
        }
        return false
    }

    /**
     * Gets the selected fragment from the adapter cache, or creates one if absent, and reloads it
     * from page 1; a null keyword becomes an empty string.
     */
    fun filterCurrentPage(keyword: String?) {
        val adapter = binding.viewPager.adapter as MsgTypeAdapter
        var msgCenterFragment = adapter.getItem(topTabSelectIndex)
        (msgCenterFragment as MsgCenterFragment).applyFilter(keyword ?: "")
    }


    /**
     * True blocks performSubTitleAction. It starts true and is set from each fragment load through
     * setSubTitleEnabled.
     */
    private var enabled: Boolean = true
    /**
     * Pager adapter that maps each tab position to a MsgCenterFragment whose typeId equals that
     * position.
     */
    inner class MsgTypeAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        val tabInfos: MutableList<TabTopInfo<*>> = ArrayList()
        /**
         * Capacity is only a hint; tabInfos is empty here and the SparseArray grows as fragments
         * are put.
         */
        val fragmentCache: SparseArray<Fragment> = SparseArray(tabInfos.size)

        fun setTabs(tabs: List<TabTopInfo<*>>) {
            tabInfos.clear()
            tabInfos.addAll(tabs)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return tabInfos.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The fragment manager may hand back a restored fragment, so keep that one cached.
            val fragment = super.instantiateItem(container, position)
            if (fragment is Fragment) {
                fragmentCache.put(position, fragment)
            }
            return fragment
        }

        /**
         * Reuses the fragment cached for this position, otherwise creates one with typeId =
         * position and caches it, so filterCurrentPage and the pager share one instance per tab.
         */
        override fun getItem(position: Int): Fragment {
            var cached =
                fragmentCache.get(position, null)
            if (cached == null) {
                cached = MsgCenterFragment.Factory.newInstance(position)
                fragmentCache.put(
                    position,
                    cached
                )
            }
            return cached!!
        }
    }

    /**
     * A true allRead greys the subtitle (color_999); false shows it dark (color_14213c).
     */
    fun setSubTitleEnabled(allRead: Boolean) {
        enabled = allRead
        binding.toolBar.changeSubTitleColor(
            if (allRead) resources.getColor(com.dallanex.common.R.color.color_999) else resources.getColor(
                com.dallanex.common.R.color.color_14213c
            )
        )

    }

    fun getSearchText(): String{
        return binding.searchWordInput.getTextWithoutSpace() ?: ""
    }

    /**
     * Builds the three tabs with identical colors and 14f text, in the order of positions 0, 1 and
     * 2 that the fragments' typeId depends on.
     */
    fun initTabs() {
        val tabs: MutableList<TabTopInfo<*>> = ArrayList()
        val defaultColor: Int =
            resources.getColor(com.dallanex.common.R.color.color_666)
        val tintColor: Int =
            resources.getColor(com.dallanex.common.R.color.color_f23939)
        val accountInfo =
            TabTopInfo("优客收益", defaultColor, tintColor)
        with(accountInfo) {
            defaultSize = 14f
            selectedSize = 14f
        }

        val ordersInfo = TabTopInfo("优客消息", defaultColor, tintColor)
        with(ordersInfo) {
            defaultSize = 14f
            selectedSize = 14f
        }

        val profileInfo = TabTopInfo("优客公告", defaultColor, tintColor)
        with(profileInfo) {
            defaultSize = 14f
            selectedSize = 14f
        }

        tabs.add(accountInfo)
        tabs.add(ordersInfo)
        tabs.add(profileInfo)
        binding.tabTopLayout.inflateInfo(tabs)
        binding.tabTopLayout.addTabSelectedChangeListener(tabSelectedListener)
        // A limit of 2 keeps all three pages alive, so cached fragments stay attached while
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(tabs.size - 1)
        //create adapter if not
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter =
                MsgTypeAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            binding.viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Swiping from page 1 to 2 highlights tab 2 and sets topTabSelectIndex to 2,
                    // so later searches and mark-all-read target tab 2.
                    if (position == topTabSelectIndex) {
                        return
                    }
                    binding.tabTopLayout.defaultSelect(tabs[position])
                    topTabSelectIndex = position
                }
            })
        }
        var adapter = binding.viewPager.adapter as MsgTypeAdapter
        adapter.setTabs(tabs)
        // Throws if topTabSelectIndex is outside 0..2.
        binding.tabTopLayout.defaultSelect(
            tabs[topTabSelectIndex]
        )

    }


}
