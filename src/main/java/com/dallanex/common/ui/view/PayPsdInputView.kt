/*
 * Draws a fixed-length PIN entry over an EditText. init reads the cell count, colours and sizes
 * once from the attribute set and caps the text at maxCount with a length filter. onDraw paints
 * the cells and one filled circle per character, taking the count from the current text length. A
 * text watcher reports completion when the length reaches maxCount.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dallanex.common.R

/**
 * Password box of maxCount digits (6 unless set) that shows a dot per digit instead of the text.
 * psdType weChat draws a framed row of cells, bottomLine a line under each cell, the next one to
 * fill in focusedColor. Typing the last digit calls [onInputComplete] with the whole password.
 */
class PayPsdInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val maxCount: Int
    private val circleColor: Int
    private val bottomLineColor: Int
    private val divideLineColor: Int
    private val divideLineWidth: Float
    private val focusedColor: Int
    private val psdType: Int
    private val radius: Float
    private val rectAngle: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var onInputComplete: ((String) -> Unit)? = null

    init {
        // Dimension defaults scale with density: at density 2, divideLineWidth is 2 px, radius 10
        // px and rectAngle 16 px.
        val density = resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView)
        maxCount = array.getInt(R.styleable.PayPsdInputView_maxCount, 6)
        circleColor = array.getColor(R.styleable.PayPsdInputView_circleColor, Color.parseColor("#333333"))
        bottomLineColor = array.getColor(R.styleable.PayPsdInputView_bottomLineColor, Color.parseColor("#999999"))
        divideLineColor = array.getColor(R.styleable.PayPsdInputView_divideLineColor, Color.parseColor("#E8E8E8"))
        divideLineWidth = array.getDimension(R.styleable.PayPsdInputView_divideLineWidth, density)
        focusedColor = array.getColor(R.styleable.PayPsdInputView_focusedColor, Color.parseColor("#F23939"))
        psdType = array.getInt(R.styleable.PayPsdInputView_psdType, TYPE_WECHAT)
        radius = array.getDimension(R.styleable.PayPsdInputView_radius, 5 * density)
        rectAngle = array.getDimension(R.styleable.PayPsdInputView_rectAngle, 8 * density)
        // All attributes are read before recycle, because the TypedArray must not be used
        // afterwards.
        array.recycle()

        // Assigning the array replaces any filters set from XML, so maxCount alone limits the
        // length.
        filters = arrayOf(InputFilter.LengthFilter(maxCount))
        isCursorVisible = false
        isLongClickable = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves exactly maxCount characters, including one
                // made by setText, not only on typing.
                if (s != null && s.length == maxCount) {
                    onInputComplete?.invoke(s.toString())
                }
            }
        })
    }

    /** The background is drawn by View.draw. The text is not drawn, only one dot per digit. */
    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // Example: a content width of 300 px with 6 cells gives cell 50, and dots are centred at
        // 25, 75 and so on up to 275.
        val cell = w / maxCount
        val length = text?.length ?: 0

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = divideLineWidth
        if (psdType == TYPE_BOTTOM_LINE) {
            // Each line is inset by an eighth of a cell: with cell 50 the first runs from 6.25 to
            // 43.75.
            val gap = cell / 8
            val y = top + h - divideLineWidth / 2
            for (i in 0 until maxCount) {
                // The cell at index length is the next to fill. After 2 digits that is index 2;
                // when all cells are full no index matches, so no line is highlighted.
                paint.color = if (isFocused && i == length) focusedColor else bottomLineColor
                canvas.drawLine(left + i * cell + gap, y, left + (i + 1) * cell - gap, y, paint)
            }
        } else {
            paint.color = divideLineColor
            // Insetting by half the stroke keeps the frame's stroke inside the content area.
            val half = divideLineWidth / 2
            canvas.drawRoundRect(RectF(left + half, top + half, left + w - half, top + h - half), rectAngle, rectAngle, paint)
            // Draws maxCount - 1 separators, one at each inner cell boundary.
            for (i in 1 until maxCount) {
                canvas.drawLine(left + i * cell, top, left + i * cell, top + h, paint)
            }
        }

        paint.style = Paint.Style.FILL
        paint.color = circleColor
        // minOf keeps the number of dots within the number of cells drawn.
        for (i in 0 until minOf(length, maxCount)) {
            canvas.drawCircle(left + (i + 0.5f) * cell, top + h / 2, radius, paint)
        }
    }

    companion object {
        private const val TYPE_WECHAT = 0
        private const val TYPE_BOTTOM_LINE = 1
    }
}
