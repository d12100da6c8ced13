/*
 * Shows the agent's grade history as a list of years, each holding a four-column grid of months
 * with a grade badge. loadGrades fetches the history once on create, since pull-to-refresh is
 * turned off. showGrades wraps each year in a YearItem for the list inherited from
 * AbsListActivity. Binding a YearItem builds the MonthItems for that year, and tapping a month
 * opens GradeMonthDialog with that month's data.
 */
package com.dallanex.agent.prof

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityGradeArchivesAgentBinding
import com.dallanex.agent.dialog.GradeMonthDialog
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.UiRecyclerView
import com.dallanex.agent.http.model.GradeMonth
import com.dallanex.agent.http.model.GradeYear
import com.dallanex.agent.http.api.profit.ProfitAgentApi
import ui.helper.dismissLoading
import com.dallanex.common.ui.view.setSafeListener
import ui.helper.showError
import ui.helper.showLoading
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.common.MoneyFormatter

@Route(path = "/agent/prof/GradeArchivesActivity")
class GradeArchivesActivity : AbsListActivity() {

    override val binding: ActivityGradeArchivesAgentBinding
        get() = super.binding as ActivityGradeArchivesAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.contentLoading.show()
        loadGrades()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grade_archives_agent
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun getToolbarTitle(): String = "等级档案"

    fun loadGrades() {
        showLoading()
        // The success path dismisses the loading indicator before showing the data; on failure the
        // error is shown and showGrades(null) hands null on to updateItems.
        ApiClient.createService(ProfitAgentApi::class.java).historyGrade()
            .enqueue(LambdaCallback(successListener = { data ->
                dismissLoading()
                showGrades(data)
                return@LambdaCallback
            }, failureListener = { e ->
                showError(e)
                showGrades(null)
                return@LambdaCallback
            }))
    }

    private fun showGrades(infoList: List<GradeYear>?) {
        if (infoList == null) {
            updateItems(null)
            return
        }
        // Keeps the server's order, with one YearItem per GradeYear, so an empty list gives an
        // empty item list.
        val dataList = mutableListOf<UiDataItem<*, out UiViewHolder>>()
        for (info in infoList) {
            dataList.add(YearItem(info))
        }
        updateItems(dataList)
    }

    /**
     * Holds one year's data; its month grid is rebuilt from yearInfo.dataList each time the row
     * binds.
     */
    inner class YearItem(private val yearInfo: GradeYear) :
        UiDataItem<GradeYear, UiViewHolder>(yearInfo) {
        override fun getItemLayoutRes(): Int {
            return R.layout.item_grade_year_info
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val yearTitleTv = holder.itemView.findViewById<TextView>(R.id.grade_year_title_tv)
            val monthRv = holder.itemView.findViewById<UiRecyclerView>(R.id.grade_month_rv)

            // A fresh adapter and grid manager are created on every bind, so a recycled row never
            // keeps the months of the year bound to it before; clearItems followed by addItems
            // then fills the new adapter.
            val monthAdapter = UiAdapter(this@GradeArchivesActivity)
            monthRv?.layoutManager = GridLayoutManager(this@GradeArchivesActivity, 4)
            monthRv?.adapter = monthAdapter
            val items = mutableListOf<UiDataItem<*, out UiViewHolder>>()
            for (month in yearInfo.dataList) {
                items.add(MonthItem(month))
            }
            monthAdapter.clearItems()
            monthAdapter.addItems(items, true)
            yearTitleTv.text = "${yearInfo.time}年等级"
        }
    }

    inner class MonthItem(val monthInfo: GradeMonth) :
        UiDataItem<GradeMonth, UiViewHolder>(monthInfo) {
        override fun getItemLayoutRes(): Int {
            return R.layout.item_grade_month_info
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val monthTitleTv = holder.itemView.findViewById<TextView>(R.id.month_title_tv)
            val gradeImg = holder.itemView.findViewById<ImageView>(R.id.grade_month_img)
            monthTitleTv.text = MoneyFormatter.formatMonthChinese(monthInfo.statisticalMonth)
            val levelA = monthInfo.climbProfitLevel
            val levelB = monthInfo.giftProfitLevel
            val grade: String
            // Picks the larger of the two level strings by string comparison, so "M3" and "M5"
            // give "M5". If only one level is present it is used, and if neither is, the grade is
            // empty.
            if (!levelA.isNullOrEmpty() && !levelB.isNullOrEmpty()) {
                grade = if (levelA > levelB) {
                    levelA
                } else {
                    levelB
                }
            } else {
                grade = if (!levelA.isNullOrEmpty()) {
                    levelA
                } else if (!levelB.isNullOrEmpty()) {
                    levelB
                } else {
                    ""
                }
            }
            // Anything other than M2 to M9, including the empty grade, falls back to the level 1
            // image.
            val imgId = when (grade) {
                "M2" -> R.mipmap.prof_grade_level_2
                "M3" -> R.mipmap.prof_grade_level_3
                "M4" -> R.mipmap.prof_grade_level_4
                "M5" -> R.mipmap.prof_grade_level_5
                "M6" -> R.mipmap.prof_grade_level_6
                "M7" -> R.mipmap.prof_grade_level_7
                "M8" -> R.mipmap.prof_grade_level_8
                "M9" -> R.mipmap.prof_grade_level_9
                else -> R.mipmap.prof_grade_level_1
            }
            gradeImg.setImageResource(imgId)
            // A tap opens a dialog for this month's data, shown under the tag "grade_month".
            holder.itemView.setSafeListener {
                val gradeMonthDialog = GradeMonthDialog(monthInfo)
                gradeMonthDialog.show(this@GradeArchivesActivity.supportFragmentManager, "grade_month")
            }
        }

        /**
         * Each month takes a single span.
         */
        override fun getSpanSize(): Int {
            return 1
        }
    }
}
