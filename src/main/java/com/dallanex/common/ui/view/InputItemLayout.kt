/*
 * Extends an EditText and configures it from XML attributes: an optional left icon, an optional
 * clear button drawn as the right compound drawable, and one of several content types. A content
 * type sets the length limit, the allowed characters, the input type, and possibly a watcher or
 * filter. SeparatorWatcher re-spaces digit groups after every edit. AmountFilter limits decimal
 * input to two places and a maximum value. The overridden setInputType installs a key listener
 * built from the digits field, so digits must be assigned before inputType. The overridden touch
 * and focus listener setters wrap any caller listener, so that clear-button handling always runs
 * first.
 */
package com.dallanex.common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R
import java.math.BigDecimal
import java.util.regex.Pattern

class InputItemLayout : AppCompatEditText {

    private var cleanDrawable: Drawable? = null
    private var type = -1
    private var digits: String = ""
    /**
     * Stays 150 only until the constructor runs. The constructor overwrites it with the attribute
     * value, or with -1 when the attribute is absent.
     */
    private var maxLength = 150
    private var maxValue: String = "100000"
    private var typeDrawable: Drawable? = null
    private var cleanImgRes = -1
    private var typeDrawableRes = -1
    private var drawableWidth = -1
    /**
     * Measured in dp. It is turned into pixels with dp2px wherever it is used for drawable bounds
     * or padding.
     */
    private var drawableSize = 18f
    private var onCleanBtnClick: (() -> Unit)? = null
    private var cleanable = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.editTextStyle
    )

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemLayout)
        type = typedArray.getInt(R.styleable.InputItemLayout_type, -1)
        maxLength = typedArray.getInt(R.styleable.InputItemLayout_textMaxLength, -1)
        cleanable = typedArray.getBoolean(R.styleable.InputItemLayout_cleanable, false)
        cleanImgRes = typedArray.getResourceId(R.styleable.InputItemLayout_cleanImg, -1)
        typeDrawableRes = typedArray.getResourceId(R.styleable.InputItemLayout_typeDrawable, -1)
        // A dimension value arrives in pixels and is divided by density to get dp. A plain integer
        // is taken as dp directly. For example, 48px at density 2 gives 24.
        drawableWidth = if (typedArray.peekValue(R.styleable.InputItemLayout_drawableWidth)?.type == TypedValue.TYPE_DIMENSION)
            (typedArray.getDimension(R.styleable.InputItemLayout_drawableWidth, 0f) / resources.displayMetrics.density).toInt()
        else typedArray.getInt(R.styleable.InputItemLayout_drawableWidth, -1)
        val cleanButtonTint = typedArray.getColor(R.styleable.InputItemLayout_cleanButtonTint, -1)
        maxValue = typedArray.getString(R.styleable.InputItemLayout_amountMaxValue) ?: "100000"
        digits = typedArray.getString(R.styleable.InputItemLayout_custom_digits) ?: ""
        typedArray.recycle()
        // The constructor ends here, so every field used by initView has already been read from
        // the attributes.
        initView(type, cleanable, cleanImgRes, cleanButtonTint)
    }

    /**
     * Runs in a fixed order: icon size, then the clear button, then the left icon, then the
     * content type. The content type comes last because it assigns inputType, and that triggers
     * the key-listener setup that depends on digits.
     */
    fun initView(contentType: Int, cleanable: Boolean, cleanImgRes: Int, cleanButtonTint: Int) {
        // Only a positive attribute value replaces the default of 18dp. For example, drawableWidth
        // 24 gives 24dp icons and 12dp of drawable padding.
        if (drawableWidth > 0) drawableSize = drawableWidth.toFloat()
        buildCleanBtn(cleanable, cleanImgRes, cleanButtonTint)
        if (typeDrawableRes > 0) {
            typeDrawable = ContextCompat.getDrawable(context, typeDrawableRes)
            typeDrawable?.setBounds(
                0, 0, DisplayUtil.dp2px(drawableSize, resources),
                DisplayUtil.dp2px(drawableSize, resources)
            )
            // Replaces all four compound drawables. The clear button was just hidden, so no right
            // drawable is lost at this point.
            this.setCompoundDrawables(typeDrawable, null, null, null)
        }
        compoundDrawablePadding = DisplayUtil.dp2px(drawableSize / 2, resources)
        setContentType(contentType)
    }


    /**
     * With cleanable false, no drawable or watcher is created, so cleanDrawable stays null and the
     * touch wrapper never detects a tap.
     */
    fun buildCleanBtn(cleanable: Boolean, cleanImgRes: Int, cleanButtonTint: Int) {
        if (cleanable) {
            val drawable = ContextCompat.getDrawable(
                context,
                if (cleanImgRes == -1) R.drawable.clean_btn else cleanImgRes
            )
            // Wrapping lets setTint act on the copy returned by DrawableCompat rather than on the
            // raw resource drawable.
            cleanDrawable = DrawableCompat.wrap(drawable!!)
            // -1 is used as the "no tint" sentinel, so an opaque white tint (0xFFFFFFFF equals -1)
            // can never be applied.
            if (cleanButtonTint != -1) DrawableCompat.setTint(cleanDrawable!!, cleanButtonTint)

            cleanDrawable?.setBounds(
                0, 0, DisplayUtil.dp2px(drawableSize, resources),
                DisplayUtil.dp2px(drawableSize, resources)
            )
            setCleanButtonVisible(false)
            //初始化为空
            this.setOnTouchListener(null)
            this.onFocusChangeListener = null

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Shows the button whenever text is present after any edit, whether or not the
                    // field has focus.
                    setCleanButtonVisible(!TextUtils.isEmpty(text))
                }
            })
        } else setCleanButtonVisible(false)
    }

    /**
     * 获取输入的没有分隔符的文本
     *
     * @return
     */
    fun getTextWithoutSpace(): String {
        // Removes the spaces that SeparatorWatcher inserts, which gives the raw digits.
        return text.toString().replace(" ", "")
    }

    /**
     * 清空输入内容
     */
    fun clearInput() {
        setText("")
    }

    /**
     * 设置删除图标是否显示
     *
     * @param visible
     */
    fun setCleanButtonVisible(visible: Boolean) {
        // Sets the drawable's own visibility flag, which the touch wrapper checks before treating
        // a tap as a clear.
        cleanDrawable?.setVisible(visible, false)
        val compoundDrawables = compoundDrawables
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible) cleanDrawable else null,
            compoundDrawables[3]
        )
    }

    /**
     * Each call adds another SeparatorWatcher for types 0, 1 and 4. It also replaces the whole
     * filter array.
     */
    fun setContentType(contentType: Int) {
        when (contentType) {
            0 -> {
                // With 3-4-4 grouping, 11 characters plus 2 spaces fill the 13 allowed.
                maxLength = 13
                digits = "0123456789* "
                addTextChangedListener(SeparatorWatcher(contentType))
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            1 -> {
                // With groups of four, 22 characters plus 5 spaces fill the 27 allowed.
                maxLength = 27
                digits = "0123456789 "
                addTextChangedListener(SeparatorWatcher(contentType))
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            2 -> {
                maxLength = 20
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            3 -> {
                maxLength = 50
                // AmountFilter runs before the length filter and sees each insertion first.
                filters = arrayOf<InputFilter>(AmountFilter(maxValue), InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            4 -> {
                // With 6-4-4-4 grouping, 18 characters plus 3 spaces fill the 21 allowed.
                maxLength = 21
                digits = "xX*1234567890 "
                addTextChangedListener(SeparatorWatcher(contentType))
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_TEXT
            }
            5 -> {
                maxLength = 6
                digits = "1234567890"
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                // maxLength is -1 when the attribute is absent, so no length limit is set and the
                // existing filters stay.
                if (maxLength > 0) filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    //添加间隔符的关键代码逻辑
    private inner class SeparatorWatcher(val type: Int) : TextWatcher {
        /**
         * onTextChanged records start, count and before, and afterTextChanged reads them to tell
         * appends from mid-text edits and to place the cursor.
         */
        var start = 0
        var count = 0
        var before = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this.start = start
            this.before = before
            this.count = count
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // This is true whenever the changed range ends before the end of the text, which
                // covers deletions and insertions in the middle alike.
                val isDeleteAction = start + count < it.length
                // Typing at the end only triggers a rebuild when the new length reaches a
                // separator position. For example, with type 0, typing the 4th character gives
                // length 4, and "1234" is rebuilt as "123 4".
                val previousWasSeparator =
                    !isDeleteAction && needsSpace(it.length)

                if (isDeleteAction || previousWasSeparator || count > 1) {
                    val chars = it.toString().replace(" ", "")
                    val sb = StringBuilder()

                    var sep = 0
                    var pos = 0
                    while (pos < chars.length) {
                        val c = chars.substring(pos, pos + 1)
                        sb.append(c)
                        // pos+2+sep tests the position just after the next character, counting
                        // spaces already added. For type 0, spaces follow the 3rd, 7th and 11th
                        // characters. For type 1, they follow every 4th. For type 4, they follow
                        // the 6th, 10th and 14th. Because of this, a space can end the text.
                        if (needsSpace(pos + 2 + sep)) {
                            sb.append(" ")
                            sep++
                        }
                        pos++
                    }
                    // The watcher is detached while it rewrites the text, because the replace
                    // would otherwise call it again on its own output.
                    removeTextChangedListener(this)
                    it.replace(0, it.length, sb)
                    if (!isDeleteAction || count > 1) { //光标置于末尾
                        // Appends and pastes put the cursor at the end, capped at maxLength so
                        // that setSelection never passes the limit.
                        setSelection(if (it.length > maxLength) maxLength else it.length)
                    } else { //分情况
                        if (isDeleteAction) {
                            if (count == 0) {
                                // For a pure deletion, the cursor goes back to the edit position.
                                // When a separator falls just after that spot, the cursor stops
                                // one place earlier, in front of the space.
                                if (needsSpace(start - before + 1)) { //最后只用保证光标走到number的左边就行了
                                    setSelection(if (start - before > 0) start - before else 0)
                                } else {
                                    setSelection(
                                        if (start - before + 1 > it.length) it.length else start - before + 1
                                    )
                                }
                            } else {
                                // For an edit in the middle with inserted characters, the cursor
                                // moves past the inserted text. It moves one extra place when a
                                // separator lands there, and is clamped to the text length.
                                if (needsSpace(start - before + count)) { //最后只用保证光标走到number的左边就行了
                                    setSelection(
                                        if ((start + count) - before + 1 < it.length) (start + count) - before + 1 else it.length
                                    )
                                } else {
                                    setSelection((start + count) - before)
                                }
                            }
                        }
                    }
                    // Reattached only after the text and cursor are final, so the next user edit
                    // is formatted again.
                    addTextChangedListener(this)
                }
            }


        }

        /**
         * 需要添加空格的地方
         */
        fun needsSpace(i: Int): Boolean {
            when (type) {
                0 -> {
                    return isSpaceAfterFour(i)
                }
                1 -> {
                    return isMultipleOfFive(i)
                }
                4 -> {
                    return isSpaceAfterSeven(i)
                }
            }
            return false
        }

        fun isSpaceAfterFour(i: Int): Boolean {
            // For i of 4 or more, this is true when (i+1)%5 is 0, that is for 4, 9 and 14. The i
            // == 4 test matches the same value.
            return i >= 4 && (i == 4 || (i + 1) % 5 == 0)
        }

        fun isSpaceAfterSeven(i: Int): Boolean {
            // This is true for 7, 12, 17 and 22, where (i-2)%5 is 0 and i is above 6.
            return i > 6 && (i == 7 || (i - 2) % 5 == 0)
        }

        fun isMultipleOfFive(i: Int): Boolean {
            // Zero also counts as a multiple, so an empty text takes the rebuild path, which
            // leaves it empty.
            return i % 5 == 0

        }

    }

    //添加自定义筛选逻辑
    private class AmountFilter(private val MAX_VALUE: String) : InputFilter {

        private val DIGITS = 2
        private val POINTER = "."
        private var NUMBER_PATTERN: Pattern =
            Pattern.compile("([0-9]|\\.)*") /*允许数字和点*/


        /**
         * Returns the replacement for source. "" rejects the keystroke and dest[dstart,dend] keeps
         * the old text.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            val sourceText: String = source.toString()
            val destText: String = dest.toString()
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // When the first character is deleted from text such as "5.3", "0" is substituted
                // so the result reads "0.3" rather than ".3".
                return if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                    "0"
                } else ""
            }
            //验证非数字或者小数点的情况
            val matcher = NUMBER_PATTERN.matcher(source)
            if (destText.contains(POINTER)) {//已经存在小数点
                if (!matcher.matches()) {
                    return ""
                } else {
                    if (POINTER == source) { //只能输入一个小数点
                        return ""
                    }
                }
                //验证小数点精度，保证小数点后只能输入两位
                val pointerIndex = destText.indexOf(POINTER)
                var temp = false
                var start = 0
                var end = destText.length - 1
                //去掉首尾的空白字符
                while (start <= end) {
                    val select = if (!temp) start else end
                    if (destText[select] > ' ') {
                        if (!temp) {
                            temp = true
                            continue
                        } else break
                    }
                    if (!temp) {
                        start++
                    } else {
                        end--
                    }
                }
                val data = destText.subSequence(start, end + 1).toString()
                val pointerLength = data.length
                // Input after the point is blocked once two decimals exist. For example, with
                // "12.34", pointerIndex 2 and length 5 give 3, which is more than 2, so typing at
                // dstart 5 is refused while typing at dstart 1 is still allowed.
                if (pointerLength - pointerIndex > DIGITS) {
                    //只允许光标在小数点一侧移动,小数点后只能输入两位
                    if (dstart > pointerIndex) {
                        return ""
                    }
                }
            } else {
                //没有小数点 当输入值为非数字时给与拦截
                if (!matcher.matches()) {
                    return ""
                } else {
                    //当开始输入小数点默认补0  -> 0.
                    if (POINTER == source && dstart == 0) {
                        // A leading point is expanded to "0.". A leading zero is refused.
                        return "0."
                    }
                    //当首位第一次直接输入0时不允许输入
                    if ("0" == source && dstart == 0) {
                        return ""
                    }
                }
            }
            //拼接输入后的完整内容
            val sb = StringBuffer(destText)
            sb.insert(dstart, sourceText)
            val result = sb.toString()
            if (POINTER == result) {
                return "0."
            }
            //验证数值大小是否大于指定值
            val resultDecimal = BigDecimal(result)
            val maxDecimal = BigDecimal(MAX_VALUE)
            val isMax = resultDecimal.compareTo(maxDecimal)
            return if (isMax > 0) {
                dest!!.subSequence(dstart, dend)
            } else {
                // For a plain insertion, dstart equals dend, so this returns just the typed text.
                dest!!.subSequence(dstart, dend).toString() + sourceText
            }
        }
    }

    //只接受指定字符的按键监听
    private class DigitsListener(private val digits: String) : DigitsKeyListener() {
        override fun getInputType(): Int {
            return InputType.TYPE_CLASS_TEXT
        }

        override fun getAcceptedChars(): CharArray {
            return digits.toCharArray()
        }
    }

    override fun setInputType(type: Int) {
        super.setInputType(type)
        // Runs after every inputType assignment, including the ones in setContentType, and
        // installs a key listener that accepts only the characters in digits.
        if (!TextUtils.isEmpty(digits)) {
            if (("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890" == digits)
                || ("xX*1234567890 " == digits)
            ) {
                try {
                    // For these two strings, the listener reports TYPE_CLASS_TEXT, so the keyboard
                    // can offer letters such as x and X rather than a numeric pad.
                    keyListener = object : DigitsKeyListener() {
                        override fun getInputType() = InputType.TYPE_CLASS_TEXT
                        override fun getAcceptedChars() = digits.toCharArray()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    keyListener = DigitsKeyListener.getInstance(digits)
                }
            } else {
                keyListener = DigitsKeyListener.getInstance(digits)
            }
        }
    }

    /**
     * 最大长度设置
     *
     * @param maxLength
     */
    fun setInputMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Replaces all filters. For type 3, this drops AmountFilter.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * 清空按钮点击监听设置
     *
     * @param onClick
     */
    fun setOnCleanBtnClickListener(onClick: (() -> Unit)? = null) {
        this.onCleanBtnClick = onClick
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener { view, hasFocus ->
            val visible = hasFocus && text!!.isNotEmpty()
            setCleanButtonVisible(visible)
            l?.onFocusChange(view, hasFocus)
        }
    }

    /**
     * 清空按钮的点击逻辑
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        super.setOnTouchListener { view, event ->
            val x = event.x.toInt()
            val drawable = cleanDrawable
            if (drawable != null && drawable.isVisible) {
                // A release is treated as a clear tap when it falls within the drawable's
                // intrinsic width from the right padding edge. It clears the error, empties the
                // text and calls the callback.
                if (x > width - paddingRight - drawable.intrinsicWidth && event.action == MotionEvent.ACTION_UP) {
                    error = null
                    setText("")
                    onCleanBtnClick?.invoke()
                }
            }
            // Returns false when no listener is given, so the touch still reaches the EditText's
            // own handling for cursor placement and focus.
            l != null && l.onTouch(view, event)
        }
    }


    fun setCustomDigits(digits: String) {
        try {
            // Sets the listener directly without updating the digits field. A later inputType
            // change rebuilds the listener from digits.
            keyListener = DigitsListener(digits)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
