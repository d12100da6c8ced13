/*
 * Dialog fragment base whose chainable setters store cancel behaviour, a key listener and a
 * dismiss callback. onCreateDialog applies these values to the dialog it builds. The setters must
 * run before the dialog is created, because later calls only change fields and are not applied to
 * a dialog already built.
 */
package com.dallanex.common.ui.component

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dallanex.common.R

abstract class BaseDialogFragment(private val dialogStyle: Int) : DialogFragment(dialogStyle) {
    private var keyListener: DialogInterface.OnKeyListener? = null
    private var dismissCallback: (() -> Unit)? = null
    private var backCancelable = true
    private var canceledOnTouchOutside = true

    fun setBackCancelable(cancelable: Boolean): BaseDialogFragment {
        this.backCancelable = cancelable
        return this
    }

    fun setCanceledOnTouchOutside(canceled: Boolean): BaseDialogFragment {
        this.canceledOnTouchOutside = canceled
        return this
    }

    fun setDismissCallback(callback: (() -> Unit)?): BaseDialogFragment {
        this.dismissCallback = callback
        return this
    }

    fun setKeyListener(listener: DialogInterface.OnKeyListener?): BaseDialogFragment {
        this.keyListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.commonDialog)
        dialog.setCancelable(backCancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Transparent window background, so only the layout's own drawing shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set only when a listener was supplied; otherwise default key handling stays.
        keyListener?.let {
            dialog.setOnKeyListener(it)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismissal, on every dismiss, including one caused by
        // cancelling.
        dismissCallback?.invoke()
    }
}
