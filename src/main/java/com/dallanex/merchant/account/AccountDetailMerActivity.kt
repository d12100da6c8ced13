/*
 * Shows a merchant account's transaction history as a paged list, filtered by month and by
 * transaction type. onCreate injects customerNo and accountType, then loads page 1. The month
 * picker and the filter popup change the shared date and transType and restart from page 1 through
 * resetAndLoad, while the load-more callback calls loadRecords for later pages. Each response
 * fills the list with BalanceDetailItem rows and supplies the months that the picker offers. Taps
 * on the date, on the filter and on rows ignore repeats within 800ms.
 */
package com.dallanex.merchant.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.dallanex.common.R.color
import com.dallanex.common.R.drawable
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.view.CheckItemView
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.UiRecyclerView
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityAccountDetailMerBinding

import app.common.MoneyFormatter
import app.common.Router
import app.gateway.AccountApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.model.ScreenRecord
import app.model.Record
import app.merchant.ApiClient

/**
 * @des 账户明细
 */
@Route(path = "/merchant/account/AccountDetailMerActivity")
class AccountDetailMerActivity : AbsListActivity() {

    /**
     * Months for the date picker, taken from a response's monthList; until one arrives, tapping
     * the date does nothing.
     */
    private var pickerOptions: List<String>? = null
    private var date: String = ""
    private var transType = ""
    /**
     * Shared by every popup that showScreenPopup builds, and createScreenPopup rewrites each
     * record's checked flag in place.
     */
    private val filterOptions = listOf(
        ScreenRecord(name = "全部", code = "", checked = true),
        ScreenRecord(name = "交易结算入账", code = "TRANS", checked = false),
        ScreenRecord(name = "结算入账提现", code = "CUST_SETTLEMENT_WITHDRAW", checked = false)
    )

    /**
     * Filled by ARouter injection in onCreate and sent with every queryAccHis request, as an empty
     * string if null.
     */
    @Autowired
    @JvmField
    var customerNo: String? = null

    @Autowired
    @JvmField
    var accountType: String? = null

    override fun getToolbarTitle() = "账户明细"

    override fun getLayoutId() = R.layout.activity_account_detail_mer

