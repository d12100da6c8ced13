/*
 * Shows a tip with an optional title, a content text and one OK button. The back key can close
 * this dialog, but a tap outside cannot. The text and the callback are stored by chainable setters
 * and applied once in onViewCreated, so they must be set before the view is created. Tapping OK
 * dismisses the dialog first and then runs the callback.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class MerToDoTipDialog : BaseDialogFragment(R.layout.dialog_mer_to_do_tip) {

    private var okButton: AppCompatButton? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null

    private var titleString: String? = null
    private var contentString: String? = null

    private var okCallback: (() -> Unit)? = null

    init {
        setBackCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    fun setDialogContent(content: String?): MerToDoTipDialog {
        contentString = content
        return this
    }

    fun setOkCallback(callback: () -> Unit): MerToDoTipDialog {
        okCallback = callback
        return this
    }

    fun setDialogTitle(title: String?): MerToDoTipDialog {
        titleString = title
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        okButton = view.findViewById(R.id.btn_ok)
        titleView = view.findViewById(R.id.tv_dialog_title)
        contentView = view.findViewById(R.id.content_tv)

        // A null or empty title leaves the layout's title in place, while content is applied even
        // when it is empty.
        titleString?.let {
            if(it.isNotEmpty()) {
                titleView?.text = it
            }
        }

        contentString?.let {
            contentView?.text = it
        }

        okButton?.setOnClickListener {
            dialog?.dismiss()
            // The callback runs only from the OK button, not when the back key closes the dialog.
            okCallback?.invoke()
        }
    }
}
