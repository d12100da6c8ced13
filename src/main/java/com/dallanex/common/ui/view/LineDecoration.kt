/*
 * Reserves a gap after each row of a linear RecyclerView list and, when a drawable is given,
 * paints it into that gap. getItemOffsets and onDraw both take the gap's thickness from size(), so
 * the drawing lines up with the space left for it.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider between list rows: the drawable (when given) is drawn between rows at its own height,
 * else the rows are spaced by [space] pixels.
 */
class LineDecoration(context: Context, private val orientation: Int, drawableRes: Int, private val space: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Passes drawableRes 0, so divider stays null and rows are only spaced.
     */
    constructor(context: Context, orientation: Int, space: Int) : this(context, orientation, 0, space)

    private val divider: Drawable? = if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null

    /**
     * A drawable with no intrinsic size reports -1, which coerceAtLeast turns into 0, so it leaves
     * no gap; space applies only when divider is null.
     */
    private fun size(): Int = divider?.let {
        if (orientation == LinearLayoutManager.VERTICAL) it.intrinsicHeight else it.intrinsicWidth
    }?.coerceAtLeast(0) ?: space

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every child gets the offset, the last one included.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size()) else outRect.set(0, 0, size(), 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable only the offsets apply and nothing is drawn.
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                d.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + size())
            } else {
                d.setBounds(child.right, parent.paddingTop, child.right + size(), parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
