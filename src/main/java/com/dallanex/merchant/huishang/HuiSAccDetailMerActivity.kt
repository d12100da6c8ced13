/*
 * Shows a customer's wallet transactions in a paged list, filtered by month and transaction type.
 * The month, type and customer number are kept in fields that loadRecords reads on each request.
 * The picker and the filter popup change these fields and then call reload. reload goes back to
 * page 1 before loading. Each response fills the list and also supplies the month options that the
 * date picker later offers.
 */
package com.dallanex.merchant.huishang

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.CheckItemView
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.UiRecyclerView
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityHuiSAccDetailBinding
import app.http.LambdaCallback
import ui.helper.ActivityUiHelper
import app.common.Router
import app.common.MoneyFormatter
import app.merchant.ApiClient
import app.gateway.JhAccountApi
import app.model.AccountDetail
import app.model.ScreenRecord
import app.model.Record

/**
 * 钱包明细：按日期和交易类型筛选流水。
 */
@Route(path = "/merchant/huishang/HuiSAccDetailMerActivity")
class HuiSAccDetailMerActivity : AbsListActivity() {

    /**
     * Filled from the "customerNo" intent extra by ARouter's injector in onCreate. If it is null,
     * an empty string is sent in the request.
     */
    @Autowired
    @JvmField
    var customerNo: String? = null

    override fun getLayoutId() = R.layout.activity_hui_s_acc_detail
    override fun getToolbarTitle() = "钱包明细"

    override val binding: ActivityHuiSAccDetailBinding
        get() = super.binding as ActivityHuiSAccDetailBinding

    /**
     * The month sent with each query. It starts as the current month and is replaced by the picker
     * choice.
     */
    private var date = ""
    /**
     * The months from the latest response's monthList. It is null until a response arrives, and
     * the picker ignores clicks while it is null or empty.
     */
    private var optionLabels: List<String>? = null
    /**
     * An empty code matches the "全部" entry, so no type filter is sent until another entry is
     * picked.
     */
    private var transType: String = ""

    // 筛选条件：展示名、交易类型取值、是否选中
    private val typeFilters = listOf(
        ScreenRecord("全部", "", true),
        ScreenRecord("D0钱包入账", "JH_TRANS_SM", false),
        ScreenRecord("D0钱包提现", "CUST_JH_SETTLEMENT_WITHDRAW", false),
        ScreenRecord("D1钱包提现", "CUST_JH_D1_SETTLEMENT_WITHDRAW", false),
        ScreenRecord("D0钱包余额转入", "TRANSFER", false)
    )

    /**
     * Pull-to-refresh is off, so every reload goes through reload().
     */
    override fun enableRefresh(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the reload below, because loadRecords reads customerNo.
        ARouter.getInstance().inject(this)
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        )
        // 默认显示当前月份
        date = MoneyFormatter.getCurrentMonth()
        binding.dateSelectText.text = date
        binding.screenConditionText.text = "筛选条件"
        // The lambda captures this value as debounce state. The time is updated even on an ignored
        // tap, so taps at 1000 ms and 1500 ms give an interval of 500 and the second is dropped.
        var lastClickTime = 0L
        binding.dateSelectText.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener

