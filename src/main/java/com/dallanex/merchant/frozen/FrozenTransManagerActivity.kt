/*
 * Lists the merchants returned by queryCustList, with their name, POS serial, origin and
 * per-status counts, and opens FrozenTransListActivity for a tapped merchant. onCreate hides the
 * empty view and calls loadMerchants once. The list is not loaded again, because pull-to-refresh
 * is off and no load-more action is set. Each MerchantItem binds one FrozenMerchantInfo and, on
 * click, forwards its customerNo as the "customerNo" extra that the list screen injects into its
 * own field.
 */
package com.dallanex.merchant.frozen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityFrozenTransManagerBinding
import app.common.Router
import app.gateway.FrozenApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.FrozenMerchantInfo

@Route(path = "/frozen/FrozenTransManagerActivity")
class FrozenTransManagerActivity : AbsListActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_frozen_trans_manager
    }

    override fun getToolbarTitle(): String {
        return "冻结交易管理"
    }

    override val binding: ActivityFrozenTransManagerBinding
        get() = super.binding as ActivityFrozenTransManagerBinding

    /**
     * Row for one merchant; the count fields are shown as text exactly as the API returns them,
     * with no formatting.
     */
    inner class MerchantItem(item: FrozenMerchantInfo) : UiDataItem<FrozenMerchantInfo?, UiViewHolder>(
        item
    ) {

        val merchant: FrozenMerchantInfo = item

        override fun getItemLayoutRes(): Int {
            return R.layout.item_merchant_frozen_trans
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val itemMerchantName =
                holder.itemView.findViewById<TextView>(R.id.item_merchant_name)
            val itemMerchantSn =
                holder.itemView.findViewById<TextView>(R.id.item_merchant_sn)
            val itemWaitOperationCount =
                holder.itemView.findViewById<TextView>(R.id.item_wait_operation_count)
            val itemWaitAuditCount =
                holder.itemView.findViewById<TextView>(R.id.item_wait_auditing_count)
            val itemAuditSuccessCount =
                holder.itemView.findViewById<TextView>(R.id.item_audit_success_count)
            val itemFailedSuccessCount =
                holder.itemView.findViewById<TextView>(R.id.item_audit_failed_count)
            val itemMerchantOrigin = holder.itemView.findViewById<TextView>(R.id.item_merchant_origin)

            itemMerchantName.text = merchant.fullName
            itemMerchantSn.text = merchant.posSn
            itemWaitOperationCount.text = merchant.pendingCount
            itemWaitAuditCount.text = merchant.auditingCount
            itemAuditSuccessCount.text = merchant.successCount
            itemFailedSuccessCount.text = merchant.auditRejectCount
            itemMerchantOrigin.text = merchant.originName


            // Merchants whose origin is "LD" get their own origin badge background and all others
            // get the default one. Both branches assign it because row views are reused.
            if ("LD" == merchant.origin) {
                itemMerchantOrigin.background =
                    this@FrozenTransManagerActivity.resources.getDrawable(R.drawable.mer_origin_ld_bg)
            } else {
                itemMerchantOrigin.background =
                    this@FrozenTransManagerActivity.resources.getDrawable(R.drawable.mer_origin_def_bg)
            }

            // Clicks within 800 ms of the previous one are ignored
            var lastClickTime: Long = 0
            // Same 800 ms double-tap guard as in FrozenTransListActivity, with the window
            // restarting each time the row is bound. No request code is passed, so this screen
            // gets no result back and does not reload when the list screen closes.
            holder.itemView.setOnClickListener { view: View? ->
                val t = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (t < 800L) {
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("customerNo", merchant.customerNo)
                Router.navigate(this@FrozenTransManagerActivity, "/frozen/FrozenTransListActivity", bundle)
            }
        }

    }

    /**
     * No pull-to-refresh; the merchant list is loaded only when the activity is created.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.emptyView.visibility = View.GONE

        loadMerchants()
    }

    /**
     * Shows the loading overlay for the whole request. A null or empty response leaves items null,
     * so updateItems receives null rather than an empty list. A failure also passes null and shows
     * the error.
     */
    private fun loadMerchants() {
        ActivityUiHelper.showLoading(this)
        val service = ApiClient.createService(FrozenApi::class.java)
        service.queryCustList().enqueue(LambdaCallback({ response: List<FrozenMerchantInfo>? ->
            ActivityUiHelper.dismissLoading(this)
            var items: MutableList<UiDataItem<*, *>>? = null
            if (response != null && response.isNotEmpty()) {
                items = ArrayList<UiDataItem<*, *>>()
                for (merchant in response) {
                    items.add(MerchantItem(merchant))
                }
            }
            updateItems(items)
        }, { error: Throwable ->
            updateItems(null)
            ActivityUiHelper.showError(this, error)
        }))
    }
}
