/*
 * Base activity for a paged list with pull-to-refresh. onCreate inflates the layout and wires up
 * the toolbar, refresh layout, recycler view, empty view and loading bar, while page tracks which
 * page a subclass should fetch next. A pull, or the empty view's button, calls onRefresh, which
 * resets page to 1 unless a load-more is running. Scrolling near the end runs checkLoadMore, which
 * advances page and then calls the subclass callback. The subclass passes each fetched page to
 * updateItems, which replaces the list for page 1 and appends for later pages.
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
import com.tech.android.base.uikit.toolbar.XToolBar
import com.dallanex.common.R
import com.dallanex.common.ui.view.EmptyView
import com.dallanex.common.ui.view.UiRecyclerView

open class AbsListActivity : BaseActivity(), ExtRefresh.RefreshListener {

    var toolBar: XToolBar? = null
    var refreshLayout: ExtRefreshLayout? = null
    lateinit var refreshHeaderView: ExtTextOverView
    var recyclerView: UiRecyclerView? = null
    lateinit var layoutManager: RecyclerView.LayoutManager
    var emptyView: EmptyView? = null
    var loadingBar: ContentLoadingProgressBar? = null
    private lateinit var uiAdapter: UiAdapter
    /**
     * The page the next fetch should request, where 1 means the list will be replaced rather than
     * appended. initUI and onRefresh reset it, and only checkLoadMore increments it.
     */
    private var page = 1

    open fun getToolbarTitle(): String {
        return ""
    }

    override fun enableRefresh(): Boolean {
        return true
    }

    open fun getLayoutId() = R.layout.activity_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound first, because initUI looks up views inside it.
        bind(getLayoutId())
        initUI()
    }

    private fun initUI() {
        toolBar = findViewById(R.id.tool_bar)
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        emptyView = findViewById(R.id.empty_view)
        loadingBar = findViewById(R.id.content_Loading)

        toolBar?.changeTitle(getToolbarTitle())
        // Created here so checkLoadMore can read its state later. Because the field is lateinit,
        // reading it before onCreate throws.
        refreshHeaderView = ExtTextOverView(this)
        refreshLayout?.setRefreshOverView(refreshHeaderView)
        refreshLayout?.setRefreshListener(this)

        layoutManager = createLayoutManager()

        uiAdapter = UiAdapter(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = uiAdapter

        emptyView?.visibility = View.GONE
        emptyView?.setText("没有找到数据，要不刷新试试看")
        // The button follows the same path as a pull, so subclass overrides of onRefresh also
        // start a fetch from here.
        emptyView?.setButton("刷新") {
            onRefresh()
        }

        loadingBar?.visibility = View.VISIBLE
        page = 1
    }

    @CallSuper
    override fun onRefresh() {
        // A pull during a load-more is dropped. The refresh indicator is stopped on a later frame
        // through post, and page keeps its value so the pending append still lands on the right
        // page.
        if (recyclerView?.isLoadingMore == true) {
            refreshLayout?.post { stopRefreshing(this) }
        } else {
            page = 1
        }
    }

    /**
     * 创建 LayoutManager，默认 LinearLayoutManager，可重写
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * 设置下拉加载的逻辑，默认为增加page，并调用callback回调
     */
    fun setLoadMoreAction(callback: () -> Unit) {
        // This only registers if called after onCreate, because recyclerView is null until initUI
        // runs. The callback should read getPage, which is already advanced when it runs.
        recyclerView?.setOnLoadMore({ checkLoadMore(this, callback) }, 5)
    }

    fun updateItems(items: List<UiDataItem<*, out RecyclerView.ViewHolder>>?) {
        // These are two different tests. Here canLoadingMore only means the page had items, while
        // the recycler's flag below needs a full page. For example, with a page size of 10, 7
        // items set the flag to false so no more pages are requested, yet the 7 items are still
        // added and finishLoadMore receives true.
        val canLoadingMore = items != null && items.isNotEmpty()
        val isFirstPage = page == 1
        if (items == null || items.size < getPageSize()) {
            recyclerView?.canLoadingMore = false
        } else {
            recyclerView?.canLoadingMore = true
        }
        // On page 1, old items are cleared before the new ones are added, and the empty view shows
        // only when nothing arrived and the adapter holds nothing. On later pages, a null or empty
        // result adds nothing.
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
            if (canLoadingMore) {
                uiAdapter.addItems(items!!, true)
            }
        }
        // 更新加载更多状态
        recyclerView?.finishLoadMore(canLoadingMore)
    }

    open fun getPageSize() = 10

    fun getPage() = page
    fun setPage(page: Int) {
        this.page = page
    }

    fun getAdapter() = uiAdapter
    /**
     * This only swaps the field that updateItems and getAdapter use; the RecyclerView keeps the
     * adapter set in initUI.
     */
    fun setAdapter(adapter: UiAdapter) {
        this.uiAdapter = adapter
    }

    companion object {
        private fun stopRefreshing(activity: AbsListActivity) {
            activity.refreshLayout?.refreshFinished()
        }

        private fun checkLoadMore(activity: AbsListActivity, callback: () -> Unit) {
            // While the header is mid-refresh, the load-more is ended without advancing page, so
            // page stays at 1 for the refresh result.
            if (activity.refreshHeaderView.state == ExtOverView.RefreshState.STATE_REFRESH) {
                // 正在刷新
                activity.recyclerView?.finishLoadMore(false)
                return
            }
            activity.page += 1
            callback()
        }
    }
}
