/*
 * A TextView that always reports itself as focused. A marquee ellipsize can then scroll without
 * the view holding real focus.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView:AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
    /**
     * Returns true whatever the real focus state is.
     */
    override fun isFocused(): Boolean {
        return true;
    }
}
