/*
 * Builds and drives the main screen's three bottom tabs (home, service, profile) and the pager
 * holding their fragments. The constructor restores the selected index from a saved Bundle. It
 * then runs setupTabs, which creates each tab's icons and colors from files named in a cached JSON
 * config or from bundled mipmaps, fills the tab layout, creates the pager and wires two listeners.
 * selectedIndex is shared state that keeps the tab layout and pager in step, and each listener
 * acts only when the index actually changed. saveState writes the index back so the same tab
 * returns after recreation.
 */
package com.dallanex.merchant.logic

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
import com.tech.android.base.uikit.tab.bottom.TabBottomInfo
import com.tech.android.base.uikit.tab.bottom.TabBottomLayout
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.dallanex.common.ui.view.NoScrollViewPager
import com.dallanex.merchant.R
import com.dallanex.merchant.fragment.HomeNewFragment
import com.dallanex.merchant.fragment.ProfNewFragment
import com.dallanex.merchant.fragment.ServFragment
import app.common.CacheStore
import com.dallanex.common.provider.ActivityProvider
import org.json.JSONObject

/**
 * Views are looked up through provider while the constructor runs, so this must be created after
 * the host's layout is set.
 */
class MainActivityLogic(private val provider: ActivityProvider, private val savedInstanceState: Bundle?) {
    private var viewPager: NoScrollViewPager? = null
    private val tabs = ArrayList<TabBottomInfo<*>>()
    private var selectedIndex = 0

    init {
        if (savedInstanceState != null)
            // getInt returns 0 when the key is absent, so the home tab is the fallback.
            this.selectedIndex = savedInstanceState.getInt("SAVED_CURRENT_ID")
        setupTabs()
    }

    private fun updateStatusBar(oldPosition: Boolean) {
        provider.changeStatusBar(oldPosition)
    }

    private fun loadBitmapRes(@DrawableRes id: Int): Bitmap {
        return BitmapFactory.decodeResource(provider.getResources(), id)
    }

    private fun loadBitmapFile(pathName: String): Bitmap {
        // decodeFile returns null for a missing or undecodable file. A 1x1 bitmap is returned
        // instead so the tab can still be built.
        return BitmapFactory.decodeFile(pathName) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /**
     * Reads the key formed by the name plus _COLOR; for example, CUSTOMER_FOOT_SY reads
     * CUSTOMER_FOOT_SY_COLOR. A value like #D20F06 is parsed, while an absent, empty or unparsable
     * value returns defsColor.
     */
    private fun getConfigColor(config: JSONObject, name: String, defsColor: Int): Int {

        val customerColor = config.optString("${name}_COLOR")
        if (!TextUtils.isEmpty(customerColor)) {
            try {
                return Color.parseColor(customerColor)
            } catch (exp: Exception) {
                return defsColor
            }
        }

        return defsColor
    }


    private fun setupTabs() {
        val layout = provider.findViewById<TabBottomLayout>(R.id.tab_bottom_layout)
        layout.setTabAlpha(0.85f)
        val normalColor = provider.getResources().getColor(com.dallanex.common.R.color.color_666)
        val tintColor = provider.getResources().getColor(com.dallanex.common.R.color.color_d20f06)


        // A null cached value gives an empty config, so every tab falls back to bundled icons. A
        // non-null value that is not valid JSON makes the JSONObject constructor throw.
        val customFoot = if (CacheStore.getIconValue("CUST_FOOT") == null)
            JSONObject()
        else
            JSONObject(CacheStore.getIconValue("CUST_FOOT"))

        val under1: Bitmap
        val selected1: Bitmap
        val norColor1: Int
        val selColor1: Int

        val under2: Bitmap
        val selected2: Bitmap
        val norColor2: Int
        val selColor2: Int

        val under3: Bitmap
        val selected3: Bitmap
        val norColor3: Int
        val selColor3: Int

        // Custom icons are used only when both the selected and unselected paths exist and are
        // non-empty. The unselected color stays normalColor in every case, and only the selected
        // color can be overridden.
        if (customFoot.has("CUSTOMER_FOOT_SY") && customFoot.has("CUSTOMER_FOOT_SY_UN") && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_SY")) && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_SY_UN"))) {

            under1 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_SY_UN"))
            selected1 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_SY"))
            norColor1 = normalColor
            selColor1 = getConfigColor(customFoot, "CUSTOMER_FOOT_SY", tintColor)

        } else {

            under1 = loadBitmapRes(R.mipmap.mer_tab_home_def)
            selected1 = loadBitmapRes(R.mipmap.mer_tab_home_sel)
            norColor1 = normalColor
            selColor1 = tintColor

        }

