/*
 * Shows a fixed-content dialog whose only action, the OK button, dismisses it. The back key and
 * taps outside are both disabled, so that button is the user's only way to close the dialog.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class MerIsYkDialog : BaseDialogFragment(R.layout.dialog_mer_is_yk) {
    init {
        setBackCancelable(false)

        setCanceledOnTouchOutside(false)
    }

    private var okButton: AppCompatButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is kept in a field; when the view is null, no listener is set.
        okButton = view.findViewById(R.id.btn_ok)

        okButton?.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
