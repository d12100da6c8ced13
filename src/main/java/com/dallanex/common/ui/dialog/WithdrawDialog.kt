package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * Confirms a withdrawal before the pay password is asked: amount, fee, amount to arrive (its row
 * is hidden when none is given) and amount sent. Confirm closes the dialog and runs the confirm
 * listener; the close icon just closes it.
 */
class WithdrawDialog : BaseDialogFragment(R.layout.dialog_withdraw) {
    private var amount: String? = null
    private var fee: String? = null
    private var arriveAmount: String? = null
    private var remitAmount: String? = null
    private var onConfirm: ((WithdrawDialog) -> Unit)? = null

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv: ImageView = view.findViewById(R.id.close_iv)
        val confirmBtn: TextView = view.findViewById(R.id.confirm_btn)
        closeIv.setOnClickListener { dismissAllowingStateLoss() }
        confirmBtn.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke(this)
        }
        showPayInfo(view)
    }

    /** Values may be set before or after the dialog is shown. */
    fun setPayInfo(amount: String?, fee: String?, arriveAmount: String?, remitAmount: String?): WithdrawDialog {
        this.amount = amount
        this.fee = fee
        this.arriveAmount = arriveAmount
        this.remitAmount = remitAmount
        view?.let { showPayInfo(it) }
        return this
    }

    fun setOnConfirmListener(listener: ((WithdrawDialog) -> Unit)?): WithdrawDialog {
        onConfirm = listener
        return this
    }

    private fun showPayInfo(view: View) {
        view.findViewById<TextView>(R.id.withdraw_amount_tv).text = yuan(amount)
        view.findViewById<TextView>(R.id.service_amount_tv).text = yuan(fee)
        view.findViewById<TextView>(R.id.result_amount_tv).text = yuan(remitAmount)
        val arriveTv = view.findViewById<TextView>(R.id.activity_amount_tv)
        arriveTv.text = yuan(arriveAmount)
        (arriveTv.parent as View).visibility = if (arriveAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun yuan(value: String?): String = if (value.isNullOrEmpty()) "" else "${value}元"
}
