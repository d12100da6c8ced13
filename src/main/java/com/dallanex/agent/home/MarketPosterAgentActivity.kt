/*
 * Fetches the poster categories from HomeAgentApi and turns each one into a top tab paired with a
 * ViewPager page that holds a PosterListFragment for that category's dictCode. On success,
 * showPosters stores the list in posters and builds the tab infos in the same order. It then hands
 * those infos to both the tab layout and the pager adapter, so a tab index, a page index and a
 * posters index all name the same category. Selection is kept in step both ways: the tab listener
 * moves the pager, and the page listener selects the tab and records currentPage.
 */
package com.dallanex.agent.home

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.tech.android.base.uikit.tab.top.TabTopInfo
import com.dallanex.agent.R.layout
import com.dallanex.agent.databinding.ActivityMarketPosterAgentBinding
import com.dallanex.common.R.color
import com.dallanex.common.ui.component.BaseActivity
import app.http.LambdaCallback
import app.network.headers.ApiClient
import com.dallanex.agent.http.api.home.HomeAgentApi
import com.dallanex.agent.http.model.PosterCategory
import ui.helper.showError

@Route(path = "/agent/home/MarketPosterAgentActivity")
class MarketPosterAgentActivity : BaseActivity() {

    /**
     * The adapter's getItem reads this by position, so it must hold the same categories in the
     * same order as the tab list given to setTypes; a null response leaves it empty.
     */
    private var posters: List<PosterCategory> = emptyList()

    private inner class PosterTypeAdapter(fm: FragmentManager, behavior: Int)
        : FragmentPagerAdapter(fm, behavior) {
        private val types = arrayListOf<TabTopInfo<*>>()
        // Fragments are keyed by page position: each position creates its PosterListFragment on
        // first request and reuses it afterwards.
        private val fragmentCache = SparseArray<Fragment>(types.size)

        fun setTypes(data: List<TabTopInfo<*>>) {
            types.clear()
            types.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            var fragment = fragmentCache[position, null]
            if (fragment == null) {
                // Each page loads its own category's posters through the dictCode passed in the
                // fragment's arguments.
                fragment = PosterListFragment.create(posters[position].dictCode)
                fragmentCache.put(position, fragment)
            }
            return fragment
        }

        override fun getCount(): Int {
            return types.size
        }
    }

    private var currentPage = 0 //当前tab页面索引，用于同步tab与ViewPager的选中项

    override val binding: ActivityMarketPosterAgentBinding
        get() = super.binding as ActivityMarketPosterAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(layout.activity_market_poster_agent)
        initUI()
    }

    private fun initUI() {
        loadPosters()
    }

    fun loadPosters() {
        ApiClient.createService(HomeAgentApi::class.java).queryPosterCategory().enqueue(
            LambdaCallback(
                ::onPostersLoaded,
                ::onPostersError
            )
        )
    }

    private fun onPostersError(err: Throwable) {
        showError(err)
    }

    private fun onPostersLoaded(categories: List<PosterCategory>?) {
        showPosters(categories)
    }

    fun showPosters(categories: List<PosterCategory>?) {
        posters = categories ?: emptyList()
        val npTabs = arrayListOf<TabTopInfo<*>>()
        val defaultColor = resources.getColor(color.color_666)
        val tintColor = resources.getColor(color.color_f23939)
        // With null categories no tabs are built, so the adapter's count becomes zero.
        categories?.run {
            forEach {
                val info = TabTopInfo(
                    it.dictName,
                    defaultColor,
                    tintColor
                )
                info.defaultSize = 14f
                info.selectedSize = 14f
                npTabs.add(info)
            }
        }
        binding.tabTopLayout.inflateInfo(npTabs)
        binding.tabTopLayout.addTabSelectedChangeListener(tabListener)
        // The adapter and page listener are set up only on the first call; later calls just
        // replace the tab list on the existing adapter.
        if (binding.viewPager.adapter == null) {
            // Only the visible page's fragment is moved to the resumed state; the others stay at
            // most started.
            binding.viewPager.adapter = PosterTypeAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // When tab 2 is tapped, the pager moves and onPageSelected(2) selects tab 2
                    // and sets currentPage to 2; the tab listener then finds currentItem already
                    // at 2 and stops there.
                    if (position != currentPage) {
                        binding.tabTopLayout.defaultSelect(npTabs[position])
                        currentPage = position
                    }
                }
            })
        }
        val adapter = binding.viewPager.adapter as PosterTypeAdapter
        adapter.setTypes(npTabs)
        // Guarded because taking the first tab of an empty list would throw.
        if (npTabs.isNotEmpty()) {
            binding.tabTopLayout.defaultSelect(npTabs[0])
        }
    }

    private val tabListener: ITabLayout.OnTabSelectedListener<TabTopInfo<*>> = object : ITabLayout.OnTabSelectedListener<TabTopInfo<*>> {
        override fun onTabSelectedChange(index: Int, preInfo: TabTopInfo<*>?, nextInfo: TabTopInfo<*>) {
            // Moves the pager only when it is not already on the chosen page, which ends the round
            // trip with onPageSelected.
            if (binding.viewPager.currentItem != index) {
                binding.viewPager.setCurrentItem(index, true)
            }
        }
    }
}
