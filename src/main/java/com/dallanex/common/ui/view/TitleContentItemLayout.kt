/*
 * Builds a single horizontal row in code, left to right: an optional title, a flexible gap, a
 * content text and an optional image. The constructor starts from fixed defaults and overrides
 * them with the TitleContentItemLayout attributes. It then adds the children in row order.
 * rightActionResId, where -1 means no image, decides two things: whether the image is added, and
 * whether the content text keeps its own end margin.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R

/**
 * 标题+内容 简单样式
 */
open class TitleContentItemLayout : LinearLayout {

    private var titleText: String? = null
    private var contentText: String? = null

    private var titleColor: Int
    private var contentColor: Int

    private var titleView: TextView? = null
    private var contentView: TextView? = null

    private var titleTextSize: Int
    private var contentTextSize: Int

    private var rightImageView: ImageView? = null
    private var rightActionResId: Int = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        titleTextSize = convertToPixels(TypedValue.COMPLEX_UNIT_DIP, 15f)
        contentTextSize = convertToPixels(TypedValue.COMPLEX_UNIT_DIP, 15f)

        titleColor = resources.getColor(R.color.color_666)
        contentColor = resources.getColor(R.color.color_333)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TitleContentItemLayout)

        titleText = typedArray.getString(R.styleable.TitleContentItemLayout_itemTitle)
        contentText = typedArray.getString(R.styleable.TitleContentItemLayout_itemContent)
        titleColor = typedArray.getColor(
            R.styleable.TitleContentItemLayout_itemTitleColor,
            resources.getColor(R.color.color_666)
        )
        contentColor = typedArray.getColor(
            R.styleable.TitleContentItemLayout_itemContentColor,
            resources.getColor(R.color.color_333)
        )

        // Sizes come back in pixels, with the 15dp default converted first. That is why the text
        // views below set their size with COMPLEX_UNIT_PX.
        titleTextSize =
            typedArray.getDimensionPixelSize(
                R.styleable.TitleContentItemLayout_itemTitleSize,
                convertToPixels(TypedValue.COMPLEX_UNIT_DIP, 15f)
            )

        contentTextSize =
            typedArray.getDimensionPixelSize(
                R.styleable.TitleContentItemLayout_itemContentSize,
                convertToPixels(TypedValue.COMPLEX_UNIT_DIP, 15f)
            )

        // -1 stands for no image and is checked twice below.
        rightActionResId = typedArray.getResourceId(R.styleable.TitleContentItemLayout_imageRightAction, -1)

        typedArray.recycle()

        // An empty or missing title adds no title view, so the row then starts with the gap.
        if (!TextUtils.isEmpty(titleText)){
            //标题
            val mLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            mLayoutParams.apply {
                marginStart = DisplayUtil.dp2px(25f, resources)
            }

            titleView = TextView(context)
            titleView?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
                setTextColor(titleColor)
                text = titleText
            }
            addView(titleView, mLayoutParams)
        }

        //占位
        addView(Space(context), LayoutParams(0,LayoutParams.WRAP_CONTENT).apply { weight = 1.0f})

        //内容
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // The zero-width Space with weight 1, added just above, takes all leftover width and
        // pushes the content to the right. Without an image the content gets the 25dp end margin
        // itself. With an image the margin is dropped, and the image sits at the row's end
        // instead.
        if (rightActionResId == -1) {
            lp.marginEnd = DisplayUtil.dp2px(25f, resources)
        }

        // The content view is always added, even when the content attribute is absent.
        contentView = TextView(context)
        contentView?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize.toFloat())
            setTextColor(contentColor)
            text = contentText
        }
        addView(contentView, lp)

        // The image is added last, so it is the rightmost child.
        if (rightActionResId != -1) { //右侧图片
            addRightImage(context)
        }

    }

    /**
     * 像素转换
     */
    private fun convertToPixels(unit: Int, size: Float): Int {
        // The float result is truncated: 15dp at density 2.75 is 41.25 and becomes 41 px.
        return (TypedValue.applyDimension(unit, size, resources.displayMetrics)).toInt()
    }

    /**
     * 添加右侧图片
     */
    private fun addRightImage(context: Context) {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        rightImageView = ImageView(context)
        rightImageView?.setImageResource(rightActionResId)
        addView(rightImageView, lp)
        invalidate()
    }

}
