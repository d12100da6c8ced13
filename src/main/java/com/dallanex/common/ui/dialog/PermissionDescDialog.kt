/*
 * Builds a full-width, top-anchored dialog on a transparent background that shows a title and a
 * description, and that neither a back press nor an outside touch can close. The description is
 * supplied through setDesc before the dialog is shown. onCreateView inflates the layout and
 * bindViews copies the stored strings into it once, so a value set after the view exists does not
 * appear.
 */
package com.dallanex.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallanex.common.R

class PermissionDescDialog : DialogFragment() {
    private var title: String? = null
    private var desc: String? = null
    private lateinit var mTitleTv: TextView
    private lateinit var mDescTv: TextView

    private fun bindViews(view: View) {
        mTitleTv = view.findViewById(R.id.title_tv)
        mDescTv = view.findViewById(R.id.desc_tv)

        // A null value leaves whatever text the layout already defines in place.
        title?.let {
            mTitleTv.text = it
        }
        desc?.let {
            mDescTv.text = it
        }
    }

    fun setDesc(desc: String): PermissionDescDialog {
        this.desc = desc
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NO_TITLE, R.style.commonDialog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.TOP)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val layoutParams = window?.attributes
            val displayMetrics = requireContext().resources.displayMetrics
            // Forces the window width to the screen width in pixels, on top of the MATCH_PARENT
            // set just above.
            layoutParams?.width = displayMetrics.widthPixels
            window?.attributes = layoutParams
            // Returning true for KEYCODE_BACK consumes the back key, which backs up
            // setCancelable(false); every other key passes through unhandled.
            setOnKeyListener(DialogInterface.OnKeyListener { di, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return@OnKeyListener true
                }
                return@OnKeyListener false
            })
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_permission_desc, container, false)

        bindViews(view)

        return view
    }
}
