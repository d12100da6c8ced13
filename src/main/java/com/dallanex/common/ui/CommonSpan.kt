/*
 * Builds a SpannableString from the read_privacy_and_agreement resource with two clickable ranges,
 * characters 2 to 7 and 9 to 16. Each range calls its own callback and is coloured with
 * color_d20f06. The TextView showing it needs a movement method such as LinkMovementMethod before
 * the clicks fire.
 */
package com.dallanex.common.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.dallanex.common.R

object CommonSpan {
    /**
     * 可点击的隐私政策和用户协议文本
     */
    fun getReadPrivacyAndAgreement(context: Context, onPrivacyClick: () -> Unit, onUserServiceClick: () -> Unit): SpannableString {
        val span = SpannableString(context.getString(R.string.read_privacy_and_agreement))
        // The offsets are fixed, so they match the intended words only while the string resource
        // keeps its current layout, and a text shorter than 17 characters makes setSpan throw
        // IndexOutOfBoundsException.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyClick()
            }

            // Uses the paint's link colour with no underline, and the ForegroundColorSpan added on
            // the same range below also sets a colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserServiceClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_d20f06)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_d20f06)), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }
}
