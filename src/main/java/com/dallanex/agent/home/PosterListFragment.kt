/*
 * Shows the posters of one category code in a two-column grid, fetching pages from
 * HomeAgentApi.queryPosterList with the base class's current page number. The code passes from
 * create through the fragment arguments into the code field in onViewCreated. That method then
 * starts the first load and wires load-more to fetch again with the same code. Each result, or an
 * empty list on failure, is wrapped in PosterItem and passed to updateItems; each item shows its
 * image and opens PosterDialog from its share button.
 */
package com.dallanex.agent.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.agent.dialog.PosterDialog
import com.dallanex.common.databinding.FragmentListBinding
import com.dallanex.common.ui.component.AbsListFragment
import com.dallanex.common.ui.view.loadCenterCroppedImage
import app.http.LambdaCallback
import app.network.headers.ApiClient
import com.dallanex.agent.http.api.home.HomeAgentApi
import com.dallanex.agent.http.model.PosterInfo
import ui.helper.showError

class PosterListFragment : AbsListFragment() {
    companion object {
        /**
         * Stores the code under the "code" argument key that onViewCreated reads back.
         */
        fun create(code: String): PosterListFragment {
            val bundle = Bundle()
            bundle.putString("code", code)
            val fragment = PosterListFragment()
            fragment.arguments = bundle
            return fragment

        }
    }

    private var code: String = ""

    private fun reloadPosters() {
        loadPosters(code)
    }

    private fun loadPosters(code: String) {
        // The page number is sent as a string, taken from getPage() at the moment of the call.
        ApiClient.createService(HomeAgentApi::class.java).queryPosterList(code, getPage().toString()).enqueue(
            LambdaCallback(
                ::onPostersResult,
                ::onPostersFailed
            )
        )
    }

    private fun onPostersFailed(err: Throwable) {
        // Passing null still calls updateItems, with an empty list, before the error is shown.
        showPosters(null)
        showError(err)
    }

    private fun onPostersResult(posters: List<PosterInfo>?) {
        showPosters(posters)
    }

    private fun showPosters(posters: List<PosterInfo>?) {
        // The reply arrives asynchronously, so it is dropped if the fragment is no longer active.
        if (!isFragmentActive()) return
        val posterItemList = arrayListOf<PosterItem>()
        posters?.forEach { posterItemList.add(PosterItem(it)) }

        updateItems(posterItemList)
    }

    inner class PosterItem(val data: PosterInfo) : UiDataItem<PosterInfo, UiViewHolder>(data) {
        override fun getSpanSize(): Int {
            // One span of the two grid columns, so two posters share each row.
            return 1
        }

        override fun getItemLayoutRes(): Int = R.layout.item_poster_agent

        override fun onBindData(vh: UiViewHolder, position: Int) {

            val actionShare = vh.itemView.findViewById<TextView>(R.id.action_share)
            val posterImage = vh.itemView.findViewById<ImageView>(R.id.poster_img)
            // An 8dp corner radius converted to pixels; the same default drawable is passed as
            // both of the last two image arguments.
            val r = DisplayUtil.dp2px(8f, resources)
            val holder = R.mipmap.agent_poster_default_bg
            posterImage.loadCenterCroppedImage(data.picUrl, r, holder, holder)

            // 防止800ms内重复点击
            var clickTime: Long = 0
            // clickTime starts at 0, so the first tap always passes, and it is updated on every
            // tap, even ignored ones. For example, taps at 1000, 1500 and 2200 ms open only one
            // dialog, because each later gap is under 800. Rebinding creates a new listener with
            // clickTime back at 0.
            actionShare.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val dts = currentTimeMillis - clickTime
                    clickTime = System.currentTimeMillis()
                    if (dts < 800) return
                    val dialog = PosterDialog(data.picUrl)
                    dialog.show(requireActivity().supportFragmentManager, "poster")
                }
            })
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun getBinding(): FragmentListBinding {
        return super.getBinding() as FragmentListBinding
    }


    /**
     * Pull-to-refresh is off; more pages come only through the load-more action.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument leaves code empty.
        code = arguments?.getString("code") ?: ""
        super.onViewCreated(view, savedInstanceState)
        getBinding().contentLoading.show()
        loadPosters(code)
        setLoadMoreAction {
            reloadPosters()
        }
    }
}
