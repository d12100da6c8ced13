/*
 * Presents an agreement prompt whose text holds two tappable links, plus cancel and confirm
 * buttons; outside touch and back are turned off. Tapping a link reports a fixed key,
 * PRIVACY_AGREEMENT or USER_SERVICE_AGREEMENT, to linkListener. Each button passes the dialog
 * itself to the matching callback, and the buttons never dismiss on their own, so closing is up to
 * the callbacks.
 */
package com.dallanex.common.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class ProtocolDialog(
    private val onCancelCallback: ((ProtocolDialog) -> Unit)? = null,
    private val onConfirmCallback: ((ProtocolDialog) -> Unit)? = null,
    val linkListener: ((String) -> Unit)? = null
) : BaseDialogFragment(R.layout.dialog_protocol) {

    init {
        setCanceledOnTouchOutside(false)
        setBackCancelable(false)
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val readProtocolTv: TextView = view.findViewById(R.id.tv_read_protocol)
        val cancelBtn: TextView = view.findViewById(R.id.btn_cancel)
        val okBtn: TextView = view.findViewById(R.id.btn_ok)
        val protocol = SpannableString(getString(R.string.text_protocol_read_tip))
        // Offsets 7 to 13 (end exclusive, so six characters) and 14 to 22 (eight characters) index
        // into the text_protocol_read_tip string, so editing or translating that string means
        // moving these ranges. An end beyond the string length makes setSpan throw.
        protocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@ProtocolDialog.linkListener?.invoke("PRIVACY_AGREEMENT")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link color and removes the default underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@ProtocolDialog.linkListener?.invoke("USER_SERVICE_AGREEMENT")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 标记为高亮色字体
        protocol.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_f23939)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_f23939)), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        readProtocolTv.text = protocol
        // LinkMovementMethod is what routes taps to the ClickableSpan handlers; without it the
        // links would not respond.
        readProtocolTv.movementMethod = LinkMovementMethod.getInstance()
        cancelBtn.setOnClickListener {
            onCancelCallback?.invoke(this)
        }
        okBtn.setOnClickListener {
            onConfirmCallback?.invoke(this)
        }
    }
}
