/*
 * Shows the lessons of one course type, fetched page by page from the college API, and marks the
 * lesson that is currently playing. The host passes the current lesson and, optionally, a
 * favourite flag through setCourseId or setCourseAndFavourite. onItemsLoaded then writes play, and
 * possibly isFavourite, into each item's data. Page 1 is requested again on every onResume, and
 * load-more reuses the same request for later pages. Tapping a lesson either asks the hosting
 * CourseDetailAgentActivity to play a video or routes to a detail screen, which first needs a
 * storage permission below Android 13.
 */
package com.dallanex.agent.college

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bean.ClassDataInfo
import app.common.Router
import app.http.LambdaCallback
import app.network.college.CollegeApi
import app.network.headers.ApiClient
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.R as CommonR
import com.dallanex.common.databinding.FragmentListBinding
import com.dallanex.common.ui.component.AbsListFragment
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.LineDecoration
import ui.helper.FragmentUiHelper

class CourseClassListFragment : AbsListFragment() {

    private var typeId: String = ""
    private var courseId: String = ""
    // 课程收藏状态，非空时覆盖课时的 isFavourite
    private var favourite: String = ""

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun getBinding(): FragmentListBinding = super.getBinding() as FragmentListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // typeId has to be set here because onResume runs after view creation and calls
        // loadClassList, which does nothing while typeId is empty.
        typeId = arguments?.getString("typeId") ?: ""
        super.onViewCreated(view, savedInstanceState)
        getBinding().emptyView.visibility = View.GONE
        val recyclerView = getBinding().recyclerView
        recyclerView.addItemDecoration(
            LineDecoration(
                requireContext(),
                1,
                DisplayUtil.dp2px(14f, resources)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Resetting to page 1 on every resume reloads the first page whenever the screen returns.
        // The load-more action calls the same loadClassList, which sends whatever getPage()
        // currently holds.
        setPage(1)
        loadClassList()
        setLoadMoreAction { loadClassList() }
    }

    override fun onItemsLoaded(items: List<UiDataItem<*, out RecyclerView.ViewHolder>>) {
        items.forEach { item ->
            val data = item.data as ClassDataInfo
            // Only the item whose id equals courseId gets play set to true. For example, with
            // courseId "42" the item with id "42" is marked and every other item is cleared.
            data.play = courseId == data.id
            // 收藏状态非空时覆盖课时数据
            if (!TextUtils.isEmpty(favourite)) {
                data.isFavourite = favourite
            }
        }
    }

    /**
     * 设置当前课程并刷新列表
     */
    fun setCourseId(id: String) {
        this.courseId = id
        // Clearing favourite here means that, after switching lessons through this method, items
        // stop being overridden.
        this.favourite = ""
        refreshItems()
    }

    /**
     * 设置当前课程及其收藏状态并刷新列表
     */
    fun setCourseAndFavourite(id: String, favourite: String) {
        this.courseId = id
        this.favourite = favourite
        refreshItems()
    }

    private fun loadClassList() {
        // Without a typeId, for example when the fragment was not made through newInstance, no
        // request is sent.
        if (TextUtils.isEmpty(typeId)) {
            return
        }
        ApiClient.createService(CollegeApi::class.java)
            .getCollegeDetail(typeId, getPage().toString())
            .enqueue(
                LambdaCallback(
                    successListener = { list -> showClassItems(list) },
                    failureListener = { e -> FragmentUiHelper.showError(this, e) })
            )
    }

    private fun showClassItems(dataList: List<ClassDataInfo>?) {
        // The network callback can fire after the user has left, so results are dropped when
        // isFragmentActive returns false.
        if (!isFragmentActive()) {
            return
        }
        val list: MutableList<UiDataItem<*, out RecyclerView.ViewHolder>> = mutableListOf()
        // A null response produces an empty list, which still goes to updateItems.
        dataList?.forEach { data ->
            list.add(ClassItem(data))
        }
        updateItems(list)
    }

    inner class ClassItem(private val item: ClassDataInfo) :
        UiDataItem<ClassDataInfo, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int = R.layout.item_class_agent

        fun getItem(): ClassDataInfo {
            return item
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val className = holder.itemView.findViewById<TextView>(R.id.class_name)
            val classType = holder.itemView.findViewById<ImageView>(R.id.class_type)
            // Only the "video" type shows the playing or video icon. Every other type shows the
            // image icon.
            if (item.courseType == "video") {
                classType.setImageResource(
                    if (item.play) R.mipmap.agent_class_playing else R.mipmap.agent_class_type_video
                )
            } else {
                classType.setImageResource(R.mipmap.agent_class_type_img)
            }
            className.text = item.courseTitle
            // lastClickTime is local to this bind, so each rebind resets it to 0 and the first tap
            // always passes. It is updated even on ignored taps. Example: taps at 1000 and 1500 ms
            // give a gap of 500, so the second tap is ignored. A tap at 2400 then gives 900 and
            // passes.
            var lastClickTime = 0L
            holder.view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                val timeDiff = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // 800ms 内的重复点击忽略
                if (timeDiff < 800) {
                    return@setOnClickListener
                }
                // Items without watchAuth only show a toast.
                if (item.watchAuth) {
                    // Videos are played by the host activity, which must be a
                    // CourseDetailAgentActivity. isFavourite "Y" becomes true and any other value
                    // becomes false.
                    if (item.courseType == "video") {
                        (activity as CourseDetailAgentActivity).playVideo(
                            item.videoPath,
                            item.courseTitle,
                            item.id,
                            "Y" == item.isFavourite
                        )
                    } else {
                        // From Android 13 the detail screen opens directly. On older versions
                        // WRITE_EXTERNAL_STORAGE must be granted first, and a denial does nothing.
                        // Both paths send the same bundle keys.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val bundle = Bundle().apply {
                                putString("id", item.id)
                                putString("classTitle", item.courseTitle)
                                putString("path", item.imagePath)
                                putString("isFavourite", item.isFavourite)
                            }
                            Router.navigate(
                                holder.itemView.context,
                                "/agent/college/ClassDetailActivity",
                                bundle
                            )
                        } else {
                            (requireActivity() as BaseActivity).requestPermission(
                                getString(CommonR.string.permission_save_share),
                                { granted ->
                                    if (granted) {
                                        val bundle = Bundle().apply {
                                            putString("id", item.id)
                                            putString("classTitle", item.courseTitle)
                                            putString("path", item.imagePath)
                                            putString("isFavourite", item.isFavourite)
                                        }
                                        Router.navigate(
                                            holder.itemView.context,
                                            "/agent/college/ClassDetailActivity",
                                            bundle
                                        )
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                } else {
                    showToast("您还没有观看权限")
                }
            }
        }
    }

    companion object {
        /**
         * The "typeId" argument set here is the only source onViewCreated reads typeId from.
         */
        fun newInstance(typeId: String): CourseClassListFragment {
            val args = Bundle().apply {
                putString("typeId", typeId)
            }
            val fragment = CourseClassListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
