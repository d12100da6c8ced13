/*
 * Adapts a lambda into a ViewOutlineProvider; each getOutline call forwards the view and outline
 * to the callback.
 */
package com.dallanex.common.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CustomOutlineProvider(private val outlineCallBack: (view: View, outline: Outline) -> Unit) :
    ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = outlineCallBack(view, outline)
}
