/*
 * A paged message list for one tab, with typeId taken from its arguments. Type 2 loads notices;
 * other types load personal messages under code YKSY for type 0 or YKXX otherwise. Each load, on
 * success or failure, goes through updateList. updateList wraps the results as MsgItem rows and
 * reports to the host activity whether any unread message exists, which drives the mark-all-read
 * subtitle. Rows bind a message layout or a notice layout. Message rows mark themselves read and
 * follow their routeUrl, and a swipe-revealed delete action removes them after the server
 * confirms.
 */
package com.dallanex.agent.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.billy.android.swipe.SmartSwipeWrapper
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.databinding.FragmentListBinding
import com.dallanex.common.ui.component.AbsListFragment
import com.dallanex.common.ui.view.loadCroppedImage
import com.dallanex.agent.http.model.NotifyInfo
import app.common.MoneyFormatter
import app.common.Router
import ui.helper.showError
import app.http.LambdaCallback
import com.dallanex.agent.http.api.msg.MsgAgentApi
import app.network.headers.ApiClient
import com.billy.android.swipe.consumer.SlidingConsumer

class MsgCenterFragment : AbsListFragment() {

    /**
     * Equals the tab position (0, 1 or 2) and selects both the request and the row layout.
     */
    var typeId: Int = 0
    /**
     * True when the last load had no message with isRead "N", including a failed or null load.
     */
    var isListEmpty: Boolean = true

