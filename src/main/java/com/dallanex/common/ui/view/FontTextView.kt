package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dallanex.common.utils.Fonts

/**
 * TextView in the app's number font (DIN Alternate Bold from Fonts). The style the layout asks
 * for, such as bold, is kept. Without the font file in the assets the default face stays.
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val font = try {
            Fonts.DINAlternateBold(context)
        } catch (e: RuntimeException) {
            null
        }
        if (font != null) {
            setTypeface(font, typeface?.style ?: Typeface.NORMAL)
        }
    }
}
