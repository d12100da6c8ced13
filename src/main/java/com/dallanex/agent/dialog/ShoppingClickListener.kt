/*
 * Forwards a shopping tap, at most once per 800 ms of quiet, to onShoppingCallback with the dialog
 * so the caller can close it.
 */
package com.dallanex.agent.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class ShoppingClickListener(
    private val lastClick: Ref.LongRef,
    private val dialog: GiftGradeDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (delta >= 800) {
            dialog.onShoppingCallback?.invoke(dialog)
        }
    }
}
