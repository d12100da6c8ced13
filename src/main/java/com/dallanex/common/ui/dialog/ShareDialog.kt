/*
 * Displays a bottom-anchored, full-width share sheet with three share targets and a cancel area.
 * bindViews wires each target to dismiss the dialog and then pass the dialog and a fixed tag
 * string (WX, PYQ or SAVE) to shareCallback. Window styling is applied in onStart, once the dialog
 * and its window exist.
 */
package com.dallanex.common.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.dallanex.common.R

class ShareDialog(
    private val shareCallback: ((ShareDialog, String) -> Unit)? = null
) : DialogFragment() {
    private var saveButton: ImageView? = null
    private var wxButton: ImageView? = null
    private var wxFriendButton: ImageView? = null
    private var cancelLayout: View? = null

    private fun bindViews(view: View?) {
        cancelLayout = view?.findViewById(R.id.cancel_ll)
        wxButton = view?.findViewById(R.id.img_share_wx)
        wxFriendButton = view?.findViewById(R.id.img_share_wx_friend)
        saveButton = view?.findViewById(R.id.img_share_save)

        // Cancel only dismisses and never calls shareCallback, so the caller gets no event for it.
        cancelLayout?.setOnClickListener {
            dismiss()
        }

        wxButton?.setOnClickListener {
            dismiss()
            shareCallback?.invoke(this@ShareDialog, "WX")
        }

        wxFriendButton?.setOnClickListener {
            dismiss()
            shareCallback?.invoke(this@ShareDialog, "PYQ")
        }

        saveButton?.setOnClickListener {
            dismiss()
            shareCallback?.invoke(this@ShareDialog, "SAVE")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back still closes the sheet, while a touch outside it does not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before the dialog's content view is set, so this
        // request cannot move to onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_share, container, false)

        bindViews(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        // onStart runs while the dialog is showing, so the dialog and its window are expected to
        // exist; the attributes are rewritten to pin the sheet to the bottom edge at full screen
        // width.
        val dialog = this.dialog!!
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.bottomDialog)
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        layoutParams.width = screenWidth
        window.attributes = layoutParams
    }
}
