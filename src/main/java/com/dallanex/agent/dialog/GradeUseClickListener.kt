/*
 * Second-step confirm: after an 800 ms debounce it passes the tag's packCode and packType, plus
 * the dialog, to onGradeUseCallback, and does nothing if no callback was set.
 */
package com.dallanex.agent.dialog

import android.view.View
import app.bean.Tag
import kotlin.jvm.internal.Ref

class GradeUseClickListener(
    private val lastClick: Ref.LongRef,
    private val dialog: GiftGradeDialog,
    private val tag: Tag
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (delta >= 800) {
            dialog.onGradeUseCallback?.invoke(tag.packCode, tag.packType, dialog)
        }
    }
}
