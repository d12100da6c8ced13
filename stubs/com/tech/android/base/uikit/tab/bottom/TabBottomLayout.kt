// Stand-in for the base kit's TabBottomLayout: the bottom tab bar (icon over name, equal widths).
package com.tech.android.base.uikit.tab.bottom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.tech.android.base.uikit.tab.tabColor
import com.tech.android.base.uikit.utils.DisplayUtil

class TabBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ITabLayout<TabBottomInfo<*>> {

    private val infos = ArrayList<TabBottomInfo<*>>()
    private val tabs = ArrayList<LinearLayout>()
    private val listeners = ArrayList<ITabLayout.OnTabSelectedListener<TabBottomInfo<*>>>()
    private var selectedInfo: TabBottomInfo<*>? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
    }

    /** Opacity of the bar's white background, 0..1. */
    fun setTabAlpha(alpha: Float) {
        background?.mutate()?.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
    }

    override fun inflateInfo(infoList: List<TabBottomInfo<*>>) {
        removeAllViews()
        infos.clear()
        tabs.clear()
        selectedInfo = null
        val iconSize = DisplayUtil.dp2px(24f, resources)
        val padding = DisplayUtil.dp2px(5f, resources)
        for (info in infoList) {
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
            }
            tab.addView(ImageView(context), LayoutParams(iconSize, iconSize))
            tab.addView(TextView(context).apply {
                text = info.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                gravity = Gravity.CENTER
            })
            tab.setOnClickListener { select(info) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            infos.add(info)
            tabs.add(tab)
            render(tab, info, false)
        }
    }

    override fun addTabSelectedChangeListener(listener: ITabLayout.OnTabSelectedListener<TabBottomInfo<*>>) {
        listeners.add(listener)
    }

    override fun defaultSelect(defaultInfo: TabBottomInfo<*>) {
        select(defaultInfo)
    }

    private fun select(info: TabBottomInfo<*>) {
        val index = infos.indexOf(info)
        if (index < 0) return
        val prev = selectedInfo
        selectedInfo = info
        for (i in infos.indices) {
            render(tabs[i], infos[i], infos[i] === info)
        }
        for (listener in ArrayList(listeners)) {
            listener.onTabSelectedChange(index, prev, info)
        }
    }

    private fun render(tab: LinearLayout, info: TabBottomInfo<*>, selected: Boolean) {
        (tab.getChildAt(0) as ImageView).setImageBitmap(if (selected) info.selectedBitmap else info.defaultBitmap)
        val color = if (selected) tabColor(info.tintColor, Color.BLACK) else tabColor(info.defaultColor, Color.GRAY)
        (tab.getChildAt(1) as TextView).setTextColor(color)
    }
}
