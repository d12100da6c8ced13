/*
 * Shows a work order's tip message in a dialog that back presses and outside touches cannot close.
 * Only the close icon or the primary button dismisses it. The primary button first runs the
 * openOrderManager callback and then dismisses.
 */
package com.dallanex.agent.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallanex.agent.http.model.WorkOrder
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * A null content shows an empty message. openOrderManager defaults to a no-op, so the primary
 * button then only closes the dialog.
 */
class WorkOrderDialog(
    private val content: WorkOrder? = null,
    val openOrderManager: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_work_order) {

    companion object {
        private fun dismissDialog(dialog: WorkOrderDialog, view: View) {
            // Dismisses through the fragment's underlying dialog and does nothing when that dialog
            // is null.
            dialog.dialog?.dismiss()
        }
    }

    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.work_order_title)
        val contentView = view.findViewById<TextView>(R.id.work_order_content)
        val closeButton = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val primaryButton = view.findViewById<TextView>(R.id.go_operation)
        closeButton.setOnClickListener {
            dismissDialog(this, it)
        }
        // Clicks within 800 ms of the previous one are ignored
        var lastClick = 0L
        primaryButton.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // The first click always passes because lastClick starts at 0. Ignored clicks also reset
            // lastClick, so steady taps under 800 ms apart stay ignored.
            val elapsed = nowTime - lastClick
            lastClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            // The callback runs before dismissal, so it still sees the dialog showing.
            openOrderManager.invoke()
            dialog?.dismiss()
        }
        // Both a null content and a null tipMsg give an empty string.
        contentView.text = content?.tipMsg ?: ""
    }

}
