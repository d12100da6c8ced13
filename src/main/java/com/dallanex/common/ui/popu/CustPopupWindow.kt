/*
 * Abstract PopupWindow that, while being constructed, inflates the subclass layout, passes it to
 * initView, and then sets size, focus, a transparent background and a dismiss hook. This runs in
 * the base init block, so the subclass's abstract getters and initView run before the subclass's
 * own fields are initialised.
 */
package com.dallanex.common.ui.popu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

abstract class CustPopupWindow(context: Context) : PopupWindow(context) {

    private var onDismissListener: (() -> Unit)? = null

    val getBackGroundDrawable: Drawable = ColorDrawable(0x00000000)

    private var mPopView: View? = null

    abstract val getLayoutId: Int

    abstract val popuWidth: Int

    abstract val popuHeight: Int

    init {
        init(context)
    }

    private fun init(context: Context) {
        mPopView = LayoutInflater.from(context).inflate(getLayoutId, null)
        initView(mPopView!!)
        setPopupWindow()
    }

    open fun initView(popView: View) {
    }

    private fun setPopupWindow() {
        contentView = mPopView
        width = popuWidth
        height = popuHeight
        isFocusable = true
        setBackgroundDrawable(getBackGroundDrawable)
        // The platform listener reads the stored callback on each dismiss, so a callback set later
        // still takes effect.
        setOnDismissListener {
            onDismissListener?.invoke()
        }
    }

    /**
     * Returns this so calls can be chained; passing null clears the callback.
     */
    open fun setOnDismissCallBack(onDismissListener: (() -> Unit)? = null): CustPopupWindow {
        this.onDismissListener = onDismissListener
        return this
    }
}
