package com.dallanex.common.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * Bottom sheet: take a photo, pick one from the gallery, or cancel. Each choice goes to the
 * callback, which closes the sheet; back or a tap outside counts as cancel. Without a callback a
 * choice just closes the sheet.
 */
class PhotoChooseDialog : BaseDialogFragment(R.layout.dialog_photo_choose) {

    interface Callback {
        fun onCamera(dialog: PhotoChooseDialog?)

        fun onGallery(dialog: PhotoChooseDialog?)

        fun onCancel(dialog: PhotoChooseDialog?)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?): PhotoChooseDialog {
        this.callback = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            callback?.onCamera(this) ?: dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_album).setOnClickListener {
            callback?.onGallery(this) ?: dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback?.onCancel(this) ?: dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onCancel(this)
    }

    /** The sheet sits at the bottom and spans the screen's width. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.bottomDialog)
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