    companion object Factory {
        /**
         * Stores the id under "typeId" in the arguments so it survives fragment recreation.
         */
        fun newInstance(id: Int): MsgCenterFragment {
            val args = Bundle()
            args.putInt("typeId", id)
            val fragment =
                MsgCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun getBinding(): FragmentListBinding {
        return super.getBinding() as FragmentListBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before the first fetch so that applyFilter below requests the right type.
        typeId = arguments?.getInt("typeId") ?: 0
        super.onViewCreated(view, savedInstanceState)
        // Loads page 1 with no keyword; onResume, which follows, requests page 1 again with the
        // activity's search text.
        applyFilter()

    }


    override fun onResume() {
        super.onResume()
        // Assumes the host is MsgCenterAgentActivity; any other host throws.
        val keyword = (activity as MsgCenterAgentActivity).getSearchText()
        setPage(1)
        fetchMessages(typeId, keyword)
        // The load-more action captures this keyword, so later pages use it even if the search
        // text changes.
        setLoadMoreAction { reloadOnResume(keyword) }
    }

    /**
     * Restarts from page 1 and installs a load-more action bound to this keyword, replacing the
     * one set by onResume.
     */
    fun applyFilter(keyword: String = "") {
        setPage(1)
        fetchMessages(typeId, keyword)
        setLoadMoreAction { reloadWithFilter(keyword) }
    }

    private fun reloadWithFilter(keyword: String) {
        fetchMessages(typeId, keyword)
    }

    private fun reloadOnResume(keyword: String) {
        fetchMessages(typeId, keyword)
    }

    /**
     * The parameter shadows the field. The page number is sent as a string from getPage(), and any
     * typeId other than 0 or 2 uses code YKXX.
     */
    private fun fetchMessages(typeId: Int, keyword: String) {
        if (typeId == 2) {
            val api = ApiClient.createService(MsgAgentApi::class.java)
            api.loadNotifyList(keyword, getPage().toString())
                .enqueue(LambdaCallback(this::onTypedListLoaded, this::onTypedListError))
        } else {
            ApiClient.createService(MsgAgentApi::class.java)
                .loadPersonMessage(if (typeId == 0) "YKSY" else "YKXX", keyword, getPage().toString())
                .enqueue(LambdaCallback(this::onListLoaded,this::onListError))
        }
    }

    private fun onTypedListLoaded(list: List<NotifyInfo>?) {
        updateList(list)
    }

    private fun onTypedListError(error: Throwable) {
        // Passing null clears the rows and marks the list as having nothing unread.
        updateList(null)
        showError(error)
    }

    private fun onListLoaded(list: List<NotifyInfo>?) {
        updateList(list)
    }

    private fun onListError(error: Throwable) {
        updateList(null)
        showError(error)
    }

    /**
     * Returns early when the fragment is inactive, since the rows and host activity may be gone.
     * For example, three messages with one isRead "N" give isListEmpty false, and the host then
     * enables mark-all-read.
     */
    private fun updateList(list: List<NotifyInfo>?) {
        if (!isFragmentActive()) {
            return
        }
        val data: MutableList<MsgItem> = ArrayList()
        var unReadMsg = list?.filter { n->
            n.isRead == "N"
        }

        isListEmpty = unReadMsg?.isEmpty() ?: true
        list?.forEach {
            data.add(
                MsgItem(
                    it
                )
            )
        }
        val activity = activity as MsgCenterAgentActivity
        // The notice tab always reports true, which keeps mark-all-read blocked there.
        activity.setSubTitleEnabled( if (typeId == 2) true else isListEmpty)
        updateItems(data)
    }



    /**
     * One row per NotifyInfo; binding picks the message or notice layout from the enclosing
     * fragment's typeId.
     */
    inner class MsgItem(val msg: NotifyInfo) : UiDataItem<NotifyInfo, UiViewHolder>(msg) {
        fun getMessage(): NotifyInfo {
            return msg
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val timeView: TextView =
                holder.itemView.findViewById(R.id.tv_msg_time)
            val titleView: TextView =
                holder.itemView.findViewById(R.id.tv_msg_title)
            val contentView: TextView =
                holder.itemView.findViewById(R.id.tv_msg_content)
            val contentViewNotice: TextView =
                holder.itemView.findViewById(R.id.tv_notice_content)
            val deleteView: TextView =
                holder.itemView.findViewById(R.id.btn_delete)
            val detailView: TextView =
                holder.itemView.findViewById(R.id.action_msg_detail)
            val msgItem: SmartSwipeWrapper =
                holder.itemView.findViewById(R.id.smart_swip_wrap)
            val readStatus: ImageView =
                holder.itemView.findViewById(R.id.home_msg_unread)
            val noticeReadStatus: ImageView =
                holder.itemView.findViewById(R.id.notice_img)
            val titleContainer: LinearLayout =
                holder.itemView.findViewById(R.id.msg_title_ll)
            timeView.setText(msg.createTime)
            // Rows with a route show a two-line preview plus a detail button; rows without one
            // show the full text.
            val maxLine =
                if (!msg.routeUrl.isNullOrBlank()) 2 else Int.MAX_VALUE
            contentView.setMaxLines(maxLine)
            if (!this@MsgCenterFragment.typeId.equals(2)) {
                titleView.setText(msg.titleName)
                titleContainer.setVisibility(View.VISIBLE)
                noticeReadStatus.setVisibility(View.GONE)
                // Holders are reused across binds, so the sliding consumer is added only when none
                // is present.
                if (msgItem.allConsumers.none { it is SlidingConsumer }) {
                    msgItem.addConsumer(SlidingConsumer()).setMoveFactor(1f)
                }
                contentView.setText(msg.content)
                contentViewNotice.setText("")
                detailView.setVisibility(if (!msg.routeUrl.isNullOrBlank()) View.VISIBLE else View.INVISIBLE)
                contentViewNotice.setVisibility(View.GONE)
                contentView.setVisibility(View.VISIBLE)
                if (msg.readed()) {
                    // INVISIBLE keeps the dot's space so the layout does not shift between read
                    // and unread rows.
                    readStatus.setVisibility(View.INVISIBLE)
                } else {
                    readStatus.setVisibility(View.VISIBLE)
                }
            } else {
                val imgUrl = msg.imgUrl
                // An image notice needs msgType "IMAGE" and a non-blank imgUrl starting with
                // "http". It hides all text and shows only the picture, with 8 dp converted to
                // pixels and a default drawable passed to the loader.
                if ("IMAGE" == msg.msgType && imgUrl != null && !imgUrl.isBlank()
                    && imgUrl.startsWith("http")
                ) {
                    titleView.setText("")
                    contentView.setText("")
                    contentViewNotice.setText("")
                    detailView.setVisibility(View.INVISIBLE)
                    contentViewNotice.setVisibility(View.GONE)
                    titleContainer.setVisibility(View.GONE)
                    contentView.visibility = View.GONE
                    readStatus.setVisibility(View.GONE)
                    noticeReadStatus.loadCroppedImage(imgUrl,
                        DisplayUtil.dp2px(8f,resources) ,
                        com.dallanex.common.R.drawable.common_notice_img_default
                    )
                    noticeReadStatus.setVisibility(View.VISIBLE)
                } else {
                    // A text notice shows its title and content in the notice text view, with no
                    // read dot or detail button.
                    titleView.text = msg.title
                    contentView.text = ""
                    contentViewNotice.text = msg.content
                    detailView.visibility = View.INVISIBLE
                    titleContainer.visibility = View.VISIBLE
                    contentViewNotice.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    readStatus.visibility = View.INVISIBLE
                    noticeReadStatus.visibility = View.GONE
                }
            }
            // The detail button goes through onDeleteClick, which marks the message read and then
            // follows its route.
            detailView.setOnClickListener(::onDeleteClick)

            // clickTime is local to this bind, so the 800 ms debounce restarts whenever the row is
            // rebound.
            var clickTime = 0L
            deleteView.setOnClickListener {
                val interval = System.currentTimeMillis() - clickTime
                clickTime = System.currentTimeMillis()
                if (interval < 800) {
                    return@setOnClickListener
                }

                // The row is removed only after the server accepts status "Y"; on failure it stays
                // and the error is shown.
                ApiClient.createService(MsgAgentApi::class.java)
                    .modifyMessageStatus(msg.id, "Y")
                    .enqueue(
                        LambdaCallback(
                            { removeItem() },
                            { showError(it) }
                        )
                    )
            }
        }

        private fun onDeleteClick(view: View) {
            // Notices have no read state to change, so the detail action is ignored on the notice
            // tab.
            if (typeId == 2) {
                return
            }
            ApiClient.createService(MsgAgentApi::class.java)
                .modifyMessageStatus(msg.id, "N", "Y")
                .enqueue(LambdaCallback(this::onMessageAction, this::onMessageActionError))
        }

        /**
         * Marks the row read locally and redraws it, then follows routeUrl. An http URL opens the
         * web page titled with titleName. Otherwise the URL's parameters are parsed and dispatched
         * on hostUrl.
         */
        private fun onMessageAction(v: Any?) {
            msg.isRead = "Y"
            refreshItem()
            // The row refresh still happens when the fragment is inactive, but navigation needs a
            // context, so it stops here.
            if (!this@MsgCenterFragment.isFragmentActive()) {
                return
            }
            val routeUrl = msg.routeUrl
            if (routeUrl == null || routeUrl.isBlank()) {
                return
            }
            if (MoneyFormatter.isHttpUrl(
                    msg.routeUrl
                )
            ) {
                Router.openWebPage(
                    this@MsgCenterFragment.requireContext(),
                    "/agent/web/WebAgentActivity",
                    msg.routeUrl,
                    msg.titleName
                )
                return
            }
            val urlParams =
                MoneyFormatter.parseUrlParams(
                    msg.routeUrl
                )
            val domain = urlParams["hostUrl"]
            val ShareData = Bundle()
            // Without a hostUrl parameter there is no destination.
            if (domain == null) {
                return
            }
            when (domain) {
                "UK_AGENT_WITHDRAW" -> {
                    val transOrder: String? = urlParams["transOrder"]
                    ShareData.putString("transOrder", transOrder)
                    Router.navigate(
                        requireContext(),
                        "/agent/account/WithDrawResultAgentActivity",
                        ShareData
                    )
                }

                else -> {
                }
            }
        }

        private fun onMessageActionError(error: Throwable) {
            showError(error)
        }


        override fun getItemLayoutRes(): Int {
            return R.layout.item_msg_agent
        }
    }

}
