// Stand-in for the base kit's ExtRefreshLayout: a pull-to-refresh container around one scrolling child.
package com.tech.android.base.uikit.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

class ExtRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ExtRefresh {

    private var listener: ExtRefresh.RefreshListener? = null
    private var overView: ExtOverView? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var pulling = false
    private var offset = 0f

    override fun setRefreshListener(listener: ExtRefresh.RefreshListener?) {
        this.listener = listener
    }

    override fun setRefreshOverView(overView: ExtOverView?) {
        this.overView?.let { removeView(it) }
        this.overView = overView ?: return
        addView(overView, 0, LayoutParams(LayoutParams.MATCH_PARENT, overView.pullRefreshHeight))
        overView.translationY = -overView.pullRefreshHeight.toFloat()
    }

    override fun refreshFinished() {
        overView?.state = ExtOverView.RefreshState.STATE_INIT
        moveTo(0f, animate = true)
    }

    private fun content(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== overView) return child
        }
        return null
    }

    private fun canPull(): Boolean {
        val header = overView ?: return false
        if (listener?.enableRefresh() != true) return false
        if (header.state == ExtOverView.RefreshState.STATE_REFRESH) return false
        return content()?.canScrollVertically(-1) != true
    }

    /** Starts a pull once the finger has moved down past the touch slop while a pull is possible. */
    private fun checkPullStart(ev: MotionEvent) {
        if (!pulling && ev.y - downY > touchSlop && canPull()) {
            pulling = true
            downY = ev.y
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> checkPullStart(ev)
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val header = overView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            // reached when no child took the touch: keep the gesture if it may become a pull
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                pulling = false
                return canPull() || super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                checkPullStart(event)
                if (!pulling) return super.onTouchEvent(event)
                // half of the finger's travel, so the header follows with some resistance
                moveTo(((event.y - downY) / 2f).coerceAtLeast(0f), animate = false)
                header.state = when {
                    offset >= header.pullRefreshHeight -> ExtOverView.RefreshState.STATE_OVER
                    offset > 0f -> ExtOverView.RefreshState.STATE_VISIBLE
                    else -> ExtOverView.RefreshState.STATE_INIT
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!pulling) return super.onTouchEvent(event)
                pulling = false
                if (header.state == ExtOverView.RefreshState.STATE_OVER) {
                    header.state = ExtOverView.RefreshState.STATE_REFRESH
                    moveTo(header.pullRefreshHeight.toFloat(), animate = true)
                    listener?.onRefresh()
                } else {
                    header.state = ExtOverView.RefreshState.STATE_INIT
                    moveTo(0f, animate = true)
                }
            }
        }
        return true
    }

    private fun moveTo(target: Float, animate: Boolean) {
        offset = target
        val header = overView
        val headerY = target - (header?.pullRefreshHeight ?: 0)
        if (animate) {
            content()?.animate()?.translationY(target)?.setDuration(DURATION)?.start()
            header?.animate()?.translationY(headerY)?.setDuration(DURATION)?.start()
        } else {
            content()?.translationY = target
            header?.translationY = headerY
        }
    }

    private companion object {
        const val DURATION = 200L
    }
}
