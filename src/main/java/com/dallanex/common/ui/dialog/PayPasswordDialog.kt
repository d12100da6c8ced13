package com.dallanex.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.keyboard.SecurityKeyBoard
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.PayPsdInputView

/**
 * Bottom sheet asking for the 6-digit pay password on the in-page number pad. Typing the last
 * digit hands the dialog and the password to the listener. The dialog stays open: the caller
 * dismisses it, or shows the server's refusal with showErrorMessage, which clears the input for
 * another try.
 */
class PayPasswordDialog : BaseDialogFragment(R.layout.dialog_pay_password) {
    private var onPasswordComplete: ((PayPasswordDialog, String) -> Unit)? = null
    private var passwordView: PayPsdInputView? = null
    private var tipView: TextView? = null

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv: ImageView = view.findViewById(R.id.close_iv)
        val input: PayPsdInputView = view.findViewById(R.id.password_tv)
        val keyboard: SecurityKeyBoard = view.findViewById(R.id.keyboard)
        tipView = view.findViewById(R.id.tip_tv)
        passwordView = input

        closeIv.setOnClickListener { dismissAllowingStateLoss() }
        keyboard.attachTo(input)
        input.onInputComplete = { password ->
            tipView?.visibility = View.GONE
            onPasswordComplete?.invoke(this, password)
        }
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

    fun setOnPasswordComplete(listener: ((PayPasswordDialog, String) -> Unit)?): PayPasswordDialog {
        onPasswordComplete = listener
        return this
    }

    /** Shows [message] above the keypad and empties the input. */
    fun showErrorMessage(message: String?) {
        tipView?.let {
            it.text = message
            it.visibility = View.VISIBLE
        }
        passwordView?.text?.clear()
    }
}
