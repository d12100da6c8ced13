// Stand-in for the base kit's TabTopLayout: a horizontally scrolling row of text tabs.
package com.tech.android.base.uikit.tab.top

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.tech.android.base.uikit.tab.tabColor
import com.tech.android.base.uikit.utils.DisplayUtil

class TabTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ITabLayout<TabTopInfo<*>> {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val infos = ArrayList<TabTopInfo<*>>()
    private val tabs = ArrayList<TextView>()
    private val listeners = ArrayList<ITabLayout.OnTabSelectedListener<TabTopInfo<*>>>()
    private var selectedInfo: TabTopInfo<*>? = null

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun inflateInfo(infoList: List<TabTopInfo<*>>) {
        row.removeAllViews()
        infos.clear()
        tabs.clear()
        selectedInfo = null
        val padding = DisplayUtil.dp2px(16f, resources)
        for (info in infoList) {
            val tab = TextView(context).apply {
                text = info.name
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setOnClickListener { select(info) }
            }
            // equal shares while the tabs fit, scrolling once they do not
            row.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            infos.add(info)
            tabs.add(tab)
            render(tab, info, false)
        }
    }

    override fun addTabSelectedChangeListener(listener: ITabLayout.OnTabSelectedListener<TabTopInfo<*>>) {
        listeners.add(listener)
    }

    override fun defaultSelect(defaultInfo: TabTopInfo<*>) {
        select(defaultInfo)
    }

    private fun select(info: TabTopInfo<*>) {
        val index = infos.indexOf(info)
        if (index < 0) return
        val prev = selectedInfo
        selectedInfo = info
        for (i in infos.indices) {
            render(tabs[i], infos[i], infos[i] === info)
        }
        val tab = tabs[index]
        post { smoothScrollTo((tab.left + tab.width / 2 - width / 2).coerceAtLeast(0), 0) }
        for (listener in ArrayList(listeners)) {
            listener.onTabSelectedChange(index, prev, info)
        }
    }

    private fun render(tab: TextView, info: TabTopInfo<*>, selected: Boolean) {
        tab.setTextColor(if (selected) tabColor(info.tintColor, Color.BLACK) else tabColor(info.defaultColor, Color.GRAY))
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) info.selectedSize else info.defaultSize)
        tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
