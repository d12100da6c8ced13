/*
 * Shows a service page made of three parts: a three-column grid of six fixed question categories,
 * a child question list fragment, and a button. onViewCreated fills the grid through UiAdapter
 * with one TypeItem per category and adds the child fragment only on first creation. It also wires
 * the button to pass a path, MERCHANT_SERVICE_ONLINE and a title to Router.openWebPage. Tapping a
 * category puts its type and title into a Bundle for Router.navigate with MERCHANT_SERV_QUESTION.
 */
package com.dallanex.merchant.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.common.Router
import app.model.QuestionType
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.merchant.MERCHANT_SERVICE_ONLINE
import com.dallanex.merchant.MERCHANT_SERV_QUESTION
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.FragmentServBinding
import com.dallanex.merchant.serv.QuestionListFragment

/** 商户端服务：问题分类、热门问题、在线客服 */
class ServFragment : BaseFragment() {

    /**
     * Six fixed categories in display order; the grid shows them in this order, three per row.
     */
    private val questionTypes = listOf(
        QuestionType("登录注册", "DL", R.mipmap.mer_serv_login, null),
        QuestionType("实名认证", "RZ", R.mipmap.mer_serv_auth, null),
        QuestionType("刷卡交易", "SK", R.mipmap.mer_serv_swip_card, null),
        QuestionType("交易查询", "JY", R.mipmap.mer_serv_trans, null),
        QuestionType("结算变更", "JS", R.mipmap.mer_serv_change_settle, null),
        QuestionType("其他问题", "QT", R.mipmap.mer_serv_other, null)
    )

    override fun getLayoutId(): Int = R.layout.fragment_serv

    private val binding: FragmentServBinding
        get() = getBinding() as FragmentServBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns, with getSpanSize returning 1 per item, put the six categories in two rows
        // of three.
        binding.typeRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = UiAdapter(requireContext())
        binding.typeRecycler.adapter = adapter
        adapter.addItems(questionTypes.map { TypeItem(it) }, true)
        // 热门问题
        if (savedInstanceState == null) {
            // Adding only when savedInstanceState is null avoids a second copy after recreation,
            // since the child FragmentManager restores the fragment added before.
            childFragmentManager.beginTransaction()
                .add(R.id.frag_container, QuestionListFragment.newInstance("热门问题", "RM"))
                .commit()
        }
        // 在线客服
        binding.onlineFab.setOnClickListener {
            Router.openWebPage(requireContext(), "/merchant/web/WebMerchantActivity", MERCHANT_SERVICE_ONLINE, "在线客服")
        }
    }

    /** 问题分类 */
    inner class TypeItem(private val type: QuestionType) : UiDataItem<QuestionType, UiViewHolder>(type) {
        override fun getItemLayoutRes(): Int = R.layout.item_question_type_mer

        override fun getSpanSize(): Int = 1

        override fun onBindData(holder: UiViewHolder, position: Int) {
            holder.itemView.findViewById<ImageView>(R.id.question_type_img).setImageResource(type.imageResId ?: R.mipmap.mer_serv_other)
            holder.itemView.findViewById<TextView>(R.id.question_type_title).text = type.title
            // A new listener is set on each bind and replaces any left by an earlier bind of a
            // recycled view, so a tap always uses the category bound at that moment.
            holder.itemView.setOnClickListener {
                val data = Bundle()
                data.putString("type", type.type)
                data.putString("title", type.title)
                Router.navigate(requireContext(), MERCHANT_SERV_QUESTION, data)
            }
        }
    }
}
