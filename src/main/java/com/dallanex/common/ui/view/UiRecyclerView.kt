package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks for its next page when the last items come into view, while more may be
 * loaded and no load is running.
 */
class UiRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /** False once the last page has come. */
    var canLoadingMore = false
    var isLoadingMore = false
        private set
    private var loadMore: (() -> Unit)? = null
    private var prefetchSize = 0

    /** callback runs when fewer than prefetchSize items are left below the last visible one. */
    fun setOnLoadMore(callback: () -> Unit, prefetchSize: Int) {
        loadMore = callback
        this.prefetchSize = prefetchSize
    }

    fun finishLoadMore(hasMore: Boolean) {
        isLoadingMore = false
        canLoadingMore = canLoadingMore && hasMore
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val manager = layoutManager as? LinearLayoutManager ?: return
        val callback = loadMore ?: return
        if (canLoadingMore && !isLoadingMore && adapter != null &&
            manager.findLastVisibleItemPosition() >= adapter!!.itemCount - 1 - prefetchSize
        ) {
            isLoadingMore = true
            callback()
        }
    }
}
