// Stand-in for the base kit's ExtTextOverView: a refresh header that tells the pull state in text.
package com.tech.android.base.uikit.refresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

class ExtTextOverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExtOverView(context, attrs, defStyleAttr) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onStateChanged(state)
    }

    override fun onStateChanged(state: RefreshState) {
        textView.text = when (state) {
            RefreshState.STATE_INIT, RefreshState.STATE_VISIBLE -> "下拉刷新"
            RefreshState.STATE_OVER -> "释放立即刷新"
            RefreshState.STATE_REFRESH -> "正在刷新..."
        }
    }
}
