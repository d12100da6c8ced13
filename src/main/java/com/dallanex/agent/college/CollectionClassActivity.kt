/*
 * Lists the user's favourited courses page by page and lets the user remove a favourite or open
 * it. Each resume resets the list to page 1 and reloads it, and the same loader is registered as
 * the load-more action. Results are wrapped as CollectionItem rows and passed to the base list
 * through updateItems. Each row binds an image, a title and a date, removes itself after a
 * successful removeCollect, and on a debounced tap opens the PDF detail screen for image courses
 * or the course detail screen for every other type.
 */
package com.dallanex.agent.college

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.R as CommonR
import com.dallanex.common.databinding.ActivityListBinding
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.LineDecoration
import com.dallanex.common.ui.view.loadCenterCroppedImage
import app.http.LambdaCallback
import app.network.college.CollegeApi
import app.network.headers.ApiClient
import app.bean.CollectionDataInfo
import app.common.MoneyFormatter
import app.common.Router
import ui.helper.showError

@Route(path = "/agent/college/CollectionClassActivity")
class CollectionClassActivity : AbsListActivity() {
    override val binding get() = super.binding as ActivityListBinding

    /**
     * Pull-to-refresh is turned off; the list reloads in onResume instead.
     */
    override fun enableRefresh() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.showActionBack(true)
        binding.recyclerView.addItemDecoration(
            LineDecoration(this, LinearLayout.VERTICAL, DisplayUtil.dp2px(14f, resources))
        )
    }

    /**
     * Reloading here, and not only in onCreate, rebuilds the list from page 1 whenever the user
     * returns, for example after removing a favourite inside the detail screen.
     */
    override fun onResume() {
        super.onResume()
        setPage(1)
        loadCollections()
        // Registered again on each resume; the loader requests whatever page getPage reports at
        // that moment.
        setLoadMoreAction {
            loadCollections()
        }
    }

    override fun getToolbarTitle(): String {
        return "我的收藏"
    }

    private fun loadCollections() {
        // The API receives the page number as a string.
        ApiClient.createService(CollegeApi::class.java).getCollectList(getPage().toString())
            .enqueue(LambdaCallback({
                updateCollections(it)
            }, {
                // On failure, null is passed to the list first and then the error is shown.
                updateCollections(null)
                showError(it)
            }))
    }

    /**
     * A null list is passed on as null and not turned into an empty list; a non-null list becomes
     * one CollectionItem per course, in the same order.
     */
    private fun updateCollections(list: List<CollectionDataInfo>?) {
        if (list == null) {
            updateItems(null)
        } else {
            val items = mutableListOf<CollectionItem>().apply {
                list.forEachIndexed { _, course ->
                    add(CollectionItem(course))
                }
            }
            updateItems(items)
        }
    }

    /**
     * Runs action only after the server confirms the removal; on failure the row stays in place
     * and the error is shown.
     */
    private fun cancelCollection(id: String, action: () -> Unit) {
        ApiClient.createService(CollegeApi::class.java).removeCollect(id)
            .enqueue(LambdaCallback({
                showToast("已取消收藏")
                action()
            }, {
                showError(it)
            }))
    }

    /**
     * Declared inner so it can use the activity's resources, requestPermission and
     * cancelCollection.
     */
    inner class CollectionItem(val item: CollectionDataInfo) :
        UiDataItem<CollectionDataInfo, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int {
            return R.layout.item_collection_info
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val img = holder.view.findViewById<ImageView>(R.id.course_info_img)
            val nameView = holder.view.findViewById<TextView>(R.id.course_info_name)
            val dateView = holder.view.findViewById<TextView>(R.id.course_info_date)
            val checkBox = holder.view.findViewById<CheckBox>(R.id.checkbox)
            img!!.loadCenterCroppedImage(
                item.collegeImagePath,
                DisplayUtil.dp2px(8f, this@CollectionClassActivity.resources), R.mipmap.agent_course_default,
                R.mipmap.agent_course_default
            )
            nameView?.text = item.courseTitle
            // createTime is parsed with a pattern that includes seconds and then formatted again
            // as a date only, which drops the time of day.
            dateView?.text =
                MoneyFormatter.formatDate(MoneyFormatter.parseDate(item.createTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
            // Returning true consumes every touch, so the checkbox never unchecks itself; on
            // release the row is removed only after removeCollect succeeds.
            checkBox.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    cancelCollection(item.id) {
                        removeItem()
                    }
                }
                true
            }
            holder.view.setOnClickListener(object : View.OnClickListener {
                // Kept inside this listener object, so each bound row debounces its own clicks.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val timeD = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    // lastClickTime is updated before the check, so ignored taps also restart the
                    // window: with taps 500 ms and then 600 ms apart, both later taps are ignored.
                    // The first tap passes because lastClickTime starts at 0.
                    if (timeD < 800) return
                    when {
                        "image" == item.courseType -> {
                            // From API 33 (TIRAMISU) on, the screen opens directly. Below that,
                            // WRITE_EXTERNAL_STORAGE is requested first and the screen opens only
                            // if it is granted; a denial does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val b = Bundle()
                                b.putString("id", item.id)
                                b.putString("classTitle", item.courseTitle)
                                b.putString("path", item.imagePath)
                                b.putString("isFavourite", "Y")
                                Router.navigate(
                                    holder.itemView.context,
                                    "/agent/college/ClassDetailActivity",
                                    b
                                )
                            } else {
                                requestPermission(
                                    this@CollectionClassActivity.getString(CommonR.string.permission_save_share),
                                    { granted ->
                                            if (granted) {
                                                val b = Bundle()
                                                b.putString("id", item.id)
                                                b.putString("classTitle", item.courseTitle)
                                                b.putString("path", item.imagePath)
                                                b.putString("isFavourite", "Y")
                                                Router.navigate(
                                                    holder.itemView.context,
                                                    "/agent/college/ClassDetailActivity",
                                                    b
                                                )
                                            }
                                        },
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                            }
                        }
                        else -> {
                            // Other course types go to the course detail screen, which receives
                            // the college id as "id" and the favourite's own id as "classId".
                            val b = Bundle()
                            b.putString("id", item.collegeId)
                            b.putString("imagePath", item.collegeImagePath)
                            b.putString("title", item.title)
                            b.putString("clickTimes", item.clickTimes)
                            // Reuses the date already formatted for the row, so the detail screen
                            // gets the date without the time.
                            b.putString("createTime", dateView?.text.toString())
                            b.putString("content", item.content)
                            b.putString("videoPath", item.videoPath)
                            b.putString("classTitle", item.courseTitle)
                            b.putString("classId", item.id)
                            Router.navigate(
                                this@CollectionClassActivity,
                                "/agent/college/CourseDetailAgentActivity",
                                b
                            )
                        }
                    }
                }
            })
        }
    }
}
