/*
 * First-step confirm, debounced to 800 ms: when a tag is already in use it slides to the second
 * step for a further confirmation; otherwise it sends packCode and packType to onGradeUseCallback
 * directly.
 */
package com.dallanex.agent.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.bean.Tag
import kotlin.jvm.internal.Ref

class UseGradeClickListener(
    private val lastClick: Ref.LongRef,
    private val dialog: GiftGradeDialog,
    private val tag: Tag,
    private val first: ConstraintLayout,
    private val sec: ConstraintLayout
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val delta = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (delta < 800) return

        // usingGift is the dialog's constructor val, so this choice is the same for every click.
        if (dialog.usingGift != null) {
            dialog.animateSlideOut(first, sec)
        } else {
            dialog.onGradeUseCallback?.invoke(tag.packCode, tag.packType, dialog)
        }
    }
}
