/*
 * Shows a modal dialog with an optional image, a title and up to two buttons. The setters store
 * settings in fields and return the dialog for chaining. onViewCreated reads those fields once, so
 * the setters must run before the view is created. Each button gets its own listener that ignores
 * a click arriving within 800 ms of the previous click. A button with no callback dismisses the
 * dialog; a button with a callback calls it and leaves dismissing to that callback.
 */
package com.dallanex.common.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * @Description 包含图片的弹窗
 */
class ImageContentDialog : BaseDialogFragment(R.layout.dialog_image) {

    init {
        //不支持返回键关闭对话框
        setBackCancelable(false)

        //不支持点击空白部分关闭对话框
        setCanceledOnTouchOutside(false)
    }

    /**
     * When this stays null or empty, the title view keeps whatever text the layout gives it.
     */
    private var titleText: String? = null
    /**
     * Null until setOkButton runs; onViewCreated assigns it to the button either way, so without
     * that call the button shows no text.
     */
    private var okText: String? = null
    private var imageDrawable: Drawable? = null
    /**
     * These hold View visibility constants such as VISIBLE or GONE and are applied unchanged; all
     * start as VISIBLE.
     */
    private var titleVisibility = View.VISIBLE
    private var cancelVisibility = View.VISIBLE
    private var okVisibility = View.VISIBLE
    private var imageVisibility = View.VISIBLE

    private var cancelCallback: ((ImageContentDialog) -> Unit)? = null

    /**
     * Passing no callback keeps the default behaviour, where the cancel button dismisses the
     * dialog.
     */
    fun setCancelButton(
        visibility: Int = View.VISIBLE,
        callback: ((ImageContentDialog) -> Unit)? = null,
    ): ImageContentDialog {
        cancelVisibility = visibility
        cancelCallback = callback
        return this
    }

    fun setTitle(title: String, visibility: Int = View.VISIBLE): ImageContentDialog {
        titleText = title
        titleVisibility = visibility
        return this
    }

    fun setImage(imgRes: Drawable, visibility: Int = View.VISIBLE): ImageContentDialog {
        imageDrawable = imgRes
        imageVisibility = visibility
        return this
    }

    private var okCallback: ((ImageContentDialog) -> Unit)? = null

    /**
     * The label defaults to the same "确定" text when none is given.
     */
    fun setOkButton(
        okContent: String = "确定",
        visibility: Int = View.VISIBLE,
        callback: ((ImageContentDialog) -> Unit)? = null,
    ): ImageContentDialog {
        okVisibility = visibility
        okCallback = callback
        okText = okContent
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelBtn = view.findViewById<AppCompatButton>(R.id.btn_cancel)
        val okBtn = view.findViewById<AppCompatButton>(R.id.btn_ok)
        val imgView = view.findViewById<ImageView>(R.id.iv_dialog_img)
        val titleView = view.findViewById<TextView>(R.id.tv_dialog_content)
        // A null drawable clears the image view.
        imgView.setImageDrawable(imageDrawable)
        imgView.visibility = imageVisibility
        // An empty title is skipped so the layout text is not wiped.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.text = titleText
        }
        titleView.visibility = titleVisibility
        // The branch is chosen once, when the view is created, so setting a callback later has no
        // effect on a listener that is already set.
        if (cancelCallback == null) {
            cancelBtn.setOnClickListener(
                object : View.OnClickListener {
                    // Starts at 0, so the first click always passes the 800 ms check, because the
                    // elapsed time equals the current epoch time.
                    private var lastClickTime: Long = 0

                    override fun onClick(v: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val elapsedTime = currentClickTime - lastClickTime
                        // The timestamp is updated on every click, including ignored ones, so
                        // steady tapping keeps the lockout going: clicks 500 ms apart after the
                        // first are all ignored.
                        lastClickTime = System.currentTimeMillis()

                        if (elapsedTime >= 800) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            )
        } else {
            cancelBtn.setOnClickListener(
                object : View.OnClickListener {
                    private var lastClickTime: Long = 0
                    override fun onClick(v: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val elapsedTime = currentClickTime - lastClickTime
                        lastClickTime = System.currentTimeMillis()

                        if (elapsedTime >= 800) {
                            // The dialog stays open unless the callback dismisses it.
                            cancelCallback!!.invoke(this@ImageContentDialog)
                        }
                    }
                }
            )
        }
        // Visibility is applied after the listener is set, so a hidden button still has a
        // listener.
        cancelBtn.visibility = cancelVisibility
        okBtn.text = okText
        if (okCallback == null) {
            okBtn.setOnClickListener(
                object : View.OnClickListener {
                    private var lastClickTime: Long = 0
                    override fun onClick(v: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val elapsedTime = currentClickTime - lastClickTime
                        lastClickTime = System.currentTimeMillis()

                        if (elapsedTime >= 800) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            )
        } else {
            okBtn.setOnClickListener(
                object : View.OnClickListener {
                    private var lastClickTime: Long = 0
                    override fun onClick(v: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val elapsedTime = currentClickTime - lastClickTime
                        lastClickTime = System.currentTimeMillis()

                        if (elapsedTime >= 800) {
                            // As with cancel, dismissal is left to the OK callback.
                            okCallback!!.invoke(this@ImageContentDialog)
                        }
                    }
                }
            )
        }
        okBtn.visibility = okVisibility
    }
}
