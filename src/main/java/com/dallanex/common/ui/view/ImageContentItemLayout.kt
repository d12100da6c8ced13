/*
 * Settings-style list row: a FrameLayout holding a horizontal strip with an optional left icon, an
 * optional title that fills spare width, a secondary text and a trailing icon. On top of the strip
 * it can add an icon pinned to the top-end corner and a bottom divider. Every attribute is read
 * once in init; the public fields keep those values, but changing them later rebuilds nothing.
 * After construction only the secondary text is changed, through setSubContent, and read back
 * through subContent.
 */
package com.dallanex.common.ui.view

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R

open class ImageContentItemLayout @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Resource fields use -1 to mean no resource was given, matching the getResourceId defaults in
     * init.
     */
    var rightDrawableRes: Int = -1
    var leftDrawRes: Int = -1
    var contentTitle: String? = null
    var subContentText: String? = null
    @ColorInt
    var contentColor: Int = 0
    @ColorInt
    var subContentColor: Int = 0
    var leftDrawSize: Int = 0
    var imageLeftMargin: Int = 0
    var imageRightMargin: Int = 0
    var showLeftDraw: Boolean = false
    var lineMatchParent: Boolean = false

    var showRightDrawable: Boolean = false

    /**
     * Starts at 0, but init always overwrites it, with -1 when the attribute is absent.
     */
    var otherRightDrawableRes: Int = 0
    var showOtherRightDrawable: Boolean = false

    var showLineBottom: Boolean = false
    /**
     * leftImageView and otherRightImageView stay null when their resource is absent;
     * subContentView and rightArrowView are always created in init.
     */
    var leftImageView: ImageView? = null
    var subContentView: TextView? = null
    var rightArrowView: ImageView? = null
    var otherRightImageView: ImageView? = null


    /**
     * Reads the live text of the secondary view, including text set later by setSubContent.
     */
    val subContent: String
        get() = subContentView?.text.toString()

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ImageContentItemLayout)
        contentTitle =
            typedArray.getString(R.styleable.ImageContentItemLayout_contentTitle)
        subContentText =
            typedArray.getString(
                R.styleable.ImageContentItemLayout_subContent
            )
        // Both text colours fall back to the same fixed colour when their attribute is missing.
        contentColor =
            typedArray.getColor(
                R.styleable.ImageContentItemLayout_contentColor,
                Color.parseColor("#282828")
            )
        subContentColor =
            typedArray.getColor(
                R.styleable.ImageContentItemLayout_subContentColor,
                Color.parseColor("#282828")
            )
        leftDrawRes =
            typedArray.getResourceId(
                R.styleable.ImageContentItemLayout_leftDrawRes,
                -1
            )

        leftDrawSize = typedArray.getDimensionPixelOffset(
            R.styleable.ImageContentItemLayout_leftDrawSize,
            toPixels(TypedValue.COMPLEX_UNIT_DIP, 24f)
        )

        // imageLeftMargin only offsets the left icon; imageRightMargin serves as both the trailing
        // icon's end margin and the corner icon's right margin.
        imageLeftMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageContentItemLayout_imageLeftMargin,
            DisplayUtil.dp2px(14f, resources)
        )

        imageRightMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageContentItemLayout_imageRightMargin,
            DisplayUtil.dp2px(14f, resources)
        )

        showLeftDraw =
            typedArray.getBoolean(R.styleable.ImageContentItemLayout_showLeftDraw, false)

        lineMatchParent =
            typedArray.getBoolean(R.styleable.ImageContentItemLayout_lineMatchPar, false)

        rightDrawableRes =
            typedArray.getResourceId(R.styleable.ImageContentItemLayout_rightDrawableRes, -1)

        showRightDrawable =
            typedArray.getBoolean(R.styleable.ImageContentItemLayout_showRightDrawable, false)

        otherRightDrawableRes =
            typedArray.getResourceId(
                R.styleable.ImageContentItemLayout_otherRightDrawableRes,
                -1
            )

        // When this flag is not given it follows whether a resource was supplied, so setting
        // otherRightDrawableRes alone shows the corner icon.
        showOtherRightDrawable =
            typedArray.getBoolean(
                R.styleable.ImageContentItemLayout_showOtherRightDrawableRes,
                otherRightDrawableRes != -1
            )
        showLineBottom =
            typedArray.getBoolean(R.styleable.ImageContentItemLayout_showLineBottom, false)
        // 释放TypedArray
        typedArray.recycle()

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL

        // 左侧图片部分
        var layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(leftDrawSize, leftDrawSize)
        if (leftDrawRes != -1) {
            val leftImageView = ImageView(context)
            this.leftImageView = (leftImageView)
            this.leftImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            this.leftImageView?.setImageResource(leftDrawRes)
            layoutParams.marginStart = imageLeftMargin
            layout.addView(leftImageView, layoutParams)
        }

        // 标题部分
        if (!TextUtils.isEmpty(contentTitle)) {
            // Width 0 with weight 1 lets the title take all leftover width, pushing the secondary
            // text and trailing icon to the end. Without a title nothing is weighted, and they
            // follow the left icon directly.
            val titleParam =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            titleParam.weight = 1f
            titleParam.marginStart = DisplayUtil.dp2px(14f, resources)
            val titleView = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(contentColor)
                minWidth = DisplayUtil.dp2px(80f, resources)
                text = this@ImageContentItemLayout.contentTitle
            }
            layout.addView(titleView, titleParam)
        }
        // 内容部分

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = DisplayUtil.dp2px(14f, resources)
        layoutParams.marginEnd = DisplayUtil.dp2px(5f, resources)

        // The secondary text view is always added, shown empty when no subContent attribute is
        // given, so setSubContent always has a view to write into.
        val subTextView = TextView(context)
        this@ImageContentItemLayout.subContentView = subTextView
        subContentView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        subContentView?.setTextColor(subContentColor)
        subContentView?.text = if (TextUtils.isEmpty(subContentText)) "" else subContentText

        layout.addView(subTextView, layoutParams)


        // A fixed 25dp box; the 5dp padding on each side leaves a 15dp area for the drawable.
        layoutParams = LinearLayout.LayoutParams(
            DisplayUtil.dp2px(25f, resources),
            DisplayUtil.dp2px(25f, resources)
        )

        // 右侧箭头部分
        this@ImageContentItemLayout.rightArrowView = ImageView(context)
        // 如果没有设置rightDraw，就配置一个默认的
        if (rightDrawableRes == -1) {
            rightArrowView?.setImageResource(R.drawable.ic_right_arrow)
        } else {
            rightArrowView?.setImageResource(rightDrawableRes)
        }

        rightArrowView?.setPadding(
            DisplayUtil.dp2px(5f, resources), DisplayUtil.dp2px(5f, resources),
            DisplayUtil.dp2px(5f, resources), DisplayUtil.dp2px(5f, resources)
        )

        layoutParams.marginEnd = imageRightMargin
        // INVISIBLE rather than GONE keeps the 25dp slot and its margin, so the secondary text
        // ends at the same place whether or not the arrow shows.
        rightArrowView?.visibility = if (showRightDrawable) VISIBLE else INVISIBLE

        layout.addView(rightArrowView, layoutParams)

        // The strip fills the frame's width and is centred vertically, so a taller frame keeps the
        // row in the middle.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        addView(layout, layoutParams)

        // Added after the strip, so the frame draws it on top at the top-end corner, inset by
        // imageRightMargin.
        if (otherRightDrawableRes != -1) {
            otherRightImageView = ImageView(context).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                it.setImageResource(otherRightDrawableRes)
                it.visibility = if (showOtherRightDrawable) VISIBLE else GONE
            }

            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.END or Gravity.TOP
            layoutParams.rightMargin = imageRightMargin
            addView(otherRightImageView, layoutParams)
        }

        // A 1.5dp divider at the bottom, inset 14dp on both sides unless lineMatchParent is set;
        // it is added last so it draws above everything else.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DisplayUtil.dp2px(1.5f, resources)
        )

        layoutParams.gravity = Gravity.BOTTOM

        if (!lineMatchParent) {
            layoutParams.marginStart = DisplayUtil.dp2px(14f, resources)
            layoutParams.marginEnd = DisplayUtil.dp2px(14f, resources)
        }

        addView(View(context).also {
            it.setBackgroundColor(Color.parseColor("#F3F3F3"))
            it.visibility = if (showLineBottom) VISIBLE else GONE
        }, layoutParams)

    }

    /**
     * 将数值转换为像素值。
     *
     * @param unit 单位类型，可以是以下类型之一：
     *             - `TypedValue.COMPLEX_UNIT_DIP`：将数值按照逻辑分辨率转换为像素值。
     *             - `TypedValue.COMPLEX_UNIT_SP`：将数值按照字体大小转换为像素值。
     *             其他单位类型可以参考`TypedValue`文档。
     * @param value 待转换的数值，单位由`unit`参数指定。
     * @return 转换后的像素值。
     */
    fun toPixels(unit: Int, value: Float): Int {
        // Truncates toward zero: at density 1.33, 24dp is 31.92 and becomes 31.
        return (TypedValue.applyDimension(unit, value, resources.displayMetrics)).toInt()
    }

    /**
     * The default colour is read at call time, so omitting color applies the current
     * subContentColor field, which may differ from the attribute value.
     */
    fun setSubContent(content: String, color: Int = subContentColor) {
        subContentView?.setTextColor(color)
        subContentView?.text = content
    }

}
