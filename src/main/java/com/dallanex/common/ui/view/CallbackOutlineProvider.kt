/*
 * Wraps a lambda as a ViewOutlineProvider, so every outline request goes unchanged to that
 * callback.
 */
package com.dallanex.common.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CallbackOutlineProvider(
    private val outlineCallBack: (View, Outline) -> Unit
) : ViewOutlineProvider() {

    override fun getOutline(v: View, outline: Outline) {
        outlineCallBack.invoke(v, outline)
    }
}
