/*
 * Placeholder panel shown in place of content, inflating an icon, a message and an action button
 * from a layout resource. The show* presets set these parts together and pass an empty string to
 * hide the message or the button. setIcon, setText and setButton can also be called directly for
 * custom states. The three views are looked up once in init and then used with !!, so the inflated
 * layout must contain all three ids.
 */
package com.dallanex.common.ui.view

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dallanex.common.R

open class EmptyView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr) {
    var iconView: ImageView? = null
    var textView: TextView? = null
    var actionButton: Button? = null
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true)
        iconView = findViewById(R.id.empty_icon)
        textView = findViewById(R.id.empty_text)
        actionButton = findViewById(R.id.empty_action)
    }

    /**
     * Hides the button when text is digits only, which includes the empty string the presets pass.
     * Otherwise it shows the button and replaces its listener only when one is given, so a null
     * listener leaves any earlier listener attached.
     */
    fun setButton(text: String, clickListener: View.OnClickListener? = null) {
        if (TextUtils.isDigitsOnly(text)) actionButton!!.visibility = View.GONE
        else {
            actionButton!!.visibility = View.VISIBLE
            actionButton!!.text = text
            if (clickListener != null)
                actionButton!!.setOnClickListener(clickListener)
        }
    }

    fun showEmpty(text: String) {
        setIcon(R.drawable.img_empty_data)
        setText(text)
        setButton(text = "")
    }

    fun showDataEmpty() {
        setIcon(R.drawable.img_empty_data)
        setText(text = "数据为空")
        setButton(text = "")
    }

    /**
     * No message is set here, so the text from the previous call stays as it was.
     */
    fun showLoadFailed(clickListener: View.OnClickListener?) {
        setIcon(R.drawable.app_load_file_failed)
        setButton(text = "请重试", clickListener)
    }

    fun showNetworkError(clickListener: View.OnClickListener?) {
        setIcon(R.drawable.img_net_time_out)
        setText(text = "网络连接失败")
        setButton(text = "请重试", clickListener)
    }

    fun showNoNotice() {
        setIcon(R.drawable.img_empty_notify)
        setText(text = "暂时没有公告哦~")
        setButton(text = "")
    }

    fun showNoSearchResult() {
        setIcon(R.drawable.img_search_empty)
        setText(text = "暂无您搜索的内容~")
        setButton(text = "")
    }

    fun setIcon(@DrawableRes icon: Int) {
        iconView!!.setImageDrawable(context.getDrawable(icon))
    }

    /**
     * The same digits-only test as setButton, so an empty string hides the message line entirely.
     */
    fun setText(text: String) {
        textView!!.text = text
        textView!!.visibility = if (TextUtils.isDigitsOnly(text)) View.GONE else View.VISIBLE
    }

}
