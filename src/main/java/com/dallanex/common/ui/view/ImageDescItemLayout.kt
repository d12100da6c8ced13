/*
 * Builds a vertical, centred column that holds an optional image above an optional text label,
 * configured only through XML attributes that the constructor reads once. The image is added only
 * when a resource id is given, and the label only when the description text is non-empty. Both
 * child views are private and are set only in the constructor, so a change after inflation means
 * changing this class.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallanex.common.R

open class ImageDescItemLayout : LinearLayout {
    private var imageDesc: String? = null

    private var imageTopRes = -1
    private var imageTopSize = toPx(TypedValue.COMPLEX_UNIT_DIP, 15F)

    private var imageDescSize = toPx(TypedValue.COMPLEX_UNIT_DIP, 15F)
    private var imageDescColor = resources.getColor(R.color.color_666)
    private var imageDescMarginTop = toPx(TypedValue.COMPLEX_UNIT_DIP, 15F)

    private var imageView :ImageView? = null
    private  var descView :TextView? = null

    fun toPx(type: Int, value: Float): Int {
        return TypedValue.applyDimension(type, value, resources.displayMetrics).toInt()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Values read here replace the field defaults. An absent attribute falls back to a 26dp image,
     * 13dp text in color_333, and no top margin for the label.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        orientation = VERTICAL
        gravity = Gravity.CENTER
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ImageDescItemLayout)
        imageTopRes = obtainStyledAttributes.getResourceId(R.styleable.ImageDescItemLayout_imageTopRes, -1)
        // One value serves as both width and height, so the image is always a square and
        // CENTER_CROP crops the picture to fit.
        imageTopSize = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ImageDescItemLayout_imageTopSize,  toPx(TypedValue.COMPLEX_UNIT_DIP, 26F))

        imageDesc = obtainStyledAttributes.getString(R.styleable.ImageDescItemLayout_imageDesc)
        imageDescSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.ImageDescItemLayout_imageDescSize,  toPx(TypedValue.COMPLEX_UNIT_DIP, 13F))
        imageDescColor = obtainStyledAttributes.getColor(R.styleable.ImageDescItemLayout_imageDescColor, resources.getColor(R.color.color_333))
        imageDescMarginTop = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ImageDescItemLayout_imageDescMarginTop,0 )
        // The TypedArray must be recycled once all attributes are read. No attribute can be read
        // after this line.
        obtainStyledAttributes.recycle()

        // -1 is the sentinel from getResourceId for a missing attribute. Without an image
        // resource, no ImageView is created and imageView stays null.
        if(imageTopRes!=-1){
            var imageViewLayoutParams:LayoutParams = LayoutParams(imageTopSize, imageTopSize)
             imageView = ImageView(context)
            imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView!!.setImageResource(imageTopRes)

            addView(imageView, imageViewLayoutParams)
        }


        // Both null and an empty string skip the label. In that case descView stays null and only
        // the image, if any, is shown.
        if(!TextUtils.isEmpty(imageDesc)){
            val layoutParams = LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT )
            layoutParams.topMargin = imageDescMarginTop
             descView = TextView(context)
            // The size came from getDimensionPixelSize, so it is already in pixels. It must be
            // applied with COMPLEX_UNIT_PX, or it would be scaled a second time.
            descView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,imageDescSize.toFloat())
            descView!!.setTextColor(imageDescColor)
            descView!!.setText(imageDesc)
            addView(descView, layoutParams)
        }

    }



}
