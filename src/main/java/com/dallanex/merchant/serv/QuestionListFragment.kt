/*
 * Lists the questions for one tag page by page, as rows that reveal their answer when the title is
 * tapped. The title and tag arrive as arguments set by newInstance. The tag goes with each page
 * request and also decides whether the feedback button shows. Results flow from loadQuestions
 * through showQuestions into QuestionItem rows, and a failed request shows an error and passes
 * null. Expanded state is kept on each Question's isShow, so it survives rebinding.
 */
package com.dallanex.merchant.serv

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListFragment
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.FragmentQuestionListBinding
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.gateway.QuestionApi
import app.model.Question
import ui.helper.FragmentUiHelper
import app.common.Router

class QuestionListFragment : AbsListFragment() {

    private var title: String? = null
    private var type: String? = null //问题的标签

    override fun getLayoutId(): Int = R.layout.fragment_question_list
    private val binding: FragmentQuestionListBinding
        get() = getBinding() as FragmentQuestionListBinding

    override fun enableRefresh(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments these stay null; a missing key gives an empty string.
        title = arguments?.getString("title", "")
        type = arguments?.getString("type", "")
        super.onViewCreated(view, savedInstanceState)
        binding.contentLoading.show()
        binding.questionTitle.text = title

        // The feedback button appears only for the tag RM.
        binding.feedbackButton.visibility = if ("RM" == type) View.VISIBLE else View.GONE
        // Paging starts at page 1. The load-more lambda reuses the same type for later pages.
        setPage(1)
        setLoadMoreAction { loadQuestions(type) }
        loadQuestions(type)

        //防止重复点击
        var lastTime = 0L;
        binding.feedbackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val duration = System.currentTimeMillis() - lastTime
                lastTime = System.currentTimeMillis()
                if (duration < 800) {
                    return
                }

                val context = requireContext() //确保上下文存在
                val url = "https://h5.payapp.example/app-merchant-uk/jhGiveFeedback"
                Router.openWebPage(context, "/merchant/web/WebMerchantActivity", url, "意见反馈")
            }
        })
    }

    fun loadQuestions(type: String?) {
        // When isFragmentActive is false, no request is queued and no callback follows.
        if (!isFragmentActive()) return

        val api = ApiClient.createService(QuestionApi::class.java)
        // A null tag is sent as an empty string.
        val call = api.findAllQuestions(type ?: "", getPage().toString())
        call.enqueue(LambdaCallback(this::showQuestions, {
            FragmentUiHelper.showError(this, it)
            showQuestions(null)
        }))
    }

    fun showQuestions(list: List<Question>?) {
        if (list == null) {
            updateItems(null)
            return
        }
        val items = list.mapIndexed { index, transaction -> QuestionItem(transaction) }
        updateItems(items)
    }

    //条目
    inner class QuestionItem(val item: Question): UiDataItem<Question, UiViewHolder>(item) {
        override fun getItemLayoutRes() = R.layout.item_question_mer

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_question_title)
            val tvContent = holder.itemView.findViewById<TextView>(R.id.tv_question_content)
            val expandedLayout = holder.itemView.findViewById<LinearLayout>(R.id.expanded_layout)

            // isShow picks the arrow icon and the answer's visibility. The bounds are set because
            // setCompoundDrawables draws a drawable only within its bounds.
            if (!item.isShow) {
                var icon = ContextCompat.getDrawable(holder.itemView.context, R.mipmap.ic_question_right_mer)
                icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                tvTitle.setCompoundDrawables(null, null, icon, null)
                expandedLayout.visibility = View.GONE
            } else {
                var icon = ContextCompat.getDrawable(holder.itemView.context, R.mipmap.ic_question_down_mer)
                icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                tvTitle.setCompoundDrawables(null, null, icon, null)
                expandedLayout.visibility = View.VISIBLE
            }
            tvTitle.text = item.title
            tvContent.text = item.content

            //防止重复点击
            var lastTime = 0L;
            tvTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val duration = System.currentTimeMillis() - lastTime
                    lastTime = System.currentTimeMillis()
                    if (duration < 800) {
                        return
                    }

                    // The new state is the opposite of what the row shows now, so a hidden answer
                    // makes isShow true. refreshItem then rebinds the row so onBindData applies
                    // it.
                    item.isShow = expandedLayout.visibility != View.VISIBLE
                    this@QuestionItem.refreshItem()
                }
            })

        }
    }

    companion object {
        /** 创建带标题和类型参数的实例 */
        fun newInstance(title: String, type: String): QuestionListFragment {
            val args = Bundle().apply {
                putString("title", title)
                putString("type", type)
            }
            val fragment = QuestionListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
