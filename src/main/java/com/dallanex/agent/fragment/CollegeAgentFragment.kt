/*
 * Shows a list of courses of one type and opens a tapped course's detail page. A tap on one of the
 * three type buttons stores the type in collegeType and reloads, and refreshData reloads with
 * whatever type is stored. Each load asks CollegeApi for that type's list. The reply rebuilds the
 * adapter, or shows the empty view when the list is null or empty or the request fails.
 */
package com.dallanex.agent.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.CourseDataInfo
import app.common.Router
import app.http.LambdaCallback
import app.network.college.CollegeApi
import app.network.headers.ApiClient
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentCollegeAgentBinding
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.loadUrl

/**
 * The college tab (学院): courses by type (推荐, 成长, 行业), the entry to the favourites; a course
 * opens its detail page.
 */
class CollegeAgentFragment : BaseFragment() {

    /**
     * The type sent with every course request. It starts at RECOMMEND, so a load before any tap
     * shows the recommended courses.
     */
    private var collegeType = "RECOMMEND"
    /**
     * Null until onViewCreated builds it. showCourses reaches it with ?., so the list step is
     * skipped while it is still null.
     */
    private var adapter: UiAdapter? = null

    override fun getBinding(): FragmentCollegeAgentBinding {
        return super.getBinding() as FragmentCollegeAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_college_agent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = UiAdapter(requireContext())
        getBinding().recyclerView.adapter = adapter
        getBinding().funcCollection.setOnClickListener {
            Router.navigate(requireContext(), "/agent/college/CollectionClassActivity")
        }
        // Each button only changes the type and reloads. A repeated tap on the current type
        // fetches the same list again.
        getBinding().funcRecommend.setOnClickListener { showType("RECOMMEND") }
        getBinding().funcGrowth.setOnClickListener { showType("GROWTH") }
        getBinding().funcIndustry.setOnClickListener { showType("INDUSTRY") }
    }

    override fun refreshData() {
        loadCourses()
    }

    private fun showType(type: String) {
        collegeType = type
        loadCourses()
    }

    private fun loadCourses() {
        // The request runs asynchronously. Success hands the list to showCourses, and a failure
        // shows the same empty state as an empty list, plus a toast with the error message.
        ApiClient.createService(CollegeApi::class.java).getCollegeList(collegeType, "1").enqueue(
            LambdaCallback({ showCourses(it) }, {
                showCourses(null)
                showToast(it.message)
            })
        )
    }

    private fun showCourses(courses: List<CourseDataInfo>?) {
        // Items are cleared first, so both the empty state and a new list replace the previous
        // type's courses rather than adding to them.
        adapter?.clearItems()
        if (courses.isNullOrEmpty()) {
            getBinding().emptyView.visibility = View.VISIBLE
            getBinding().emptyView.showEmpty("暂无课程")
            return
        }
        getBinding().emptyView.visibility = View.GONE
        // Each course becomes one row, e.g. three courses give three CourseItem rows.
        adapter?.addItems(courses.map { CourseItem(it) }, true)
    }

    private fun openCourse(course: CourseDataInfo) {
        // The detail page gets the course as six separate string extras. A key changed here must
        // match the key that page reads.
        val bundle = Bundle()
        bundle.putString("id", course.id)
        bundle.putString("imagePath", course.imagePath)
        bundle.putString("title", course.title)
        bundle.putString("clickTimes", course.clickTimes)
        bundle.putString("createTime", course.createTime)
        bundle.putString("content", course.content)
        Router.navigate(requireContext(), "/agent/college/CourseDetailAgentActivity", bundle)
    }

    inner class CourseItem(val course: CourseDataInfo) : UiDataItem<CourseDataInfo, UiViewHolder>(course) {
        override fun getItemLayoutRes(): Int = R.layout.item_course_info

        override fun onBindData(holder: UiViewHolder, position: Int) {
            holder.itemView.findViewById<ImageView>(R.id.course_info_img).loadUrl(this@CollegeAgentFragment, course.imagePath)
            holder.itemView.findViewById<TextView>(R.id.course_info_name).text = course.title
            holder.itemView.findViewById<TextView>(R.id.course_info_date).text = course.createTime
            // The study count is written after clickTimes, e.g. "120" shows as 120人学习.
            holder.itemView.findViewById<TextView>(R.id.course_info_study_count).text = "${course.clickTimes}人学习"
            // The listener is set on every bind, so a recycled row opens the course it currently
            // shows.
            holder.itemView.setOnClickListener { openCourse(course) }
        }
    }
}
