/*
 * Shows one customer's frozen transactions for a chosen month as a paged list, and opens a detail
 * screen for each record. onCreate injects customerNo from the launching intent, sets selectedDate
 * to the current month and calls reload, which resets the page to 1 and calls loadList. Later
 * pages go through the load-more action straight to loadList. Each successful response supplies
 * the list items and may also replace the month options for the picker and the template image path
 * that item clicks forward to the detail screen. Picking a month, or the detail screen returning
 * RESULT_OK, reloads from page 1.
 */
package com.dallanex.merchant.frozen

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.LineDecoration
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityFrozenTransListBinding
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.FrozenApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.FrozenTransDetail
import app.model.FrozenTransRecord
import com.dallanex.common.R as CommonR

@Route(path = "/frozen/FrozenTransListActivity")
class FrozenTransListActivity : AbsListActivity() {

    /**
     * Template image path from the last response that carried a non-empty one; it is passed to the
     * detail screen as "tempImgPath", and an empty string is sent while it is still null.
     */
    private var tempImgPath: String? = null
    /**
     * Set from the intent extra "customerNo" by ARouter.inject in onCreate; loadList sends an
     * empty string when it is null.
     */
    @JvmField
    @Autowired
    var customerNo: String? = null
    /**
     * Starts as MoneyFormatter.getCurrentMonth() and is then replaced by whatever date is picked.
     */
    private var selectedDate: String = ""
    /**
     * Month choices for the date picker, taken from the response's timeList; the picker does not
     * open while this is null or empty, so it stays closed until a load has returned at least one
     * month.
     */
    private var options: List<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_frozen_trans_list
    }

    override fun getToolbarTitle(): String {
        return "冻结交易管理"
    }

    override val binding: ActivityFrozenTransListBinding
        get() = super.binding as ActivityFrozenTransListBinding


    /**
     * 冻结交易记录列表项
     */
    inner class FrozenTransItem(item: FrozenTransRecord) : UiDataItem<FrozenTransRecord?, UiViewHolder>(
        item
    ) {

        /**
         * Holds the constructor argument under a non-null type, so the bind code and the click
         * handler can use it without null checks.
         */
        val record: FrozenTransRecord = item

        override fun getItemLayoutRes(): Int {
            return R.layout.item_frozen_trans
        }

        /**
         * Fills the row from record: empty strings for missing text fields, the amount row hidden
         * when amount is null, and the rejection rows shown only for AUDIT_REJECT.
         */
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val frozenTransTime =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_time)
            val frozenTransAmount =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_amount)
            val frozenTransStatus =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_status)
            val frozenTransMode =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_mode)
            val frozenTransReason =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_reason)
            val frozenTransRelease =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_release)
            val frozenTransRejection =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_rejection)
            val frozenTransRejectionTitle =
                holder.itemView.findViewById<TextView>(R.id.frozen_trans_rejection_title)

            frozenTransTime.text =
                if (TextUtils.isEmpty(this.record.addDate)) "" else this.record.addDate
            // The amount view is hidden rather than given empty text, so a missing amount leaves
            // no blank row.
            if (this.record.amount == null) {
                frozenTransAmount.visibility = View.GONE
            } else {
                frozenTransAmount.text = MoneyFormatter.formatAmount(this.record.amount)
                frozenTransAmount.visibility = View.VISIBLE
            }

            val status: String = this.record.status

            val statusDesc: String
            // Maps the backend status code to its display label; any code other than the four
            // listed shows an empty status.
            when (status) {
                "AUDITING" -> statusDesc = "审核中"
                "AUDIT_REJECT" -> statusDesc = "审核拒绝"
                "SUCCESS" -> statusDesc = "审核通过"
                "INIT" -> statusDesc = "待处理"
                else -> statusDesc = ""
            }

            frozenTransStatus.text = statusDesc
            frozenTransMode.text =
                if (TextUtils.isEmpty(this.record.frozenType)) "" else this.record.frozenType
            frozenTransReason.text =
                if (TextUtils.isEmpty(this.record.frozenReason)) "" else this.record.frozenReason
            frozenTransRelease.text =
                if (TextUtils.isEmpty(this.record.auditInfoMsg)) "" else this.record.auditInfoMsg
            // Compares against the same "AUDIT_REJECT" value as the status mapping, so the
            // rejection title and text appear exactly when the status reads as rejected. Both
            // visibilities are set in each branch because recycled item views would otherwise keep
            // the previous row's state.
            if (Companion.FROZEN_STATUS_AUDIT_REJECT == this.record.status) {
                frozenTransRejection.text =
                    if (!TextUtils.isEmpty(this.record.rejectReason)) this.record.rejectReason else ""
                frozenTransRejectionTitle.visibility = View.VISIBLE
                frozenTransRejection.visibility = View.VISIBLE
            } else {
                frozenTransRejectionTitle.visibility = View.GONE
                frozenTransRejection.visibility = View.GONE
            }

            // Clicks within 800 ms of the previous one are ignored
            var lastClickTime: Long = 0
            // lastClickTime is local to this bind, so the window restarts whenever the row is
            // bound again. Example: a first tap at time T gives t = T - 0, far above 800, and
            // navigates. A second tap 500 ms later gives t = 500 and is dropped. Because
            // lastClickTime is updated before the check, taps that keep coming less than 800 ms
            // apart keep being dropped.
            holder.itemView.setOnClickListener { view: View? ->
                val t = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (t < 800L) {
                    return@setOnClickListener
                }

                // The whole record goes to the detail screen as a Serializable under "record", so
                // FrozenTransRecord has to stay serializable for this call to compile.
                val bundle = Bundle().apply {
                    putSerializable("record", this@FrozenTransItem.record)
                    putString("tempImgPath", tempImgPath ?: "")
                }

                // Started with FROZEN_DETAIL_REQUEST_CODE so that onActivityResult can recognise
                // this screen's result and refresh the list.
                Router.navigate(this@FrozenTransListActivity,
                    "/frozen/FrozenTransDetailActivity",
                    bundle,
                    requestCode = FROZEN_DETAIL_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Pull-to-refresh is off; the list is refreshed only through reload.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    /**
     * Resets paging to the first page before loading, so loadList treats the request as a first
     * page and shows the loading overlay.
     */
    fun reload() {
        setPage(1)
        loadList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads customerNo, because this injection is what sets it from
        // the intent.
        ARouter.getInstance().inject(this)

        binding.emptyView.visibility = View.GONE

        binding.recyclerView.addItemDecoration(
            LineDecoration(
                this,
                1,
                DisplayUtil.dp2px(10f, resources)
            )
        )

        // The first request is made for the current month, and the same string is shown on the
        // date selector so the label matches what was queried.
        selectedDate = MoneyFormatter.getCurrentMonth()
        binding.dateSelectText.text = selectedDate

        var lastClickTime: Long = 0

        // Opens the month picker with the same 800 ms guard as the list rows, but only once
        // options holds at least one month.
        binding.dateSelectText.setOnClickListener { view: View? ->
            val t = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (t < 800L) {
                return@setOnClickListener
            }
            if (options == null) {
                return@setOnClickListener
            }
            if (options?.isEmpty() == true) {
                return@setOnClickListener
            }

            DialogFactory.showOptionsPicker(
                this@FrozenTransListActivity,
                options,
                "请选择",
                CommonR.drawable.shape_white_top_r12,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(
                        options1: Int,
                        option2: Int,
                        options3: Int,
                        v: View?
                    ) {
                        // options1 is the picked index into options; if options is null at this
                        // point, the date falls back to an empty string. The reload restarts
                        // paging at page 1 for the new month.
                        this@FrozenTransListActivity.selectedDate =
                            options?.get(options1) ?: ""
                        binding.dateSelectText.text = selectedDate
                        reload()
                    }
                })
        }

        // Initial load. The load-more action set below calls loadList directly and does not reset
        // the page.
        reload()

        setLoadMoreAction {
            loadList()
        }
    }

    /**
     * Queries the frozen records for selectedDate, customerNo and the current page, all sent as
     * strings, and turns the result into list items. The loading overlay is shown only for page 1,
     * so loading later pages does not cover the list.
     */
    private fun loadList() {
        if (getPage() == 1) {
            ActivityUiHelper.showLoading(this)
        }

        val service: FrozenApi = ApiClient.createService(FrozenApi::class.java)
        val date: String = this.selectedDate
        val no: String = this.customerNo ?: ""
        val activePage: String = this.getPage().toString()
        val call =
            service.queryFrozen(
            date,
            no,
            activePage
            )
        // On success the overlay is dismissed, and updateItems receives one FrozenTransItem per
        // record, or null when the response or its dataList is null.
        call.enqueue(LambdaCallback({ response: FrozenTransDetail? ->
            ActivityUiHelper.dismissLoading(this)
            if (response?.dataList == null) {
                updateItems(null)
            } else {
                val dataList = response.dataList
                val items: MutableList<UiDataItem<*, *>> = ArrayList<UiDataItem<*, *>>()
                for (record: FrozenTransRecord in dataList) {
                    items.add(FrozenTransItem(record))
                }
                updateItems(items)
            }

            // options and tempImgPath are overwritten only by non-null or non-empty values, so a
            // response without them keeps what an earlier one delivered.
            if (response?.timeList != null) {
                options = response.timeList
            }

            if (TextUtils.isEmpty(response?.templateImgPath) == false) {
                tempImgPath = response?.templateImgPath
            }
        }, { error: Throwable ->
            updateItems(null)
            // On failure the list is given null and the error is shown to the user.
            ActivityUiHelper.showError(this, error)
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the detail screen started by an item click triggers a reload; any
        // other return keeps the current list and page.
        if (requestCode == FROZEN_DETAIL_REQUEST_CODE && resultCode == RESULT_OK) {
            reload()
        }
    }

    companion object {
        /**
         * The item click navigation and the check in onActivityResult must use this same constant
         * for the result to be matched.
         */
        private const val FROZEN_DETAIL_REQUEST_CODE = 0xCA
        /**
         * Status value that shows the rejection rows; it must match the "AUDIT_REJECT" branch of
         * the status mapping.
         */
        private const val FROZEN_STATUS_AUDIT_REJECT = "AUDIT_REJECT" // 审核拒绝
    }
}
