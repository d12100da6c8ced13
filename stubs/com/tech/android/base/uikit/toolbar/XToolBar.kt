// Stand-in for the base kit's XToolBar: a title bar with a back action, a centred title and a right-hand text or image action.
package com.tech.android.base.uikit.toolbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tech.android.base.uikit.utils.DisplayUtil

/**
 * The title can be given in XML with `android:title`. Without a back callback, the back action
 * behaves like the system back key of the hosting activity.
 */
class XToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)
    private val subTitleView = TextView(context)
    private val subImageView = ImageView(context)
    private var actionBackEnable = true
    private var backCallback: ((View) -> Unit)? = null
    private var subTitleCallback: ((View) -> Unit)? = null
    private var subImageCallback: ((View) -> Unit)? = null

    init {
        minimumHeight = dp(44f)
        val side = dp(44f)
        val padding = dp(12f)

        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        backView.setColorFilter(Color.parseColor("#333333"))
        backView.setPadding(padding, padding, padding, padding)
        backView.setOnClickListener { v -> onBack(v) }
        addView(backView, LayoutParams(side, side, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            marginStart = side
            marginEnd = side
        })

        subTitleView.setTextColor(Color.parseColor("#333333"))
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        subTitleView.gravity = Gravity.CENTER_VERTICAL
        subTitleView.setPadding(padding, 0, padding, 0)
        subTitleView.visibility = View.GONE
        subTitleView.setOnClickListener { v -> subTitleCallback?.invoke(v) }
        addView(subTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))

        subImageView.setPadding(padding, padding, padding, padding)
        subImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        subImageView.visibility = View.GONE
        subImageView.setOnClickListener { v -> subImageCallback?.invoke(v) }
        addView(subImageView, LayoutParams(side, side, Gravity.END or Gravity.CENTER_VERTICAL))

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.subtitle))
            titleView.text = a.getText(0)
            // a subtitle given in the layout shows as the toolbar's action text
            a.getText(1)?.let { changeSubTitleText(true, it) }
            a.recycle()
        }
    }

    private fun dp(value: Float) = DisplayUtil.dp2px(value, resources)

    private fun onBack(v: View) {
        val callback = backCallback
        if (callback != null) {
            callback(v)
            return
        }
        var ctx: Context? = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        @Suppress("DEPRECATION")
        (ctx as? Activity)?.onBackPressed()
    }

    fun changeTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun showActionBack(show: Boolean) {
        actionBackEnable = show
        backView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getActionBackEnable(): Boolean = actionBackEnable

    fun setOnActionBackCallback(callback: (View) -> Unit) {
        backCallback = callback
    }

    fun changeSubTitleText(show: Boolean, text: CharSequence? = null) {
        if (text != null) subTitleView.text = text
        subTitleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeSubTitleColor(color: Int) {
        subTitleView.setTextColor(color)
    }

    fun setOnActionSubTitleCallBack(callback: (View) -> Unit) {
        subTitleCallback = callback
    }

    fun changeSubTitleImage(show: Boolean, bitmap: Bitmap? = null) {
        if (bitmap != null) subImageView.setImageBitmap(bitmap)
        subImageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnActionSubImageCallBack(callback: (View) -> Unit) {
        subImageCallback = callback
    }
}
