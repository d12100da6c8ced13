/*
 * Shows a modal dialog with fixed content and a single confirm button that dismisses it. Neither
 * the back key nor a tap outside closes the dialog.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class MerUpgradeDescDialog : BaseDialogFragment(R.layout.dialog_user_upgrade_desc) {

    init {
        //不支持返回键关闭对话框
        setBackCancelable(false)

        //不支持点击空白部分关闭对话框
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmButton = view.findViewById<AppCompatButton>(R.id.btn_ok)
        // When the fragment has no dialog, the null-safe call makes the click do nothing.
        confirmButton.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