        val homeTabInfo = TabBottomInfo(
                "首页",
                under1,
                selected1,
                norColor1,
                selColor1)
        homeTabInfo.setFragment(HomeNewFragment::class.java)

        if (customFoot.has("CUSTOMER_FOOT_FW") && customFoot.has("CUSTOMER_FOOT_FW_UN") && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_FW")) && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_FW_UN"))) {

            under2 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_FW_UN"))
            selected2 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_FW"))
            norColor2 = normalColor
            selColor2 = getConfigColor(customFoot, "CUSTOMER_FOOT_FW", tintColor)
        } else {

            under2 = loadBitmapRes(R.mipmap.mer_tab_serv_def)
            selected2 = loadBitmapRes(R.mipmap.mer_tab_serv_sel)
            norColor2 = normalColor
            selColor2 = tintColor
        }

        val serviceTabInfo = TabBottomInfo(
                "服务",
                under2,
                selected2,
                norColor2,
                selColor2)
        serviceTabInfo.setFragment(ServFragment::class.java)

        if (customFoot.has("CUSTOMER_FOOT_WD") && customFoot.has("CUSTOMER_FOOT_WD_UN") && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_WD")) && !TextUtils.isEmpty(customFoot.getString("CUSTOMER_FOOT_WD_UN"))) {

            under3 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_WD_UN"))
            selected3 = loadBitmapFile(customFoot.getString("CUSTOMER_FOOT_WD"))
            norColor3 = normalColor
            selColor3 = getConfigColor(customFoot, "CUSTOMER_FOOT_WD", tintColor)
        } else {

            under3 = loadBitmapRes(R.mipmap.mer_tab_prof_def)
            selected3 = loadBitmapRes(R.mipmap.mer_tab_prof_sel)
            norColor3 = normalColor
            selColor3 = tintColor
        }

        val profileTabInfo = TabBottomInfo(
                "我的",
                under3,
                selected3,
                norColor3,
                selColor3)
        profileTabInfo.setFragment(ProfNewFragment::class.java)

        // This add order fixes tab indexes 0, 1 and 2, which both listeners and MainTabAdapter use
        // as pager positions.
        tabs.add(homeTabInfo)
        tabs.add(serviceTabInfo)
        tabs.add(profileTabInfo)

        layout.inflateInfo(tabs)

        // The pager must exist before the listeners below, because the page listener is attached
        // through viewPager.
        setupViewPager()

        layout.addTabSelectedChangeListener(object : ITabLayout.OnTabSelectedListener<TabBottomInfo<*>> {
            override fun onTabSelectedChange(index: Int, prevInfo: TabBottomInfo<*>?, nextInfo: TabBottomInfo<*>) {

                // The status bar is updated on every tab callback, even when the same index comes
                // back. The pager moves, without animation, only when the index changed.
                updateStatusBar(isValidPosition(index))

                if (selectedIndex != index) {
                    selectedIndex = index
                    viewPager?.setCurrentItem(index, false)
                }
            }

        })

        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swipes arrive here. Pages already set by the tab listener are skipped because it
                // updated selectedIndex first, so the two listeners do not keep triggering each
                // other.
                if (selectedIndex != position) {

                    updateStatusBar(isValidPosition(position))

                    selectedIndex = position

                    //更新指示器状态
                    layout.defaultSelect(tabs[selectedIndex])
                }
            }
        })

        // Selects the restored or default tab once everything is wired.
        layout.defaultSelect(tabs[selectedIndex])
    }

    private fun setupViewPager() {
        viewPager = provider.findViewById(R.id.main_view_pager)
        // With three tabs, a limit of 2 keeps every page alive.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach the resumed
        // state.
        viewPager?.offscreenPageLimit = 2

        viewPager?.setScrollable(true)

        viewPager?.adapter = MainTabAdapter(provider.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    }

    private fun isValidPosition(position: Int): Boolean {
        // -1 is the only value treated as invalid.
        return position != -1
    }

    fun saveState(outState: Bundle?) {

        // A null Bundle saves nothing.
        outState?.let { bundle ->
            bundle.putInt("SAVED_CURRENT_ID", selectedIndex)
        }
    }

    inner class MainTabAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

        /**
         * Keeps one fragment per position so getItem returns the same instance when asked again
         * for that position.
         */
        internal val fragmentCache = SparseArray<Fragment>(tabs.size)

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            var frag: Fragment? = fragmentCache.get(position, null)
            if (frag == null) {
                // The fragment is created by reflection through its no-argument constructor. A tab
                // without a fragment class leaves frag null, and the !! below then throws.
                val objCls = tabs[position].fragment
                frag = objCls?.newInstance()
                fragmentCache.put(position, frag)
            }
            return frag!!
        }

    }
}
