/*
 * Shows a modal captcha dialog and reports the outcome through the callback passed to the
 * constructor; the default callback just dismisses. The close icon dismisses with the same 800 ms
 * click debounce and does not call the callback. The captcha listener resets the captcha on each
 * failure. On close it dismisses and reports false. On success it reports true without dismissing,
 * leaving dismissal to the callback.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.android.ui.captcha.Captcha
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * @Description 图片验证弹窗
 */
class ImageVerifyDialog(private val callback: (ImageVerifyDialog, Boolean) -> Unit = { dialog, _ -> dialog.dismissAllowingStateLoss() }) :
    BaseDialogFragment(R.layout.dialog_image_verify) {

    init {
        //不支持返回键关闭对话框
        setBackCancelable(false)

        //不支持点击空白部分关闭对话框
        setCanceledOnTouchOutside(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView = view.findViewById<ImageView>(R.id.dialog_close)
        val captcha = view.findViewById<Captcha>(R.id.captCha)
        closeView.setOnClickListener(
            object : View.OnClickListener {
                // Starts at 0 so the first tap always closes; any tap within 800 ms of the
                // previous one is ignored.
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

        // The captcha lookup is treated as nullable, so a layout without it gets no listener and
        // never reports a result.
        captcha?.setCaptchaListener(object : Captcha.CaptchaListener {
            override fun onFail(failCount: Int): String {
                // Resetting after each failure lets the user retry, with no limit on attempts; the
                // returned strings go back to the captcha.
                captcha.reset()
                return "验证失败"
            }

            override fun onClose(): String {
                dismissAllowingStateLoss()
                // The dialog is dismissed before the callback receives false.
                getCallback().invoke(this@ImageVerifyDialog, false)
                return "可以走了"
            }

            override fun onSuccess(time: Long): String {
                getCallback().invoke(this@ImageVerifyDialog, true)
                return "验证通过"
            }
        })
    }

    fun getCallback(): (ImageVerifyDialog, Boolean) -> Unit {
        return callback
    }
}
