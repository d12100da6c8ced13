/*
 * Shows merchant notices page by page and opens a detail screen for text notices. onCreate
 * requests the first page and registers loadMessages as the load-more action, so every later page
 * comes through the same request. Each response goes through showMessages, which wraps each
 * NotifyInfo in a MessageItem for updateItems, and a failed request passes null instead.
 * MessageItem binds one row, either image only or title and content, and only the second kind
 * routes to MsgDetailMerActivity with the notice fields in a Bundle.
 */
package com.dallanex.merchant.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R.drawable
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.loadCorner
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityMsgCenterMerBinding
import app.common.Router
import app.gateway.HomeApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.NotifyInfo
import ui.helper.ActivityUiHelper

/**
 * 消息中心（公告列表）
 */
@Route(path = "/merchant/msg/MsgCenterMerActivity")
class MsgCenterMerActivity : AbsListActivity() {

    override fun getLayoutId(): Int = R.layout.activity_msg_center_mer
    override val binding: ActivityMsgCenterMerBinding
        get() = super.binding as ActivityMsgCenterMerBinding

    override fun getToolbarTitle(): String = "公告"

    /**
     * Pull-to-refresh is off, so rows are only added through the load-more action.
     */
    override fun enableRefresh(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty view is set up as "no notices" before the first request; updateItems shows it
        // when the first page comes back empty.
        binding.emptyView.showNoNotice()
        loadMessages()
        setLoadMoreAction(this::loadMessages)
    }

    /**
     * Sends the current page from the list base class as a string. Success goes to showMessages;
     * failure first passes null to showMessages, then shows the error.
     */
    fun loadMessages() {
        val api = ApiClient.createService(HomeApi::class.java)
        val call = api.findNoticeList(getPage().toString())
        call.enqueue(LambdaCallback(this::showMessages, {
            showMessages(null)
            ActivityUiHelper.showError(this, it)
        }))
    }

    private fun showMessages(list: List<NotifyInfo>?) {
        // Null comes only from the failure callback and is passed on unmapped.
        if (list == null) {
            updateItems(null)
            return
        }
        // The index is unused; each notice becomes one MessageItem in response order.
        val items = list.mapIndexed { index, info -> MessageItem(info) }
        updateItems(items)
    }

    inner class MessageItem(val item: NotifyInfo) : UiDataItem<NotifyInfo, UiViewHolder>(item) {
        override fun getItemLayoutRes() = R.layout.item_msg_mer

        /**
         * Rows are recycled, so both branches set visibility, text and the click listener again
         * instead of relying on layout defaults.
         */
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val tvTime = holder.itemView.findViewById<TextView>(R.id.tv_msg_time)
            val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_msg_title)
            val tvContent = holder.itemView.findViewById<TextView>(R.id.tv_msg_content)
            val ivNotice = holder.itemView.findViewById<ImageView>(R.id.notice_img)

            tvTime.text = item.createTime

            // An image notice shows only the picture. Its title and content are cleared and
            // hidden, and any click listener left from an earlier binding is cleared.
            if ("IMAGE" == item.msgType) {
                tvTitle.text = ""
                tvContent.text = ""
                // The 8 dp corner radius is converted to pixels for the screen density.
                val radius = DisplayUtil.dp2px(8f, resources)
                ivNotice.loadCorner(item.imgUrl ?: "", radius, drawable.common_notice_img_default)
                tvTitle.visibility = View.GONE
                tvContent.visibility = View.GONE
                ivNotice.visibility = View.VISIBLE
                holder.view.setOnClickListener(null)
            } else {
                ivNotice.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvTitle.text = item.title
                tvContent.text = item.content

                //防止重复点击
                var lastTime = 0L;
                holder.view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val duration = System.currentTimeMillis() - lastTime
                        lastTime = System.currentTimeMillis()
                        if (duration < 800) {
                            return
                        }

                        // These keys match the extras read by the detail screen's injector. The
                        // title is sent twice, as toolbar and as title.
                        val bundle = Bundle().apply {
                            putString("toolbar", item.title)
                            putString("title", item.title)
                            putString("time", item.createTime)
                            putString("content", item.content)
                        }
                        Router.navigate(
                            holder.view.context,
                            "/merchant/msg/MsgDetailMerActivity", bundle
                        )
                    }
                })
            }
        }
    }
}
