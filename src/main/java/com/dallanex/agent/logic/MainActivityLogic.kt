/*
 * Builds a four-tab bottom bar and keeps it in step with a view pager that shows one fragment per
 * tab. The constructor restores the selected index from the saved bundle and then runs initTabs.
 * initTabs picks each tab's icons and selected color from cached JSON when it has them, and
 * otherwise uses bundled mipmaps. It then inflates the bar, sets up the pager and its adapter, and
 * attaches two listeners: a tap on the bar moves the pager, and a swipe on the pager moves the
 * bar. Both listeners update currentIndex and toggle the status bar through the provider. The host
 * must call saveInstanceState so the index survives recreation.
 */
package com.dallanex.agent.logic

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.CacheStore
import com.tech.android.base.uikit.tab.bottom.TabBottomInfo
import com.tech.android.base.uikit.tab.bottom.TabBottomLayout
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.dallanex.agent.R
import com.dallanex.agent.fragment.CollegeAgentFragment
import com.dallanex.agent.fragment.DataAgentFragment
import com.dallanex.agent.fragment.HomeAgentFragment
import com.dallanex.agent.fragment.ProfAgentFragment
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.view.NoScrollViewPager
import org.json.JSONObject
import com.dallanex.common.provider.ActivityProvider

class MainActivityLogic(
        private val provider: ActivityProvider,
        private val saveInstanceState: Bundle?

) {

    /**
     * Shared by both listeners, and each compares against it before acting. If defaultSelect in
     * the page listener fires the tab listener, the index already matches, so setCurrentItem is
     * not called a second time.
     */
    private var currentIndex: Int = 0
    private val tabInfos: MutableList<TabBottomInfo<*>> = ArrayList<TabBottomInfo<*>>()

    private var viewPager: NoScrollViewPager? = null


    /**
     * The saved index must be read before initTabs, because initTabs ends by selecting
     * tabInfos[currentIndex]. On a fresh start the index stays 0, which is the home tab.
     */
    init {
        if (saveInstanceState != null) {
            currentIndex = saveInstanceState.getInt(SAVED_CURRENT_ID)
        }
        initTabs()
    }

    private fun changeStatusBar(enable: Boolean) {
        provider.changeStatusBar(enable)
    }

    private fun decodeResourceBitmap(@DrawableRes drawableId: Int): Bitmap {
        return BitmapFactory.decodeResource(provider.getResources(), drawableId)
    }

    private fun decodeFileBitmap(filePath: String) : Bitmap {
        // When decodeFile returns null, for example for a missing or unreadable path, a blank 1x1
        // bitmap is used instead, so the tab always gets a non-null icon.
        return BitmapFactory.decodeFile(filePath) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /**
     * Reads key plus "_COLOR", so "AGENT_FOOT_SY" looks up "AGENT_FOOT_SY_COLOR". optString gives
     * an empty string for a missing key, and an empty string returns default. Text that
     * Color.parseColor rejects also falls back to default.
     */
    private fun getColorOrDefault(json: JSONObject, key: String, default: Int): Int {
        val colorStr = json.optString(key + "_COLOR")
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                return Color.parseColor(colorStr)
            } catch (e: Exception) {
                return default
            }
        }
        return default
    }

    private fun initTabs() {
        val tabBottomLayout = provider.findViewById<TabBottomLayout>(R.id.tab_bottom_layout)
        tabBottomLayout.setTabAlpha(0.85f)
        val defColor = provider.getResources().getColor(CommonR.color.color_666)
        val selColor = provider.getResources().getColor(CommonR.color.color_d20f06)
        // A null cache value gives an empty object, so every has() check below fails and all four
        // tabs use bundled icons.
        val json = if (CacheStore.getIconValue("AGENT_FOOT") == null) JSONObject() else JSONObject(CacheStore.getIconValue("AGENT_FOOT"))

        // Custom icons are used only when both the selected key and its "_UN" key exist and are
        // non-empty. If either is missing or empty, both icons come from mipmaps. The "_UN" path
        // fills the slot that the mipmap branch fills with the _def icon. Only the selected color
        // can come from JSON; the unselected color is always defColor.
        val homeInfo = if (!json.has("AGENT_FOOT_SY") || !json.has("AGENT_FOOT_SY_UN") || TextUtils.isEmpty(json.getString("AGENT_FOOT_SY")) || TextUtils.isEmpty(json.getString("AGENT_FOOT_SY_UN"))) {
            TabBottomInfo("首页",
                    decodeResourceBitmap(R.mipmap.agent_tab_home_def),
                    decodeResourceBitmap(R.mipmap.agent_tab_home_sel),
                    defColor,
                    selColor)
        } else {
            TabBottomInfo("首页",
                    decodeFileBitmap(json.optString("AGENT_FOOT_SY_UN")),
                    decodeFileBitmap(json.optString("AGENT_FOOT_SY")),
                    defColor,
                    getColorOrDefault(json, "AGENT_FOOT_SY", selColor))
        }
        // The adapter creates this class with newInstance(), so the fragment needs a public
        // no-argument constructor.
        homeInfo.fragment = HomeAgentFragment::class.java

        val termInfo = if (!json.has("AGENT_FOOT_SJ") || !json.has("AGENT_FOOT_SJ_UN") || TextUtils.isEmpty(json.getString("AGENT_FOOT_SJ")) || TextUtils.isEmpty(json.getString("AGENT_FOOT_SJ_UN"))) {
            TabBottomInfo("数据",
                    decodeResourceBitmap(R.mipmap.agent_tab_term_def),
                    decodeResourceBitmap(R.mipmap.agent_tab_term_sel),
                    defColor,
                    selColor)
        } else {
            TabBottomInfo("数据",
                    decodeFileBitmap(json.optString("AGENT_FOOT_SJ_UN")),
                    decodeFileBitmap(json.optString("AGENT_FOOT_SJ")),
                    defColor,
                    getColorOrDefault(json, "AGENT_FOOT_SJ", selColor))
        }
        termInfo.fragment = DataAgentFragment::class.java

        val servInfo = if (!json.has("AGENT_FOOT_XY") || !json.has("AGENT_FOOT_XY_UN") || TextUtils.isEmpty(json.getString("AGENT_FOOT_XY")) || TextUtils.isEmpty(json.getString("AGENT_FOOT_XY_UN"))) {
            TabBottomInfo("学院",
                    decodeResourceBitmap(R.mipmap.agent_tab_serv_def),
                    decodeResourceBitmap(R.mipmap.agent_tab_serv_sel),
                    defColor,
                    selColor)
        } else {
            TabBottomInfo("学院",
                    decodeFileBitmap(json.optString("AGENT_FOOT_XY_UN")),
                    decodeFileBitmap(json.optString("AGENT_FOOT_XY")),
                    defColor,
                    getColorOrDefault(json, "AGENT_FOOT_XY", selColor))
        }
        servInfo.fragment = CollegeAgentFragment::class.java

        val profInfo = if (!json.has("AGENT_FOOT_WD") || !json.has("AGENT_FOOT_WD_UN") || TextUtils.isEmpty(json.getString("AGENT_FOOT_WD")) || TextUtils.isEmpty(json.getString("AGENT_FOOT_WD_UN"))) {
            TabBottomInfo("我的",
                    decodeResourceBitmap(R.mipmap.agent_tab_prof_def),
                    decodeResourceBitmap(R.mipmap.agent_tab_prof_sel),
                    defColor,
                    selColor)
        } else {
            TabBottomInfo("我的",
                    decodeFileBitmap(json.optString("AGENT_FOOT_WD_UN")),
                    decodeFileBitmap(json.optString("AGENT_FOOT_WD")),
                    defColor,
                    getColorOrDefault(json, "AGENT_FOOT_WD", selColor))
        }
        profInfo.fragment = ProfAgentFragment::class.java

        // The order of these adds fixes the indices 0 to 3, which are shared by the pager
        // positions and by isTabEnabled.
        tabInfos.add(homeInfo)
        tabInfos.add(termInfo)
        tabInfos.add(servInfo)
        tabInfos.add(profInfo)

        // The bar is inflated and the pager is created before any listener is attached, so
        // viewPager is already set when the page listener is added.
        tabBottomLayout.inflateInfo(tabInfos)
        initViewPager()
        tabBottomLayout.addTabSelectedChangeListener(object : ITabLayout.OnTabSelectedListener<TabBottomInfo<*>> {
            override fun onTabSelectedChange(index: Int, prevInfo: TabBottomInfo<*>?, nextInfo: TabBottomInfo<*>) {
                // The status bar is updated on every selection event, including a reselect of the
                // same tab. Only the pager move is guarded by the index check.
                changeStatusBar(isTabEnabled(index))
                if (currentIndex != index) {
                    currentIndex = index
                    viewPager?.setCurrentItem(index, false)
                }
            }
        })
        // 处理手势滑动
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (currentIndex != position) {
                    changeStatusBar(isTabEnabled(position))
                    currentIndex = position
                    tabBottomLayout.defaultSelect(tabInfos[currentIndex])
                }
            }
        })
        // Applies the restored or default index once both listeners are in place.
        tabBottomLayout.defaultSelect(tabInfos[currentIndex])
    }


    private fun initViewPager() {
        viewPager = provider.findViewById<NoScrollViewPager>(R.id.main_view_pager)
        //设置缓存的页面数
        viewPager?.offscreenPageLimit = 3
        //灵活设置是否可以滑动
        viewPager?.setScrollable(true)
        //设置适配器
        viewPager?.adapter = MainTabAdapter(provider.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    /**
     * Index 3 is the last tab added (我的). It alone passes false to changeStatusBar.
     */
    private fun isTabEnabled(index: Int): Boolean {
        return index != 3
    }


    inner class MainTabAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

        /**
         * Keyed by pager position, so repeated getItem calls for the same position return the same
         * instance.
         */
        private val fragmentCache =  SparseArray<Fragment>(tabInfos.size)

        override fun getCount(): Int {
            return tabInfos.size
        }

        override fun getItem(position: Int): Fragment {
            var fragment = fragmentCache.get(position, null)
            if (fragment == null) {
                val item = tabInfos[position]
                fragment = item.fragment?.newInstance()
                fragmentCache.put(position, fragment)
            }
            // All four tabs set a fragment class, so for positions 0 to 3 newInstance has a class
            // to build.
            return fragment!!
        }

    }


    companion object {
        private const val SAVED_CURRENT_ID = "SAVED_CURRENT_ID"
    }

    /**
     * Stores currentIndex under the same key that init reads back. A null outState is ignored.
     */
    fun saveInstanceState(outState: Bundle?) {
        outState?.putInt(SAVED_CURRENT_ID, currentIndex)
    }
}
