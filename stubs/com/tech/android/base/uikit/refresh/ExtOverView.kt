// Stand-in for the base kit's ExtOverView: the header shown above the content while pulling to refresh.
package com.tech.android.base.uikit.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tech.android.base.uikit.utils.DisplayUtil

abstract class ExtOverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class RefreshState {
        /** At rest, hidden. */
        STATE_INIT,
        /** Pulled, not far enough to refresh on release. */
        STATE_VISIBLE,
        /** Pulled far enough: releasing starts a refresh. */
        STATE_OVER,
        /** Refreshing. */
        STATE_REFRESH
    }

    var state: RefreshState = RefreshState.STATE_INIT
        internal set(value) {
            if (field != value) {
                field = value
                onStateChanged(value)
            }
        }

    /** Pull distance (px) past which releasing starts a refresh; also the header's height. */
    val pullRefreshHeight: Int = DisplayUtil.dp2px(60f, resources)

    protected abstract fun onStateChanged(state: RefreshState)
}
