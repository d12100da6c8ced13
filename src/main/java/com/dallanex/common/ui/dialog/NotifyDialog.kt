/*
 * Shows a notice dialog that displays either a remote image or a text message, and it can only be
 * closed through its close icon. Callers use the chainable setContent and setCallback before the
 * dialog is shown, because onViewCreated reads those fields once when the view is built. Pressing
 * close dismisses the dialog and then runs the callback.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.loadCroppedImage

class NotifyDialog : BaseDialogFragment(R.layout.dialog_notify) {
    private var content: String? = null
    private var imageUrl: String? = null
    private var callback: (() -> Unit)? = null

    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setCallback(callback: () -> Unit): NotifyDialog {
        this.callback = callback
        return this
    }

    fun setContent(content: String?, imageUrl: String?): NotifyDialog {
        this.content = content
        this.imageUrl = imageUrl
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv: ImageView = view.findViewById(R.id.iv_dialog_close)
        val contentTv: TextView = view.findViewById(R.id.tv_notify_content)
        val tipsLayout: ConstraintLayout = view.findViewById(R.id.cl_notify_tips)
        val noticeImg: ImageView = view.findViewById(R.id.notice_img)

        // A null, empty or whitespace-only imageUrl selects the text branch, so setContent("Hi", "
        // ") shows the text and hides the image.
        if (imageUrl.isNullOrBlank()) {
            noticeImg.visibility = View.GONE
            tipsLayout.visibility = View.VISIBLE
            contentTv.text = content
        } else {
            tipsLayout.visibility = View.GONE
            noticeImg.visibility = View.VISIBLE
            // The non-null assertion holds because the blank check above has already ruled out
            // null; the call passes 8dp converted to pixels for the current resources, along with
            // a drawable resource.
            noticeImg.loadCroppedImage(imageUrl!!, DisplayUtil.dp2px(8f, resources), R.drawable.common_notice_img_default)
        }

        closeIv.setOnClickListener {
            this.dialog?.dismiss()
            callback?.invoke()
        }
    }
}
