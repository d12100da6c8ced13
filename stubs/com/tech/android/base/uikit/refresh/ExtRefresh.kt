// Stand-in for the base kit's ExtRefresh: the pull-to-refresh contract of ExtRefreshLayout and its listener.
package com.tech.android.base.uikit.refresh

interface ExtRefresh {
    fun setRefreshListener(listener: RefreshListener?)

    fun setRefreshOverView(overView: ExtOverView?)

    /** Ends a refresh: the header slides back and the state returns to STATE_INIT. */
    fun refreshFinished()

    interface RefreshListener {
        fun onRefresh()

        /** False turns the pull gesture off. */
        fun enableRefresh(): Boolean
    }
}
