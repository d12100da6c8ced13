package com.dallanex.agent.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.dallanex.agent.R

/**
 * A tab-like radio button: its text takes the checked or default colour, and when checked a line
 * of lineW by lineH (rounded by lineRadius) is drawn centred under it in lineCheckColor; unchecked,
 * the line takes lineDefaultColor (transparent by default).
 */
class UnderLineRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private val lineCheckColor: Int
    private val lineDefaultColor: Int
    private val textCheckColor: Int
    private val textDefaultColor: Int
    private val lineW: Float
    private val lineH: Float
    private val lineRadius: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UnderLineRadioButton)
        lineCheckColor = a.getColor(R.styleable.UnderLineRadioButton_lineCheckColor, currentTextColor)
        lineDefaultColor = a.getColor(R.styleable.UnderLineRadioButton_lineDefaultColor, Color.TRANSPARENT)
        textCheckColor = a.getColor(R.styleable.UnderLineRadioButton_textCheckColor, currentTextColor)
        textDefaultColor = a.getColor(R.styleable.UnderLineRadioButton_textDefaultColor, currentTextColor)
        lineW = a.getDimension(R.styleable.UnderLineRadioButton_lineW, 0f)
        lineH = a.getDimension(R.styleable.UnderLineRadioButton_lineH, 0f)
        lineRadius = a.getDimension(R.styleable.UnderLineRadioButton_lineRadius, 0f)
        a.recycle()
        setTextColor(if (isChecked) textCheckColor else textDefaultColor)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // The constructor of the base class checks the button before these fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (paint != null) {
            setTextColor(if (checked) textCheckColor else textDefaultColor)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = if (lineW > 0) lineW else width.toFloat()
        lineRect.set((width - w) / 2, height - lineH, (width + w) / 2, height.toFloat())
        paint.color = if (isChecked) lineCheckColor else lineDefaultColor
        canvas.drawRoundRect(lineRect, lineRadius, lineRadius, paint)
    }
}
