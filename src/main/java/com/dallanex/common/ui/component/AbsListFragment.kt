/*
 * Fragment version of the same paged list. onViewCreated finds the refresh layout, recycler view,
 * empty view and loading bar in the inflated view and attaches a fresh adapter, and page tells the
 * subclass which page to load. onRefresh resets page to 1 unless a load-more is running, and
 * checkLoadMore advances page before running the load-more callback. updateItems replaces the list
 * for page 1 and appends for later pages. refreshItems lets a subclass revisit the adapter's
 * current data through onItemsLoaded and then redraws.
 */
package com.dallanex.common.ui.component

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.refresh.ExtOverView
import com.tech.android.base.uikit.refresh.ExtRefresh
import com.tech.android.base.uikit.refresh.ExtRefreshLayout
import com.tech.android.base.uikit.refresh.ExtTextOverView
import com.dallanex.common.R
import com.dallanex.common.ui.view.EmptyView
import com.dallanex.common.ui.view.UiRecyclerView

open class AbsListFragment : BaseFragment(), ExtRefresh.RefreshListener {

    private var refreshLayout: ExtRefreshLayout? = null
    private lateinit var refreshHeaderView: ExtTextOverView
    private var recyclerView: UiRecyclerView? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var emptyView: EmptyView? = null
    private var loadingBar: ContentLoadingProgressBar? = null
    private var loadMoreAction: (() -> Unit)? = null
    private lateinit var uiAdapter: UiAdapter
    /**
     * A value of 1 means the next updateItems call clears and replaces the list.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_list

    override fun enableRefresh(): Boolean {
        return true
    }

    /**
     * 创建 LayoutManager，默认 LinearLayoutManager，可重写
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * 设置下拉更多逻辑
     */
    fun setLoadMoreAction(callback: () -> Unit) {
        loadMoreAction = callback
        // recyclerView is assigned in onViewCreated, so calling this earlier registers nothing.
        recyclerView?.setOnLoadMore({ checkLoadMore(this, callback) }, 5)
    }

    @CallSuper
    override fun onRefresh() {
        // A pull while a load-more runs only stops the refresh indicator on a later frame. page is
        // left alone so the pending page still appends.
        if (recyclerView?.isLoadingMore == true) {
            refreshLayout?.post { stopRefreshing(this) }
        } else {
            page = 1
        }
    }

    /**
     * Subclasses must call this before touching the views, the adapter or refreshHeaderView, since
     * all of them are assigned here and the lateinit fields throw if read earlier.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        emptyView = view.findViewById(R.id.empty_view)
        loadingBar = view.findViewById(R.id.content_Loading)

        refreshHeaderView = ExtTextOverView(requireContext())
        refreshLayout?.setRefreshOverView(refreshHeaderView)
        refreshLayout?.setRefreshListener(this)

        layoutManager = createLayoutManager()
        uiAdapter = UiAdapter(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = uiAdapter

        emptyView?.visibility = View.GONE
        emptyView?.setText("没有找到数据，要不刷新试试看")
        emptyView?.setButton("刷新") {
            // The button runs the same path as a pull, including any subclass override of
            // onRefresh.
            onRefresh()
        }
        loadingBar?.visibility = View.VISIBLE

        page = 1
    }

    /**
     * Fixed at 10 and, unlike in the activity, not open. updateItems compares each result against
     * it to decide whether more pages may be requested.
     */
    fun getPageSize() = 10

    fun updateItems(items: List<UiDataItem<*, out RecyclerView.ViewHolder>>?) {
        // For example, with a page size of 10, 10 items set the recycler flag to true so another
        // page can be requested. 3 items set it to false but are still added, and finishLoadMore
        // receives true because the list was non-empty.
        val canLoadingMore = items != null && items.isNotEmpty()
        val isFirstPage = page == 1
        if (items == null || items.size < getPageSize()) {
            recyclerView?.canLoadingMore = false
        } else {
            recyclerView?.canLoadingMore = true
        }

        // Page 1 hides the loading bar, ends the pull animation and clears old items. The empty
        // view appears only when no items came and the adapter holds none.
        if (isFirstPage) {
            loadingBar?.visibility = View.GONE
            refreshLayout?.refreshFinished()
            uiAdapter.clearItems()
            if (canLoadingMore) {
                emptyView?.visibility = View.GONE
                uiAdapter.addItems(items!!, true)
            } else if (uiAdapter.itemCount <= 0) {
                //显示空数据页面
                emptyView?.visibility = View.VISIBLE
            }

        } else {
            // A null or empty later page adds nothing and leaves the current list as it is.
            if (canLoadingMore) {
                uiAdapter.addItems(items!!, true)
            }
        }
        // 更新加载更多状态
        recyclerView?.finishLoadMore(canLoadingMore)
    }


    companion object {
        private fun stopRefreshing(fragment: AbsListFragment) {
            fragment.refreshLayout?.refreshFinished()
        }

        private fun checkLoadMore(fragment: AbsListFragment, callback: () -> Unit) {
            // A load-more during a refresh is cancelled without raising page, so the refresh's
            // page-1 result still replaces the list.
            if (fragment.refreshHeaderView.state == ExtOverView.RefreshState.STATE_REFRESH) {
                // 正在刷新
                fragment.recyclerView?.finishLoadMore(false)
                return
            }
            fragment.page += 1
            callback()
        }
    }


    /**
     * Hook with an empty default. refreshItems calls it with the adapter's original data just
     * before the redraw.
     */
    open fun onItemsLoaded(list: List<UiDataItem<*, out RecyclerView.ViewHolder>>) {

    }

    fun refreshItems() {
        onItemsLoaded(uiAdapter.originalData)
        // Redraws every row after the hook has had its chance to change the items.
        uiAdapter.notifyDataSetChanged()
    }

    fun getPage() = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun getAdapter() = uiAdapter
    /**
     * This only replaces the field used by updateItems, refreshItems and getAdapter; the
     * RecyclerView keeps the adapter attached in onViewCreated.
     */
    fun setAdapter(adapter: UiAdapter) {
        this.uiAdapter = adapter
    }
}
