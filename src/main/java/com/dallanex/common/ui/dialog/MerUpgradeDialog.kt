/*
 * Shows an upgrade prompt built from the dialog_user_upgrade layout, with cancel, confirm and
 * success buttons. Confirm hands the dialog to the upgrade callback and does not dismiss it. The
 * cancel and success buttons both dismiss it. The constructor is protected, and this class sets
 * neither back-key nor outside-touch behaviour itself.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class MerUpgradeDialog protected constructor() : BaseDialogFragment(R.layout.dialog_user_upgrade) {

    private var upgradeCallback: ((MerUpgradeDialog) -> Unit)? = null

    /**
     * These view references are null until onViewCreated finds them.
     */
    private var cancelButton: AppCompatButton? = null
    private var confirmButton: AppCompatButton? = null
    private var successButton: AppCompatButton? = null
    private var titleView: TextView? = null

    private var descLayout: LinearLayout? = null
    private var successLayout: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_dialog_title)
        cancelButton = view.findViewById(R.id.btn_cancel)
        confirmButton = view.findViewById(R.id.btn_ok)
        successButton = view.findViewById(R.id.btn_succ_ok)

        descLayout = view.findViewById(R.id.ll_upgrade_desc)
        successLayout = view.findViewById(R.id.ll_upgrade_succ)

        // Confirm leaves the dialog open, so any following step, including dismissal, is up to the
        // callback; while the callback is null, the tap does nothing.
        confirmButton?.setOnClickListener {
            upgradeCallback?.invoke(this)
        }
        cancelButton?.setOnClickListener {
            dialog?.dismiss()
        }
        successButton?.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