            // The picker can only open after a response has supplied months.
            if (optionLabels == null || optionLabels!!.isEmpty()) {
                return@setOnClickListener
            }
            DialogFactory.showOptionsPicker(
                this,
                optionLabels,
                "请选择",
                CommonR.drawable.shape_white_top_r12,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // options1 indexes the same optionLabels list that was shown in the
                        // picker.
                        date = optionLabels?.get(options1) ?: ""
                        binding.dateSelectText.text = date
                        reload()
                    }
                })
        }
        // The first load uses the current month and the empty type code.
        reload()
        // Loading more calls loadRecords without resetting the page, so it requests whatever
        // getPage returns.
        setLoadMoreAction { loadRecords() }

        var lastCheckTime = 0L
        binding.screenConditionText.setOnClickListener {
            val interval = System.currentTimeMillis() - lastCheckTime
            lastCheckTime = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener
            showFilterPopup()
        }
    }

    /**
     * Page 1 is the only case in which loadRecords shows the loading indicator.
     */
    private fun reload() {
        setPage(1)
        loadRecords()
    }

    /** 构建筛选条件弹窗，选中项与 currentValue 同名 */
    private fun createFilterPopup(
        title: String,
        currentValue: String,
        datas: List<ScreenRecord>,
        a: (() -> Unit)?
    ): PopupWindow {
        val convertView = LayoutInflater.from(this)
            .inflate(R.layout.layout_popu_screen_list, null, false)
        convertView.findViewById<TextView>(R.id.tv_screen_type).text = title

        val popupWindow = PopupWindow(
            convertView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#b3000000")))
        popupWindow.isOutsideTouchable = true
        // Focusable lets the popup take key input, so the back key closes it instead of the
        // activity.
        popupWindow.isFocusable = true
        // Runs on any dismissal, including outside taps, so the caller can restore the arrow.
        popupWindow.setOnDismissListener { a?.invoke() }

        val data = convertView.findViewById<UiRecyclerView?>(R.id.recycler_view)
        data?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = UiAdapter(this)
        data?.adapter = adapter
        adapter.clearItems()
        val items = mutableListOf<ScreenItem>()
        for (t in datas) {
            // This writes to the shared ScreenRecord objects in typeFilters. At first the label
            // reads "筛选条件", which matches no name, so no entry shows as checked even though "全部"
            // was created checked.
            t.checked = t.name == currentValue
            // A selection shows the record's name as the label and stores its code as transType.
            // That label is what the next popup matches against.
            items.add(ScreenItem(t) {
                binding.screenConditionText.text = it.name
                transType = it.code
                reload()
                popupWindow.dismiss()
            })
        }
        adapter.addItems(items, true)
        return popupWindow
    }

    private fun showFilterPopup() {
        // The label doubles as the current selection name that createFilterPopup matches.
        val currentName = binding.screenConditionText.text.toString()
        // The arrow points up while the popup is open and is set back to down by the dismiss
        // callback.
        setArrowState(1)
        val win = createFilterPopup("筛选条件", currentName, typeFilters) {
            setArrowState(0)
        }
        if (!win.isShowing) {
            win.showAsDropDown(binding.queryContentLayout)
        }
    }

    /** 按客户号、日期、交易类型和页码请求流水；返回的日期列表供日期选择使用 */
    private fun loadRecords() {
        // Only the first page shows the loading indicator; later pages load without it.
        if (getPage() == 1) ActivityUiHelper.showLoading(this)
        val api = ApiClient.createService(JhAccountApi::class.java)
        // Arguments are customer number, month, type code, and the page as a string.
        api.queryJhAccHis(customerNo.orEmpty(), date, transType, getPage().toString())
            .enqueue(LambdaCallback(
                { c: AccountDetail? ->
                    ActivityUiHelper.dismissLoading(this)
                    // A null dataList leaves the list unchanged.
                    c?.dataList?.let { list ->
                        updateItems(list.map { BalanceDetailItem(it) })
                    }
                    // A null monthList keeps the previous picker options.
                    c?.monthList?.let { optionLabels = it }
                },
                {
                    // A failure passes null to updateItems before the error is shown.
                    updateItems(null)
                    ActivityUiHelper.showError(this, it)
                }))
    }

    /**
     * 0 selects the down arrow and 1 the up arrow. Any other value leaves the drawable null, which
     * removes the arrow.
     */
    fun setArrowState(i: Int) {
        var drawableUp: Drawable? = null
        when (i) {
            0 -> drawableUp = ContextCompat.getDrawable(this, CommonR.drawable.common_tringle_down)
            1 -> drawableUp = ContextCompat.getDrawable(this, CommonR.drawable.common_tringle_up)
        }
        // setCompoundDrawables draws nothing unless the bounds are set explicitly.
        drawableUp?.setBounds(0, 0, drawableUp.intrinsicWidth, drawableUp.intrinsicHeight)
        binding.screenConditionText.setCompoundDrawables(null, null, drawableUp, null)
    }

    /**
     * One row of the filter popup. A tap hands the record to onSelect.
     */
    inner class ScreenItem(
        val item: ScreenRecord,
        val onSelect: ((ScreenRecord) -> Unit)?
    ) : UiDataItem<ScreenRecord, UiViewHolder>(item) {
        override fun getItemLayoutRes() = R.layout.item_screen_name
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val v = holder.itemView.findViewById<CheckItemView>(R.id.check_item)
            v.setItemDesc(item.name)
            // A null checked value counts as unchecked.
            v.checked = item.checked == true
            holder.getView().setOnClickListener { onSelect?.invoke(item) }
        }
    }

    /**
     * One transaction row. It shows the amount with a sign, the status colour, and a link to the
     * withdrawal result.
     */
    inner class BalanceDetailItem(val item: Record) :
        UiDataItem<Record, UiViewHolder>(item) {

        override fun getItemLayoutRes() = R.layout.item_balance_detail

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val img = holder.itemView.findViewById<ImageView>(R.id.iv_type_img)
            val typeDesc = holder.itemView.findViewById<TextView>(R.id.tv_type_desc)
            val typeTime = holder.itemView.findViewById<TextView>(R.id.tv_type_time)
            val txtAmount = holder.itemView.findViewById<TextView>(R.id.tv_amount)
            val tvStatus = holder.itemView.findViewById<TextView>(R.id.tv_status)

            typeDesc.text = item.bizDesc
            // Only "PLUS" gets "+". Any other value, including null, gets "-". For example, PLUS
            // with 12.5 shows "+" followed by the formatted 12.5.
            txtAmount.text = if ("PLUS" == item.fundSymbol) "+" + MoneyFormatter.formatAmount(item.transAmt)
                else "-" + MoneyFormatter.formatAmount(item.transAmt)
            typeTime.text = MoneyFormatter.formatDateTimeShort(item.createTime)

            // KEEPING and SUCCESS use color_07C160, FAIL uses color_d33, and any other status uses
            // color_FF991F.
            if (!TextUtils.isEmpty(item.statusDesc)) {
                if (item.status == "KEEPING" || item.status == "SUCCESS")
                    tvStatus.setTextColor(resources.getColor(CommonR.color.color_07C160))
                else if (item.status == "FAIL")
                    tvStatus.setTextColor(resources.getColor(CommonR.color.color_d33))
                else
                    tvStatus.setTextColor(resources.getColor(CommonR.color.color_FF991F))

                tvStatus.text = item.statusDesc
            } else {
                // Holders are reused, so clearing the text stops an earlier row's status from
                // showing here.
                tvStatus.text = ""
            }

            // 所有类型统一使用默认图标
            item.bizType
            img.setImageResource(R.mipmap.ic_account_record_default_mer)

            // The debounce time is local to each bind, so it starts again whenever the row is
            // rebound.
            var lastClickTime = 0L
            holder.itemView.setOnClickListener {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800) return@setOnClickListener

                // 仅提现类流水可查看提现结果
                if (TextUtils.isEmpty(item.bizType) || item.bizType?.contains("WITHDRAW") != true) return@setOnClickListener

                // This is reached only when bizType contains "WITHDRAW".
                val bundle = Bundle()
                bundle.putString("transOrder", item.transOrder)
                // The result screen receives this record's transOrder under the "transOrder" key.
                Router.navigate(holder.itemView.context, "/merchant/account/WithdrawResultMerActivity", bundle)
            }
        }
    }
}
