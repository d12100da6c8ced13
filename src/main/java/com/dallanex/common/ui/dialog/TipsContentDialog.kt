/*
 * Builds a configurable tip dialog with a title, a main message, an optional second message, and
 * cancel and confirm buttons. The chainable setters only store values in fields, and onViewCreated
 * applies them once to the inflated views, so all setup must happen before the view is created.
 * Text left null or empty keeps the layout's own text, and a button with no callback simply
 * dismisses the dialog.
 */
package com.dallanex.common.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class TipsContentDialog : BaseDialogFragment(R.layout.dialog_tips) {
    private var titleVisibility: Int = View.VISIBLE
    private var title: String? = null
    /**
     * Three-way rule: -1 keeps the layout's title color, null applies a fixed color, and any other
     * value is used as the color int.
     */
    private var titleColor: Int? = -1

    private var confirmText: String? = null
    private var confirmVisibility: Int = View.VISIBLE
    private var onConfirmCallback: ((TipsContentDialog) -> Unit)? = null

    private var cancelText: String? = null
    private var cancelVisibility: Int = View.VISIBLE
    private var onCancelCallback: ((TipsContentDialog) -> Unit)? = null

    private var content: String? = null
    /**
     * A value of -1 keeps the layout's content color; setContentStyle passes -1 when no color is
     * given.
     */
    private var contentColor: Int = -1
    private var contentGravity: Int = Gravity.START
    private var contentVisibility: Int = View.VISIBLE

    private var contentSec: String? = null
    private var contentSecColor: Int? = null
    /**
     * This visibility is applied only when contentSec is non-empty; otherwise the layout's own
     * visibility for the second message stands.
     */
    private var contentSecVisibility: Int = View.GONE
    /**
     * Horizontal padding in pixels for the confirm button; only values above 0 are applied, so -1
     * and 0 both keep the layout padding.
     */
    private var confirmPadding: Int = -1


    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelBtn: TextView = view.findViewById(R.id.btn_cancel)
        val okBtn: TextView = view.findViewById(R.id.btn_ok)
        val titleTv: TextView = view.findViewById(R.id.tv_dialog_title)
        val contentTv: TextView = view.findViewById(R.id.tv_dialog_content)
        val contentSecTv: TextView = view.findViewById(R.id.tv_dialog_content_sec)

        if (titleColor == -1) {

        } else {
            if (titleColor == null) {
                titleTv.setTextColor(Color.parseColor("#333"))
            } else {
                titleTv.setTextColor(titleColor!!)
            }
        }
        if (!title.isNullOrEmpty()) {
            titleTv.text = title
        }
        titleTv.visibility = titleVisibility

        if (!content.isNullOrEmpty()) {
            contentTv.text = content
        }
        if (contentColor != -1) {
            contentTv.setTextColor(contentColor)
        }
        contentTv.visibility = contentVisibility
        contentTv.gravity = contentGravity


        // Text, color and visibility of the second message are applied together and only for
        // non-empty text. The color must then be non-null because it is asserted here; the default
        // in setContentSec provides a non-null color.
        if (!contentSec.isNullOrEmpty()) {
            contentSecTv.text = contentSec
            contentSecTv.setTextColor(contentSecColor!!)
            contentSecTv.visibility = contentSecVisibility
        }

        if (!cancelText.isNullOrEmpty()) {
            cancelBtn.text = cancelText
        }
        // Without a callback, the button dismisses the dialog itself; with one, dismissing is left
        // to the callback, which receives this dialog.
        if (onCancelCallback == null) {
            cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
        } else {
            cancelBtn.setOnClickListener { onCancelCallback!!.invoke(this) }
        }
        cancelBtn.visibility = cancelVisibility

        if (!confirmText.isNullOrEmpty()) {
            okBtn.text = confirmText
        }
        if (onConfirmCallback == null) {
            okBtn.setOnClickListener { dismissAllowingStateLoss() }
        } else {
            okBtn.setOnClickListener { onConfirmCallback!!.invoke(this) }
        }
        if (confirmPadding > 0) {
            okBtn.setPadding(confirmPadding, 0, confirmPadding, 0)
        }
        okBtn.visibility = confirmVisibility
    }

    /**
     * Every parameter overwrites its field, so a call with only content resets gravity to START,
     * visibility to VISIBLE and color to -1, even if an earlier call set them.
     */
    fun setContentStyle(
        content: String? = "",
        gravity: Int = Gravity.START,
        visibility: Int = View.VISIBLE,
        color: Int = -1,
    ): TipsContentDialog {
        this.content = content
        this.contentGravity = gravity
        this.contentVisibility = visibility
        this.contentColor = color
        return this
    }

    /**
     * Passing only text gives the fixed default color and VISIBLE; the default empty text leaves
     * the second message unapplied.
     */
    fun setContentSec(
        contentSec: String? = "",
        color: Int? = Color.parseColor("#333333"),
        visibility: Int = View.VISIBLE,
    ): TipsContentDialog {
        this.contentSec = contentSec
        this.contentSecColor = color
        this.contentSecVisibility = visibility
        return this
    }

    fun setTitle(title: String, visibility: Int = View.VISIBLE): TipsContentDialog {
        this.title = title
        this.titleVisibility = visibility
        return this
    }

    fun setConfirmButton(
        txt: String? = "确定",
        visibility: Int = View.VISIBLE,
        callback: ((TipsContentDialog) -> Unit)? = null,
        padding: Int = -1
    ): TipsContentDialog {
        this.confirmVisibility = visibility
        this.onConfirmCallback = callback
        confirmText = txt
        // A padding of -1 leaves any earlier confirmPadding untouched, unlike the other arguments,
        // which always overwrite their fields.
        if (padding > -1) {
            confirmPadding = padding
        }
        return this
    }

    fun setCancelButton(
        visibility: Int = View.VISIBLE,
        callback: ((TipsContentDialog) -> Unit)? = null

    ): TipsContentDialog {
        this.cancelVisibility = visibility
        this.onCancelCallback = callback
        return this
    }

}
