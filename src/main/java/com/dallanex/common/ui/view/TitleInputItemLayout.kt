/*
 * Builds a labelled input row: a FrameLayout holding a horizontal row (optional title, weighted
 * InputItemLayout, right image) and a divider pinned to the bottom. The constructor first reads
 * every TitleInputItemLayout attribute into fields, then builds the children from them.
 * setInputEnable and onInterceptTouchEvent share inputEnabled: together they block touches on a
 * disabled input but leave the right image reachable. Text changes pass through
 * DebounceTextWatcher, a delayed Runnable and ContentLengthHandler before reaching the callback
 * given to addTextChangedCallback.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R

open class TitleInputItemLayout : FrameLayout {
    private var title: String? = null
    private var titleColor: Int? = null
    private var inputHint: String? = null
    private var inputEnabled: Boolean = true
    private var inputTextSize: Int? = null
    private var inputType: Int = -1
    private var clearable = false
    private var lineMatchParent = false
    private var rightDrawableRes = -1
    private var showRightArrow = false
    private var showLine = false
    private var rightContent = false
    /**
     * The default of 1 means a single line; any other value is used as maxLines with wrapping.
     */
    private var lineLimit: Int? = null
    private var rightDrawWidth = 0

    /**
     * -1 means no limit. Despite the name, a set value limits the input's length, not the title.
     */
    private var titleMaxLength = -1
    private var titleMinWidth = -1

    private var inputColor = -1

    private var inputLayout: InputItemLayout? = null
    private var rightArrowView: ImageView? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleInputItemLayout)
        title = typedArray.getString(R.styleable.TitleInputItemLayout_title)
        titleColor = typedArray.getColor(
            R.styleable.TitleInputItemLayout_titleColor,
            Color.parseColor("#666666")
        )
        inputHint = typedArray.getString(R.styleable.TitleInputItemLayout_inputHint)
        inputEnabled = typedArray.getBoolean(R.styleable.TitleInputItemLayout_inputEnable, true)
        inputTextSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.TitleInputItemLayout_inputSize,
                    convertToPixels(
                        TypedValue.COMPLEX_UNIT_SP, 15f
                    )
                )
        clearable = typedArray.getBoolean(R.styleable.TitleInputItemLayout_clean, false)
        lineMatchParent = typedArray.getBoolean(R.styleable.TitleInputItemLayout_lineMatchParent, false)
        inputType = typedArray.getInt(R.styleable.TitleInputItemLayout_inputType, -1)
        rightDrawableRes =
                typedArray.getResourceId(R.styleable.TitleInputItemLayout_rightDrawRes, -1)
        showRightArrow =
                typedArray.getBoolean(R.styleable.TitleInputItemLayout_showRightDraw, false)
        showLine = typedArray.getBoolean(R.styleable.TitleInputItemLayout_showLine, false)
        rightContent =
                typedArray.getBoolean(R.styleable.TitleInputItemLayout_rightContent, false)
        lineLimit =
                typedArray.getInt(R.styleable.TitleInputItemLayout_lineLimit, 1)

        titleMaxLength = typedArray.getInt(R.styleable.TitleInputItemLayout_titleTextMaxLength, -1)
        // The default 80dp minimum width keeps the input at the same x for titles shorter than
        // that.
        titleMinWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleInputItemLayout_titleMinWidth, convertToPixels(TypedValue.COMPLEX_UNIT_DIP, 80f))
        rightDrawWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleInputItemLayout_rightDrawResWid, DisplayUtil.dp2px(25f, resources))

        inputColor = typedArray.getColor(R.styleable.TitleInputItemLayout_inputColor, Color.parseColor("#333333"))
        typedArray.recycle()

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL

        if (!TextUtils.isEmpty(title)) {
            //add title text view
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.marginStart = DisplayUtil.dp2px(14f, resources)
            val titleTextView = TextView(context)
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            titleTextView.setTextColor(titleColor!!)
            titleTextView.minWidth = titleMinWidth
            titleTextView.text = title
            linearLayout.addView(titleTextView, lp)
        }

        val inputLp = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        inputLp.weight = 1f
        inputLayout = InputItemLayout(context)
        inputLayout!!.buildCleanBtn(clearable, -1, -1)

        if (lineLimit != 1) {
            inputLayout!!.maxLines = lineLimit ?: 1
            inputLayout!!.setHorizontallyScrolling(false)
        } else {
            inputLayout!!.setSingleLine()
        }

        inputLayout!!.setContentType(inputType)
        // Type 4 gets the custom digit set below on top of setContentType.
        if (inputType == 4) {
            //ADD CUSTOM INPUT
            inputLayout!!.setCustomDigits("xX*1234567890 ")
        }

        if (titleMaxLength != -1){
            inputLayout!!.setInputMaxLength(titleMaxLength)
        }

        // This runs after the titleTextMaxLength limit, so for type 5 the 10-character limit is
        // the later call.
        if (inputType == 5) { //at most 10 characters
            inputLayout!!.setInputMaxLength(10)
        }
        inputLayout!!.hint = inputHint
        inputLayout!!.background = null
        inputLayout!!.paint.isFakeBoldText = true
        inputLayout!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (inputTextSize ?: convertToPixels(TypedValue.COMPLEX_UNIT_SP, 15f)).toFloat()
        )
        inputLayout!!.setTextColor(inputColor)
        inputLayout!!.setHintTextColor(Color.parseColor("#999999"))

        // Sets TextView's private mCursorDrawableRes by reflection so the cursor uses
        // shape_input_cursor. If the field is missing or inaccessible, the exception is swallowed
        // and the default cursor stays.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(inputLayout,R.drawable.shape_input_cursor)
        } catch (ex: Exception) {
        }

        if (rightContent){
            inputLayout!!.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        }

        // Applied before the input is attached, so the focus flags match the attribute from the
        // start.
        setInputEnable(inputEnabled)
        linearLayout.addView(inputLayout, inputLp)

        // The image slot width comes from rightDrawResWid, 25dp by default.
        val rightParam = LinearLayout.LayoutParams(
            rightDrawWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        rightArrowView = ImageView(context)
        if (rightDrawableRes == -1)
            rightArrowView!!.setImageResource(R.drawable.ic_right_arrow)
        else
            rightArrowView!!.setImageResource(rightDrawableRes)
        rightArrowView?.setPadding(DisplayUtil.dp2px(5f, resources), DisplayUtil.dp2px(5f, resources),  DisplayUtil.dp2px(5f, resources),  DisplayUtil.dp2px(5f, resources))
        rightParam.marginEnd = DisplayUtil.dp2px(14f, resources)
        // INVISIBLE rather than GONE, so the image still takes rightDrawWidth and the input keeps
        // the same width whether or not the arrow shows.
        rightArrowView!!.visibility = if (showRightArrow) View.VISIBLE else View.INVISIBLE
        linearLayout.addView(rightArrowView, rightParam)

        addView(
            linearLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )


        // The divider is a 1.5dp view pinned to the bottom of the frame over the row. It is GONE
        // unless showLine is set, and inset 14dp on each side unless lineMatchParent is set.
        val lineHeight = DisplayUtil.dp2px(1.5f, resources)
        val lineLp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            lineHeight
        )
        lineLp.gravity = Gravity.BOTTOM
        if (!lineMatchParent) {
            lineLp.marginStart = DisplayUtil.dp2px(14f, resources)
            lineLp.marginEnd = DisplayUtil.dp2px(14f, resources)
        }

        val lineView = View(context)
        lineView.setBackgroundColor(Color.parseColor("#F3F3F3"))
        lineView.visibility = if (showLine) View.VISIBLE else View.GONE
        addView(lineView, lineLp)
    }


    open fun getContent(): String? {
        return inputLayout?.getTextWithoutSpace()
    }

    /**
     * With no hint or no input view, Kotlin's nullable toString returns the text "null", never a
     * null.
     */
    open fun getContentHint():String{
        return inputLayout?.hint.toString()
    }


    private var textChangedCallback: ((String)->Unit)? = null


    /**
     * registry text change callback
     */
    open fun addTextChangedCallback(callback: ((String)->Unit)) {
        // Removing before adding keeps a single registration of the same watcher. Repeated calls
        // therefore just replace the callback and do not fire it twice.
        this.textChangedCallback = callback
        inputLayout?.removeTextChangedListener(textWatcher)
        inputLayout?.addTextChangedListener(textWatcher)
    }

    /**
     * Convert a size in the given unit to px
     */
    private fun convertToPixels(unitType: Int, size: Float): Int {
        return TypedValue.applyDimension(unitType, size, resources.displayMetrics).toInt()
    }


    /**
     * unregister watcher
     */

    open fun unregisterTextWatcher() {
        // This only detaches the watcher. The stored callback remains, and a check already posted
        // can still invoke it.
        inputLayout?.removeTextChangedListener(textWatcher)
    }

    /**
     * make cursor to end and request focus
     */
    open fun focusAndMoveCursorToEnd() {
        // The length is read first so the selection lands after the last character; it is 0 if
        // there is no input view.
        val endPos = if (inputLayout != null) inputLayout!!.length() else 0
        inputLayout?.requestFocus()
        inputLayout?.setSelection(endPos)
    }

    /**
     * ev.x and the image's x compare directly because the inner row fills this frame from its
     * origin. When input is disabled, any touch left of the image's left edge is taken here and
     * never reaches the input. Touches right of that edge go on to the children, so the image can
     * still be clicked. ev is assumed non-null.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isRightClick: Boolean = false
        if (rightArrowView != null) {
            val x = ev?.x
            if (x!! > rightArrowView?.x!!) {
                isRightClick = true
            }
        }
        if (!inputEnabled &&  !isRightClick){
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    open fun setContent(content: String?) {
        inputLayout?.setText(content)
    }


    open fun setContentHint(content: String?) {
        inputLayout?.hint = content
    }

    /**
     * Set input enable
     */
    open fun setInputEnable(isEnable: Boolean) {
        // Only the focus and click flags change here; onInterceptTouchEvent reads the same field
        // to block touches.
        inputEnabled = isEnable
        inputLayout?.isFocusable = inputEnabled
        inputLayout?.isFocusableInTouchMode = inputEnabled
        inputLayout?.isClickable = inputEnabled
    }

    /**
     * The listener is attached only when showRightDraw was true in XML. Making the image visible
     * later with setRightArrowVisibility does not attach it.
     */
    open fun setOnRightDrawClickListener(listener: OnClickListener) {
        if (showRightArrow)
            rightArrowView?.setOnClickListener { listener.onClick(it) }
    }

    open fun setRightArrowVisibility(visibility: Int) {
        rightArrowView?.visibility = visibility
    }


    /**
     * These form the debounce chain: the watcher reposts delayedCheckTask, which sends
     * checkMessageId to lengthHandler.
     */
    private val checkMessageId = 100001
    private val lengthHandler = ContentLengthHandler()
    private val delayedCheckTask = Runnable { lengthHandler.sendEmptyMessage(checkMessageId) }
    private val textWatcher = DebounceTextWatcher()

    /**
     * Handler() binds to the Looper of the thread that creates the view, so the check and the
     * callback run on that thread. The callback fires only when the text from getTextWithoutSpace
     * has at least 14 characters; with 13, nothing happens.
     */
    inner class ContentLengthHandler:Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (checkMessageId == msg.what && null != inputLayout) {
                if (!TextUtils.isEmpty(inputLayout?.getTextWithoutSpace())) {
                    val text = inputLayout?.getTextWithoutSpace()?:""
                    if (text.length >= 14) {
                        textChangedCallback?.invoke(text)
                    }
                }
            }
        }
    }

    inner class DebounceTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Each change cancels the pending check and reposts it 600 ms later. Typing 14 characters
         * quickly therefore gives one check, 600 ms after the last keystroke. Only the Runnable is
         * cancelled; a message it has already sent is still handled.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            lengthHandler.removeCallbacks(delayedCheckTask)
            lengthHandler.postDelayed(delayedCheckTask,600)
        }
    }
}
