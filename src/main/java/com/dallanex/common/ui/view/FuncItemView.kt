/*
 * Vertical, centred tile of a square icon above a text label, built in code from FuncItemView
 * styleable attributes. Every attribute is read once in init and turned into the two child views.
 * Changing descTopMargin or the attributes after construction therefore does not move or restyle
 * the views.
 */
package com.dallanex.common.ui.view

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R

open class FuncItemView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr) {
    var descTopMargin: Int = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Defaults apply only when an attribute is missing: a colour resource for the label, 13dp
        // text, a 50dp square icon and a 2dp gap above the label.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FuncItemView)
        // 直接从布局文件中拿去的参数
        val contentDrawable = array.getDrawable(R.styleable.FuncItemView_imageSrc)

        val desc = array.getString(R.styleable.FuncItemView_desc)

        val descColor =
            array.getColor(R.styleable.FuncItemView_descColor, resources.getColor(R.color.color_14213c))

        // getDimensionPixelSize rounds the size, while the Offset reads below truncate it.
        val descSize = array.getDimensionPixelSize(
            R.styleable.FuncItemView_descSize,
            toPixels(TypedValue.COMPLEX_UNIT_DIP, 13f)
        )

        val contentSize = array.getDimensionPixelOffset(
            R.styleable.FuncItemView_imageWidth,
            toPixels(TypedValue.COMPLEX_UNIT_DIP, 50f)
        )

        descTopMargin = array.getDimensionPixelOffset(
            R.styleable.FuncItemView_descTopMargin,
            toPixels(TypedValue.COMPLEX_UNIT_DIP, 2f)
        )

        val iconImageView = ImageView(context).also {
            it.setImageDrawable(contentDrawable)
            it.id = View.generateViewId()
        }
        // The icon always gets a fixed 10dp top margin and the label a fixed 5dp bottom margin;
        // neither comes from attributes.
        val iconImage =
            LayoutParams(contentSize, contentSize).also {
                it.topMargin = DisplayUtil.dp2px(10f, resources)
            }
        addView(iconImageView, iconImage)

        val descTextView = FontTextView(context).also {
            it.text = desc
            it.setTextColor(descColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize.toFloat())
        }

        val descParms = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.topMargin = descTopMargin
            it.bottomMargin = DisplayUtil.dp2px(5f, resources)
        }
        addView(descTextView, descParms)
        // Recycled only after all reads, since a TypedArray must not be used afterwards.
        array.recycle()
    }

    /**
     * Truncates toward zero: 13dp at density 2.75 is 35.75 and yields 35.
     */
    fun toPixels(unit: Int, value: Float): Int =
        (TypedValue.applyDimension(unit, value, resources.displayMetrics)).toInt()


    /**
     * Both overrides only delegate to LinearLayout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