    override val binding: ActivityAccountDetailMerBinding
        get() = super.binding as ActivityAccountDetailMerBinding

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before resetAndLoad below, because the first request already sends customerNo
        // and accountType.
        ARouter.getInstance().inject(this)
        binding.emptyView.showDataEmpty()
        date = MoneyFormatter.getCurrentMonth()
        binding.tvDateSel.text = date
        binding.tvScreenCondition.text = "筛选条件"
        // Captured by the listener lambda, so the value persists between taps; starting at 0 lets
        // the first tap through.
        var dateClickTime = 0L
        binding.tvDateSel.setOnClickListener {
            // 800ms 内的重复点击不处理
            val now = System.currentTimeMillis()
            val interval = now - dateClickTime
            // The time is stored even for an ignored tap, so taps at 0, 500 and 1000 ms let only
            // the first through, because each gap is 500 ms.
            dateClickTime = System.currentTimeMillis()
            if (interval < 800L || pickerOptions.isNullOrEmpty()) {
                return@setOnClickListener
            }
            pickerOptions?.let {
                DialogFactory.showOptionsPicker(
                    this@AccountDetailMerActivity, it,
                    "请选择",
                    drawable.shape_white_top_r12,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        date = pickerOptions?.get(options1).orEmpty()
                        binding.tvDateSel.text = date
                        resetAndLoad()
                    })
            }
        }
        // The first load uses the current month and an empty transType, the same code as the first
        // filter option.
        resetAndLoad()
        //设置加载更多回调
        setLoadMoreAction {
            loadRecords()
        }
        var screenClickTime = 0L
        binding.tvScreenCondition.setOnClickListener {
            // 800ms 内的重复点击不处理
            val now = System.currentTimeMillis()
            val interval = now - screenClickTime
            screenClickTime = System.currentTimeMillis()
            if (interval < 800L) {
                return@setOnClickListener
            }
            showScreenPopup()
        }
    }


    private fun loadRecords() {
        // The loading dialog appears only when the page is 1, so later pages load without it.
        if (getPage() == 1) {
            ActivityUiHelper.showLoading(this)
        }
        // The page number goes out as a string, together with the month and transType last chosen
        // on screen.
        ApiClient.createService(AccountApi::class.java)
            .queryAccHis(date,customerNo.orEmpty(),accountType.orEmpty(), transType, getPage().toString())
            .enqueue(LambdaCallback({
                ActivityUiHelper.dismissLoading(this@AccountDetailMerActivity)
                // A null response or null dataList leaves the list as it is; otherwise every
                // Record is wrapped as a BalanceDetailItem and passed to updateItems.
                it?.dataList?.let {
                    val detailList = mutableListOf<BalanceDetailItem>()
                    it.forEach {
                        detailList.add(BalanceDetailItem(it))
                    }
                    updateItems(detailList)
                }
                // Any monthList in a response replaces the picker options, so loads of later pages
                // can refresh them too.
                it?.monthList?.let {
                    pickerOptions = it
                }
            }, {
                updateItems(null)
                ActivityUiHelper.showError(this@AccountDetailMerActivity, it)
            }))
    }

    /**
     * Every change of month or filter goes through here, so the new query always starts from page
     * 1.
     */
    private fun resetAndLoad() {
        setPage(1)
        loadRecords()
    }

    // ================== 筛选弹窗相关 ==================

    /**
     * 创建并配置筛选弹窗
     */
    private fun createScreenPopup(
        title: String,
        defaultName: String,
        items: List<ScreenRecord>,
        onDismiss: (() -> Unit)? = null,
    ): PopupWindow {
        // Inflated with no parent, so its size comes from the PopupWindow width and height set
        // below.
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.layout_popu_screen_list, null, false)
        val tvScreenType = contentView.findViewById<TextView>(R.id.tv_screen_type)
        tvScreenType.text = title

        val popupWindow = PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Translucent black (ARGB alpha 0xb3) behind the options.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#b3000000")))
        popupWindow.isOutsideTouchable = true
        // Focusable with outside touches enabled, so a tap outside the popup or the back key
        // closes it and the dismiss listener runs.
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            onDismiss?.invoke()
        }

        val recyclerView = contentView.findViewById<UiRecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val adapter = UiAdapter(this)
        recyclerView?.adapter = adapter
        adapter.clearItems()

        val dataItems = mutableListOf<ScreenNameItem>()
        items.forEach {
            // Only the record whose name equals defaultName is checked; on the first open the
            // filter text is the title, which matches no option, so none shows as checked.
            it.checked = it.name == defaultName
            // Choosing an option puts its name in the filter text, which is the next defaultName,
            // sets transType to its code, reloads from page 1 and closes the popup.
            dataItems.add(ScreenNameItem(it) {
                binding.tvScreenCondition.text = it.name
                transType = it.code
                resetAndLoad()
                popupWindow.dismiss()
            })
        }
        adapter.addItems(dataItems, true)
        return popupWindow
    }


    /**
     * 显示筛选条件弹窗
     */
    private fun showScreenPopup() {
        // A new popup is built on each tap, and the trailing empty lambda is its onDismiss.
        val popupWindow = createScreenPopup(
            title = "筛选条件",
            defaultName = binding.tvScreenCondition.text.toString(),
            items = filterOptions
        ) {}

        if (popupWindow.isShowing.not()) {
            popupWindow.showAsDropDown(binding.queryContent)
        }
    }


    /**
     * One history row, whose sign, status colour and icon come from the record's code fields.
     */
    inner class BalanceDetailItem(val item: Record) :
        UiDataItem<Record, UiViewHolder>(item) {
        override fun onBindData(holder: UiViewHolder, position: Int) {
            val ivImg = holder.itemView.findViewById<ImageView>(R.id.iv_type_img)
            val tvTypeDesc = holder.itemView.findViewById<TextView>(R.id.tv_type_desc)
            val tvTypeTime = holder.itemView.findViewById<TextView>(R.id.tv_type_time)
            val tvAmount = holder.itemView.findViewById<TextView>(R.id.tv_amount)
            val tvStatus = holder.itemView.findViewById<TextView>(R.id.tv_status)
            tvTypeDesc.text = item.bizDesc
            // A fundSymbol of PLUS gets a plus sign, and every other value gets a minus.
            if ("PLUS" == item.fundSymbol) {
                tvAmount.text = "+${MoneyFormatter.formatAmount(item.transAmt)}"
            } else {
                tvAmount.text = "-${MoneyFormatter.formatAmount(item.transAmt)}"
            }
            tvTypeTime.text = MoneyFormatter.formatDateTimeShort(item.createTime)

            // An empty statusDesc clears the text and leaves the text colour unchanged.
            if (TextUtils.isEmpty(item.statusDesc)) {
                tvStatus.text = ""
            } else {
                // KEEPING and SUCCESS share color_07C160, FAIL uses color_d33 and any other status
                // uses color_FF991F.
                if ("KEEPING" == item.status || "SUCCESS" == item.status) {
                    tvStatus.setTextColor(resources.getColor(color.color_07C160))
                } else if ("FAIL" == item.status) {
                    tvStatus.setTextColor(resources.getColor(color.color_d33))
                } else {
                    tvStatus.setTextColor(resources.getColor(color.color_FF991F))
                }
                tvStatus.text = item.statusDesc
            }

            // An unknown or null bizType falls back to the default record icon.
            when (item.bizType) {
                "CUST_SETTLEMENT_WITHDRAW" -> {
                    ivImg.setImageResource(R.mipmap.mer_settle_with_draw)
                }

                "TRANS" -> {
                    ivImg.setImageResource(R.mipmap.mer_trans_settle)
                }

                "CUST_CASHBACK_WITHDRAW" -> {
                    ivImg.setImageResource(R.mipmap.mer_acc_return_wd)
                }

                "CUST_JH_SETTLEMENT_WITHDRAW" -> {
                    ivImg.setImageResource(R.mipmap.mer_acc_sm_withdraw)
                }

                "CUST_ACTIVE_CASHBACK" -> {
                    ivImg.setImageResource(R.mipmap.mer_acc_act_retrun)
                }

                "JH_TRANS_SM" -> {
                    ivImg.setImageResource(R.mipmap.mer_acc_sm_enter)
                }

                else -> {
                    ivImg.setImageResource(R.mipmap.ic_account_record_default_mer)
                }
            }

            // Local to this bind, so the 800ms window starts over whenever the row is bound again.
            var lastClickTime = 0L
            holder.itemView.setOnClickListener {
                // 800ms 内的重复点击不处理
                val now = System.currentTimeMillis()
                val interval = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // Withdrawal rows (bizType containing "WITHDRAW", such as CUST_SETTLEMENT_WITHDRAW)
                // open the result screen.
                if (interval >= 800L && !TextUtils.isEmpty(item.bizType) && item.bizType!!.contains("WITHDRAW")) {
                    // The result screen receives only this row's transOrder.
                    val bundle = Bundle()
                    bundle.putString("transOrder", item.transOrder)
                    Router.navigate(
                        holder.itemView.context, "/merchant/account/WithdrawResultMerActivity", bundle
                    )
                }
            }
        }

        override fun getItemLayoutRes(): Int {
            return R.layout.item_balance_detail
        }
    }

    /**
     * One filter option row; a tap passes its record to onSelect, which createScreenPopup
     * supplies.
     */
    inner class ScreenNameItem(
        private val item: ScreenRecord,
        private val onSelect: ((ScreenRecord) -> Unit)? = null,
    ) : UiDataItem<ScreenRecord, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int {
            return R.layout.item_screen_name
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val checkItemView = holder.itemView.findViewById<CheckItemView>(R.id.check_item)
            checkItemView.setItemDesc(item.name)
            // Shows the option as checked only when the flag is exactly true.
            checkItemView.checked = item.checked == true
            holder.getView().setOnClickListener {
                onSelect?.invoke(item)
            }
        }
    }
}
