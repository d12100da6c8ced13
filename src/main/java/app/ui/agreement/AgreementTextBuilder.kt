/*
 * Turns the R.string.read_privacy_and_agreement resource into styled text with two clickable,
 * colored titles, each firing its own callback. The click spans take the paint's link color and
 * drop the underline, and separate color spans also tint the same two ranges.
 */
package app.ui.agreement

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dallanex.common.R

object AgreementTextBuilder {
    // Fixed character ranges of the two clickable titles within the resource string
    fun buildAgreementText(
        context: Context,
        onPrivacyClick: () -> Unit,
        onUserServiceClick: () -> Unit
    ): SpannableString = SpannableString(
        context.getString(R.string.read_privacy_and_agreement)
    ).apply {
        // Ends are exclusive, so 2..8 covers the six characters at indices 2 to 7 and 9..17 the
        // eight at 9 to 16; the resource text must be at least 17 characters long or setSpan
        // throws.
        setSpan(PrivacyClickSpan(onPrivacyClick), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ServiceClickSpan(onUserServiceClick), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_d20f06)),
            2,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_d20f06)),
            9,
            17,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private class PrivacyClickSpan(private val onPrivacyClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onPrivacyClick.invoke()
        }

        /**
         * Overrides without calling super, so the default ClickableSpan underline is never drawn
         * and the color comes only from the paint's linkColor.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    private class ServiceClickSpan(private val onUserServiceClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onUserServiceClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
