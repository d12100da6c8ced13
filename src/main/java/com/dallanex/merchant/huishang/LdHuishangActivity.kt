/*
 * Shows the merchant's preferred-store list. Each time the screen resumes, it shows a loading
 * indicator, requests the list from HomeApi and sends the asynchronous result to onStoreListLoaded
 * or onStoreListError. A non-empty result becomes one StoreItem row per store. A null or empty
 * result clears the rows and opens a blocking tips dialog whose only exit is the confirm button,
 * which also closes this activity. Each row passes the store's customerNo in a Bundle to one of
 * three detail screens through Router.
 */
package com.dallanex.merchant.huishang

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import app.merchant.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.common.ui.component.AbsListActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.FontTextView
import com.dallanex.common.ui.view.ImageContentItemLayout
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityLdHuishangBinding
import app.common.Router
import app.common.ValidationUtils
import app.gateway.HomeApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.model.HuishangInfo

@Route(path = "/merchant/home/LdHuishangActivity")
class LdHuishangActivity : AbsListActivity() {

    override fun getToolbarTitle(): String = "优选商户"

    override fun getLayoutId(): Int = R.layout.activity_ld_huishang

    override val binding: ActivityLdHuishangBinding
        get() = super.binding as ActivityLdHuishangBinding

    /**
     * Pull-to-refresh is off, so the list reloads only through onResume.
     */
    override fun enableRefresh(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.emptyView.setText("无可操作的惠商商户")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a detail screen reloads the list and its
        // balances.
        fetchStores()
    }

    fun fetchStores() {
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(HomeApi::class.java)
            .findJhCustList()
            .enqueue(LambdaCallback(
                successListener = { onStoreListLoaded(this, it) },
                failureListener = { onStoreListError(this, it) }
            ))
    }

    /**
     * A null list goes straight to updateItems so the base list shows its empty state. Otherwise
     * each store is wrapped in a StoreItem, keeping the received order.
     */
    private fun showStores(datas: List<HuishangInfo>?) {
        if (datas == null) {
            updateItems(null)
            return
        }

        val sections = ArrayList<UiDataItem<*, UiViewHolder>>()

        for (item in datas) {
            sections.add(StoreItem(item))
        }

        updateItems(sections)
    }

    /**
     * The dialog blocks the user until confirmed: the cancel button is hidden, back and outside
     * touches do not cancel, and the key listener swallows every key. Tapping confirm, which
     * finishes the activity, is the only way out.
     */
    fun showEmptyDialog() {
        DialogFactory.showTipsDialog(
            this, "提示", "未找到可操作的惠商商户", Gravity.CENTER
        )
            .setCancelButton(View.GONE)
            .setConfirmButton("知道了", callback = { dlg -> onTipsConfirmed(this, dlg) })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener(DialogInterface.OnKeyListener { dlg, keyCode, event ->
                consumeKey(dlg, keyCode, event)
            })
    }

    /**
     * Binds one store row, where item is that row's HuishangInfo.
     */
    inner class StoreItem(val item: HuishangInfo) :
        UiDataItem<HuishangInfo, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int = R.layout.mer_item_hui_shang

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val titleView = holder.itemView.findViewById<FontTextView>(R.id.item_store_name)
            val githubImageItem = holder.itemView.findViewById<ImageContentItemLayout>(R.id.item_code_download)
            val addDeleteImageItem = holder.itemView.findViewById<ImageContentItemLayout>(R.id.item_settle_info)
            val selectableImageItem = holder.itemView.findViewById<ImageContentItemLayout>(R.id.item_wallet_info)
            titleView.text = item.customerName
            // The balance is formatted by ValidationUtils.formatMoney and suffixed with 元.
            selectableImageItem.setSubContent("${ValidationUtils.formatMoney(item.balance)}元")

            // All three click targets share this one Bundle, so each navigation carries only
            // customerNo.
            val param = Bundle()
            param.putString("customerNo", item.customerNo)

            // Each entry ignores a click that follows its previous click within 800 ms
            var lastDownloadClick = 0L
            githubImageItem.setOnClickListener {
                val now = System.currentTimeMillis()
                val elapsed = now - lastDownloadClick
                // The timestamp is stored before the check, so an ignored click also restarts the
                // window: clicks every 500 ms are all dropped after the first. The first click
                // passes because the timer starts at 0. These timers are local to this bind call,
                // so rebinding a row resets them.
                lastDownloadClick = System.currentTimeMillis()
                if (elapsed < 800L) return@setOnClickListener
                Router.navigate(this@LdHuishangActivity, "/merchant/huishang/HuiSQrcodeDownloadActivity", param)
            }

            var lastSettleClick = 0L
            addDeleteImageItem.setOnClickListener {
                val now = System.currentTimeMillis()
                val elapsed = now - lastSettleClick
                lastSettleClick = System.currentTimeMillis()
                if (elapsed < 800L) return@setOnClickListener
                Router.navigate(this@LdHuishangActivity, "/merchant/huishang/HuiSSettleInfoActivity", param)
            }

            var lastBalanceClick = 0L
            selectableImageItem.setOnClickListener {
                val now = System.currentTimeMillis()
                val elapsed = now - lastBalanceClick
                lastBalanceClick = System.currentTimeMillis()
                if (elapsed < 800L) return@setOnClickListener
                Router.navigate(this@LdHuishangActivity, "/merchant/huishang/HuiSBalanceActivity", param)
            }
        }
    }

    /**
     * The loading indicator is dismissed first. An empty list is handled like null: both clear the
     * rows and show the blocking dialog.
     */
    private fun onStoreListLoaded(activity: LdHuishangActivity, response: List<HuishangInfo>?) {
        ActivityUiHelper.dismissLoading(activity)
        if (response != null && !response.isNullOrEmpty()) {
            activity.showStores(response)
        } else {
            activity.showStores(null)
            activity.showEmptyDialog()
        }
    }

    /**
     * On failure the error is shown and the rows are cleared, but no dialog opens, so the user
     * stays on this screen.
     */
    private fun onStoreListError(activity: LdHuishangActivity, t: Throwable) {
        ActivityUiHelper.showError(activity, t)
        activity.showStores(null)
    }

    private fun onTipsConfirmed(activity: LdHuishangActivity, dlg: TipsContentDialog) {
        dlg.dismissAllowingStateLoss()
        activity.finish()
    }

    private fun consumeKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Returning true consumes every key, back included, while the dialog is showing.
        return true
    }
}
