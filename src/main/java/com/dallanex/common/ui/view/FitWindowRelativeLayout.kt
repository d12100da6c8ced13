/*
 * RelativeLayout that, when fitting system windows, applies only the bottom system inset and drops
 * the left, top and right ones.
 */
package com.dallanex.common.ui.view

import android.view.WindowInsets

class FitWindowRelativeLayout @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Both this legacy Rect path and onApplyWindowInsets zero the same three sides; a null Rect
     * passes through untouched.
     */
    override fun fitSystemWindows(insets: android.graphics.Rect?): Boolean {
        insets?.let {
            it.left = 0
        }
        insets?.let {
            it.top = 0
        }
        insets?.let {
            it.right = 0
        }
        return super.fitSystemWindows(insets)
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        val windowInsets =
            insets?.replaceSystemWindowInsets(
                0,
                0,
                0,
            insets.systemWindowInsetBottom)
        return super.onApplyWindowInsets(windowInsets)
    }


}
